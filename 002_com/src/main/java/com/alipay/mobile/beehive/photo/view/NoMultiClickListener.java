package com.alipay.mobile.beehive.photo.view;

import android.view.View;

/**
 * Subclasses implement onNoMultiClick, not onClick: a click that comes within 500 ms of the last
 * accepted one is dropped.
 */
public abstract class NoMultiClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 500L;

    private long lastClickTime;

    @Override
    public void onClick(View view) {
        long time = System.currentTimeMillis();
        if (time - lastClickTime > MIN_CLICK_INTERVAL) {
            lastClickTime = time;
            onNoMultiClick(view);
        }
    }

    public abstract void onNoMultiClick(View view);
}
