/*
 * Abstract Binder base for a local implementation of the interface; declares a flag constant of
 * zero.
 */
package jalmevex;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdService, IInterface {

    public static final int DEFAULT_FLAGS = 0;
}
