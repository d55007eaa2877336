package com.samsung.android.sdk.healthdata;

import android.os.Handler;

/**
 * Told when health data of one type changes. The change arrives on a binder thread; when a handler
 * was given, it is posted to that handler's looper (HealthDataObserver$a), otherwise onChange runs
 * on the binder thread itself.
 */
public abstract class HealthDataObserver {

    /**
     * Posts changes to the looper of the handler given to the constructor; null when none was given.
     */
    final HealthDataObserver$a a;

    /**
     * The binder end that the health data service calls.
     */
    final IHealthDataObserver.Stub b;

    public HealthDataObserver(Handler handler) {
        this.a = handler == null ? null : new HealthDataObserver$a(this, handler.getLooper());
        this.b = new HealthDataObserver$1(this);
    }

    public abstract void onChange(String dataTypeName);
}
