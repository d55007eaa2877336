/*
 * Starts a cache clean. It puts the button into its progress state and makes it unclickable, so no
 * second run is scheduled meanwhile. It then queues CleanCacheTask on the background executor with
 * no delay.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.view.View;

import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

import java.util.concurrent.TimeUnit;

final class StartCleanClickListener implements View.OnClickListener {
    final CleanUI ui;

    StartCleanClickListener(CleanUI cleanUI) {
        this.ui = cleanUI;
    }

    public final void onClick(View view) {
        this.ui.cleanCacheButton.startProcess();
        this.ui.cleanCacheButton.setClickable(false);
        AsyncTaskExecutor.getInstance().schedule(new CleanCacheTask(this), "cleanCache", 0L, TimeUnit.SECONDS);
    }
}
