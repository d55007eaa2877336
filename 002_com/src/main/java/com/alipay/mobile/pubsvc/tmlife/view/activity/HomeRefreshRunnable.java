/*
 * Redraws the publish-failure header by calling the dynamics presenter's updatePubFailHeaderView
 * with true; unlike the result runnables, it does not check isFinishing first.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

/**
 *@ClassName:    HomeRefreshRunnable
 *@Description:  异步刷新发布失败提示头部控件
 */

final class HomeRefreshRunnable implements Runnable {
    final TMLifeHomeActivity activity;
    
    HomeRefreshRunnable(TMLifeHomeActivity pactivity) {
        this.activity = pactivity;
      
    }

    @Override
    public void run() {
        this.activity.dynamicsPresenter.updatePubFailHeaderView(true);
    }

}
