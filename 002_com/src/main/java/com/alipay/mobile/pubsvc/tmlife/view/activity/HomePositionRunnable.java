/*
 * Passes a position value to the home activity's setRetryBannerVisibility when run, which sets the
 * retry banner's visibility; nothing happens once the activity is finishing.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

/**
 *@ClassName:    HomePositionRunnable
 *@Description:  异步设置刷新按钮显示状态
 */

final class HomePositionRunnable implements Runnable {
    final int position;

    final TMLifeHomeActivity_ activity;

    HomePositionRunnable(TMLifeHomeActivity_ pactivity,
                              int pposition) {
        this.activity = pactivity;
        this.position = pposition;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing()
                ) {
            this.activity.setRetryBannerVisibility(this.position);
        }
    }

}
