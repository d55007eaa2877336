package com.alipay.mobile.commonui.widget;

/**
 * Asked by a check-code view to send a code (e.g. an SMS); reports the outcome through the
 * SendResultCallback it is given.
 */
public interface OnSendCallback {

    void onSend(SendResultCallback callback);
}
