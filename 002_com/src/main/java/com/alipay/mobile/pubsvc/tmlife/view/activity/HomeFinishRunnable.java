/*
 * Closes the home activity by calling finish when run, so a caller can schedule the close instead
 * of doing it inline.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

/**
 *@ClassName:    HomeFinishRunnable
 *@Description:  异步关闭页面
 */

final class HomeFinishRunnable implements Runnable {
    final TMLifeHomeActivity activity;
    
    HomeFinishRunnable(TMLifeHomeActivity pactivity) {
        this.activity = pactivity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }

}
