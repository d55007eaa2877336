package com.alipay.mobile.rome.syncsdk;

/**
 * A part of the sync SDK that is set up when the SDK starts and let go when it stops.
 */
public abstract class ILifecycle {

    public abstract void onInitialize();

    public abstract void onFinish();
}
