/*
 * Callback receiving an updated count from the list it is registered on.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

public interface UpdateListener {
    void onCountChanged(int count);
}
