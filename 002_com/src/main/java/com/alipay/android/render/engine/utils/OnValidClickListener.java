/*
 * Click listener that drops repeat clicks arriving within 500 ms of the last accepted one and
 * routes them to onFastClick. Other clicks reset the timer and go to onValidClick and then
 * onClickAccepted.
 */
package com.alipay.android.render.engine.utils;

import android.view.View;

public abstract class OnValidClickListener implements View.OnClickListener {

    private long lastClickTime;

    /** 有效点击 */
    public abstract void onValidClick(View v);

    protected void onClickAccepted(View v) {

    }

    public void onFastClick(View v) {

    }

    public void onClick(View v) {
        long now = System.currentTimeMillis();

        if (now - lastClickTime < 500) {
            onFastClick(v);
        } else {
            lastClickTime = System.currentTimeMillis();
            onValidClick(v);
            onClickAccepted(v);
        }
    }
}
