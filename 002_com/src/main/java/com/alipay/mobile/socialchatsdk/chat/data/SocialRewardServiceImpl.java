/*
 * Opens the reward screen on the top running app with the caller's extras. It keeps the result
 * callback, which getRewardResultCallBack returns until cleanCallBack clears it.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.personalbase.service.SocialRewardService;
import com.alipay.mobile.socialchatsdk.chat.ui.SocialRewardActivity_;

public class SocialRewardServiceImpl extends SocialRewardService {
    private SocialRewardService.RewardResultCallBack callBack;

    @Override
    public void reward(Bundle bundle, SocialRewardService.RewardResultCallBack rewardCallback) {
        // Only one callback is held, so a second reward call replaces the first caller's callback.
        this.callBack = rewardCallback;
        Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), SocialRewardActivity_.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // With CLEAR_TOP, an existing reward screen in the task is reused and the activities above
        // it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getMicroApplicationContext().startActivity(getMicroApplicationContext().findTopRunningApp(), intent);
    }

    @Override
    public void cleanCallBack() {
        if (this.callBack != null) {
            this.callBack = null;
        }
    }

    @Override
    public SocialRewardService.RewardResultCallBack getRewardResultCallBack() {
        return this.callBack;
    }
}
