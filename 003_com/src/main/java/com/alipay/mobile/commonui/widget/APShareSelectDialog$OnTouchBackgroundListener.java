/*
 * Callback through which a touch on the share panel's background reaches the dialog.
 */
package com.alipay.mobile.commonui.widget;

public interface APShareSelectDialog$OnTouchBackgroundListener {
    public void OnTouch();
}
