package com.alipay.mobile.common.logging.util.crash;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Is told the class name of each throwable that the crash handling catches. Listeners are kept
 * for the life of the process.
 */
public abstract class ThrowableListener {
    private static final List<ThrowableListener> listeners = new CopyOnWriteArrayList<ThrowableListener>();

    public static void addThrowableListener(ThrowableListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public abstract void onThrowable(String throwableName);
}
