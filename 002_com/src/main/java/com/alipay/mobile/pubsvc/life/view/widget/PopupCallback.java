/*
 * Callback told whether a popup closed by confirmation or by plain dismissal.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

public interface PopupCallback {
    void onConfirm();
    void onDismiss();
}
