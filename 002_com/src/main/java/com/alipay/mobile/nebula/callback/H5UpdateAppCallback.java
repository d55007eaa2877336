package com.alipay.mobile.nebula.callback;

/**
 * Told how an app update request ended: whether it worked, and whether the server limited it.
 */
public abstract class H5UpdateAppCallback {
    public abstract void onResult(boolean success, boolean isLimit);
}
