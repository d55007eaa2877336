/*
 * Abstract reward service. reward reads a Bundle filled under the REWARD_PARAMS_KEY_* names and
 * reports a RewardResult through RewardResultCallBack. getRewardResultCallBack hands back a
 * callback object, and cleanCallBack is the separate release step, so callers that start a reward
 * have a matching cleanup call.
 */
package com.alipay.mobile.personalbase.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.RewardResult;

public abstract class SocialRewardService extends ExternalService {

    /**
     * Bundle keys for reward; the string values, not the constant names, are what the bundle
     * holds.
     */
    public static final String REWARD_PARAMS_KEY_FIRSTREWARD = "firstReward";

    public static final String REWARD_PARAMS_KEY_ACCOUNTINFO = "accountInfo";//用户信息

    public static final String REWARD_PARAMS_KEY_QZBNAME = "qzbName";//qzb name

    public static final String REWARD_PARAMS_KEY_QZBRDISPNAME = "qzbRDispName";
    public static final String REWARD_PARAMS_KEY_QZBSDISPNAME = "qzbSDispName";

    public static final String REWARD_PARAMS_KEY_FROMTYPE = "fromType";//来源type

    public static final String REWARD_PARAMS_KEY_FROMSUBTYPE = "fromSubType";//来源subType

    public static final String REWARD_PARAMS_KEY_FEEDID = "feedId";//feedId

    public static final String REWARD_PARAMS_KEY_BIZNO = "bizNO";//bizNo

    public static final String REWARD_PARAMS_KEY_EXT = "ext";//ext
    public static final String REWARD_PARAMS_KEY_RANDOMMAXT = "randomMaxt";//randomMaxt
    public static final String REWARD_PARAMS_KEY_SCENEID = "sceneId";//sceneId

    /**
     * The stored key is friendGroupId, not groupId, so use the constant when filling the bundle.
     */
    public static final String REWARD_PARAMS_KEY_GROUPID = "friendGroupId";
    public static final String REWARD_PARAMS_KEY_GROUPNAME = "groupName";
    /**
     * The value keeps the spelling firstRewardNeddPWD, and lookups must match it exactly.
     */
    public static final String REWARD_PARAMS_KEY_FIRSTREWARDNEDDPWD = "firstRewardNeddPWD";
    public static final String REWARD_PARAMS_KEY_FRONTPAY = "frontPay";
    public static final String REWARD_PARAMS_KEY_NOPWDTIP= "noPWDTip";

    /**
     * The outcome comes back only through callBack; the method returns nothing.
     */
    public abstract void reward(Bundle bundles, SocialRewardService.RewardResultCallBack callBack);

    public abstract SocialRewardService.RewardResultCallBack getRewardResultCallBack();


    /**
     * 释放回调
     */
    public abstract void cleanCallBack();

    /**
     * Protected lifecycle hooks that only log under tag pb.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        SocialLogger.info("pb", "SocialRewardService onCreate");
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        SocialLogger.info("pb", "SocialRewardService onDestroy");
    }

    public interface RewardResultCallBack
    {
        public abstract void onRewardResult(RewardResult rewardresult);
    }
}
