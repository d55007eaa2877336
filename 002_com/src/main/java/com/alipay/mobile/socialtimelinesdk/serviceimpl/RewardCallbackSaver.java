/*
 * Wraps a reward-result callback so that every result is first handed to the caller's callback, if
 * one was given, and then saved by the owning service. The save uses the Bundle captured at
 * construction. The save runs even when the wrapped callback is null.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import android.os.Bundle;

import com.alipay.mobile.personalbase.model.RewardResult;
import com.alipay.mobile.personalbase.service.SocialRewardService;

final class RewardCallbackSaver implements SocialRewardService.RewardResultCallBack {
    final SocialRewardService.RewardResultCallBack callback;
    final Bundle rewardBundle;
    final SocialOptionServiceImpl service;

    RewardCallbackSaver(SocialOptionServiceImpl socialOptionServiceImpl, SocialRewardService.RewardResultCallBack rewardResultCallBack, Bundle bundle) {
        this.service = socialOptionServiceImpl;
        this.callback = rewardResultCallBack;
        this.rewardBundle = bundle;
    }

    @Override // com.alipay.mobile.personalbase.service.SocialRewardService.RewardResultCallBack
    public final void onRewardResult(RewardResult rewardResult) {
        if (this.callback != null) {
            this.callback.onRewardResult(rewardResult);
        }
        // This runs after the forwarded callback returns. If that callback throws, the reward is
        // not saved.
        this.service.saveReward(this.rewardBundle, rewardResult);
    }
}
