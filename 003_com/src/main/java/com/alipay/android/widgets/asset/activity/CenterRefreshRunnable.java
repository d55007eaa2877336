package com.alipay.android.widgets.asset.activity;

/**
 * Posted to the main handler once new stages are in, to rebuild the list's sections.
 */
final class CenterRefreshRunnable implements Runnable {
    final PersonalCenterActivity activity;

    CenterRefreshRunnable(PersonalCenterActivity personalCenterActivity) {
        this.activity = personalCenterActivity;
    }

    @Override
    public final void run() {
        this.activity.refreshCenterInfo();
    }
}
