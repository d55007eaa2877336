/*
 * Callback with one no-argument method, onUpdate, for update notices.
 */
package com.alipay.mobile.publicadd.ui;

public interface UpdateCallback {
    public void onUpdate();
}
