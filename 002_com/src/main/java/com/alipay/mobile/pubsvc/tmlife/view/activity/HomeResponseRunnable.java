/*
 * Hands a home page response to the home activity's onHomeLoaded when run.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeResponse;

/**
 * @ClassName: HomeResponseRunnable
 * @Description:  异步设置首页响应结果
 */

final class HomeResponseRunnable implements Runnable {

    final TmLifeHomeResponse response;

    final TMLifeHomeActivity_ activity;

    HomeResponseRunnable(TMLifeHomeActivity_ pactivity, 
                             TmLifeHomeResponse presponse) {
        this.activity = pactivity;
        this.response = presponse;
    }

    @Override
    public void run() {
        // A response that arrives after the page began closing is dropped, so onHomeLoaded never
        // runs on a page that is on its way out.
        if (!this.activity.isFinishing()) {
            this.activity.onHomeLoaded(this.response);
        }
    }

}
