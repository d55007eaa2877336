/*
 * Hands an unfollow response to the activity's onUnfollowResult when run. If the activity is
 * already finishing, the response is dropped, so a closing screen is not updated.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowResponse;

final class UnfollowResponseRunnable implements Runnable {
    final TMLifeSettingActivity_ activity;
    final TmLifeDoUnFollowResponse response;

    UnfollowResponseRunnable(TMLifeSettingActivity_ tMLifeSettingActivity_,
            TmLifeDoUnFollowResponse tmLifeDoUnFollowResponse) {
        this.activity = tMLifeSettingActivity_;
        this.response = tmLifeDoUnFollowResponse;
    }

    public final void run() {
        if (!activity.isFinishing()) {
    		activity.onUnfollowResult(response);
    	}

    }
}
