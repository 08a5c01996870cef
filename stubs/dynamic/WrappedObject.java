/*
 * Stand-in for Google Play services' object wrapper (not served here): an object handed across a
 * binder inside the same process.
 */
package dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface WrappedObject extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    abstract class Stub extends Binder implements WrappedObject {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static WrappedObject asInterface(IBinder binder) {
            return binder == null ? null : (WrappedObject) binder.queryLocalInterface(DESCRIPTOR);
        }
    }

    /** Wraps a value. */
    final class Of<T> extends Stub {
        public final T value;

        public Of(T value) {
            this.value = value;
        }
    }
}
