/*
 * Carries an unfollow response to the home activity's onUnfollowResult when run.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowResponse;

/**
 *@ClassName:    HomeUnFollowRunnable
 *@Description:  异步取消关注结果
 */

final class HomeUnFollowRunnable implements Runnable {
    final TmLifeDoUnFollowResponse response;

    final TMLifeHomeActivity_ activity;

    HomeUnFollowRunnable(TMLifeHomeActivity_ pactivity,
                            TmLifeDoUnFollowResponse presponse) {
        this.activity = pactivity;
        this.response = presponse;
    }

    @Override
    public void run() {
        // Delivery is skipped once the activity is finishing, so a response that arrives during
        // close leaves the page untouched.
        if (!this.activity.isFinishing() ) {
            this.activity.onUnfollowResult(this.response);
        }
    }

}
