package com.belrovia.wealth.stock.common;

import android.view.View;

/**
 * Subclasses implement onValidClick, not onClick.
 */
public abstract class NoMultiClickListener implements View.OnClickListener {

    private long lastClickTime;

    // Ignores clicks that come within two seconds of the last accepted one.
    @Override
    public void onClick(View v) {
        long time = System.currentTimeMillis();
        // The comparison is strict, so a click exactly 2000 ms later is still dropped. Rejected
        // clicks do not move the window.
        if (time - lastClickTime > 2000L) {
            lastClickTime = time;
            onValidClick();
        }
    }

    abstract public void onValidClick();

}
