/*
 * Carries a follow response to the home activity's onFollowResult when run.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowResponse;

/**
 *@ClassName:    HomeFollowRunnable
 *@Description:  异步关注结果
 */

final class HomeFollowRunnable implements Runnable {
    final TmLifeDoFollowResponse response;

    final TMLifeHomeActivity_ activity;

    HomeFollowRunnable(TMLifeHomeActivity_ pactivity, 
                            TmLifeDoFollowResponse presponse) {
        this.activity = pactivity;
        this.response = presponse;
    }

    @Override
    public void run() {
        // The callback is skipped once the activity is finishing, so a response that arrives
        // during close never updates the page.
        if (!this.activity.isFinishing() ) {
            this.activity.onFollowResult(this.response);
        }
    }

}
