package com.alipay.mobile.personalbase.service;

import com.alipay.mobile.personalbase.model.RewardResult;

public interface SocialRewardService$RewardResultCallBack
{
    /**
     * Called with the RewardResult of a reward request.
     */
    public abstract void onRewardResult(RewardResult rewardresult);
}
