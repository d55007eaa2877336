/*
 * Forwards a status value to the home activity's onStatusChanged when run, skipping the call once
 * the activity is finishing, so a late status change cannot update a closing page.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

/**
 * @ClassName: HomeStatusRunnable
 * @Description: 异步设置页面状态
 */

final class HomeStatusRunnable implements Runnable {

    final int position;

    final TMLifeHomeActivity_ activity;
    
    HomeStatusRunnable(TMLifeHomeActivity_ pactivity, int pposition) {
        this.activity = pactivity;
        this.position = pposition;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing()) {
            this.activity.onStatusChanged(this.position);
        }
    }

}
