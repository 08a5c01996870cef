/*
 * Holds a one-element array of Kotlin property references that describes a log property on
 * LogDelegates whose getter returns a TimberLogger.
 */
package app.ads;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.StateFlowKt;

public final class LogDelegates {

    public static final KProperty<Object>[] logDelegates = new KProperty[]{
            new PropertyReference1Impl(
                    LogDelegates.class,
                    "log",
                    "getLog()Lcom/telriro/premiumhelper/log/TimberLogger;",
                    0
            )
    };

    public LogDelegates() {
        StateFlowKt.MutableStateFlow(null);
    }
}
