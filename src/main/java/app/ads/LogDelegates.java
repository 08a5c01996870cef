package app.ads;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.v_2;

public final class LogDelegates {

    /**
     * Property reference for the log delegate, whose getter returns a TimberLogger.
     */
    public static final KProperty<Object>[] logDelegates = new KProperty[]{
            new PropertyReference1Impl(
                    LogDelegates.class,
                    "log",
                    "getLog()Lcom/telriro/premiumhelper/log/TimberLogger;"
            )
    };

    public LogDelegates() {
        v_2.a(null);
    }
}
