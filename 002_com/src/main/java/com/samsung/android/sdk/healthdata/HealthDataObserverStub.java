/*
 * Forwards each binder onChange value to the wrapped observer: posted as message 0 through its a
 * when set, else by a direct onChange call.
 */
package com.samsung.android.sdk.healthdata;

final class HealthDataObserverStub extends IHealthDataObserver.Stub {
    private HealthDataObserver a;
    
    HealthDataObserverStub(HealthDataObserver observer) {
        super();
        this.a = observer;
    }
    
    public final void onChange(String value) {
        if (this.a.a != null) {
            this.a.a.sendMessage(this.a.a.obtainMessage(0, value));
            return;
        }
        this.a.onChange(value);
    }
}
