/*
 * Debounces clicks for each listener instance and forwards the ones that pass to onNoMultiClick.
 */
package com.belrovia.wealth.stock.portfolio.util;

import android.view.View;

/**
 * 防止快速点击的点击事件，两次点击事件之间必须大于2s
 */
public abstract class NoMultiClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 2000;
    private long lastClickTime;

    public abstract void onNoMultiClick(View v);

    @Override
	public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The comparison is strict, and only forwarded clicks move lastClickTime. After a click
        // forwarded at 1000, a click at 3000 is dropped and one at 3001 passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoMultiClick(v);
        }
    }
}
