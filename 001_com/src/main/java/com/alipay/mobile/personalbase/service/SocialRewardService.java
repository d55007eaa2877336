/*
 * Abstract reward contract: reward takes its parameters in a Bundle and reports through
 * RewardResultCallBack, and the REWARD_PARAMS_KEY constants are string names for that Bundle's
 * entries. The base class holds no callback field, so which callback getRewardResultCallBack
 * returns and what cleanCallBack drops is up to each implementation. Its lifecycle hooks only log.
 */
package com.alipay.mobile.personalbase.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.RewardResult;

/**
 * 打赏服务。
 *
 */
public abstract class SocialRewardService extends ExternalService {

	/**
	 * Delivers a RewardResult to the caller; nothing in this base class invokes it.
	 */
	public static interface RewardResultCallBack{
		
		/**
		 * 支付结果回调
		 * @param rewardResult 支付结果对象
		 */
		public void onRewardResult(RewardResult  rewardResult);
	}
    
    /**
     * 打赏信息：账号信息
     */
    public static final String REWARD_PARAMS_KEY_ACCOUNTINFO  = "accountInfo";
    
    /**
     * 打赏信息：备注
     */
    public static final String REWARD_PARAMS_KEY_EXT = "ext";
    
    /**
     * 打赏信息：免密功能信息
     */
    public static final String REWARD_PARAMS_KEY_FRONTPAY = "frontPay";
    
    /**
     * 打赏信息：朋友圈中的打赏目标对Feed ID
     */
    public static final String REWARD_PARAMS_KEY_FEEDID = "feedId";

    /**
     * 打赏信息：单据号
     */
    public static final String REWARD_PARAMS_KEY_BIZNO = "bizNO";

    /**
     * 打赏信息：朋友圈中对的群id
     */
    public static final String REWARD_PARAMS_KEY_GROUPID = "friendGroupId";

    /**
     * 打赏信息：朋友圈中对群的名称
     */
    public static final String REWARD_PARAMS_KEY_GROUPNAME = "groupName";

    /**
     * 打赏信息：朋友圈中对所属生活圈的名称
     */
    public static final String REWARD_PARAMS_KEY_QZBNAME = "qzbName";

    /**
     * 打赏信息：朋友圈中对所属生活圈的发起者名称
     */
    public static final String REWARD_PARAMS_KEY_QZBSDISPNAME = "qzbSDispName";

    /**
     * 打赏信息：朋友圈中对所属生活圈的接受方名称
     */
    public static final String REWARD_PARAMS_KEY_QZBRDISPNAME = "qzbRDispName";

    /**
     * 打赏信息：小额随机红包最大分值
     */
    public static final String REWARD_PARAMS_KEY_RANDOMMAXT = "randomMaxt";
    
    /**
     * 打赏KEY SCENE_ID
     */
    public static final String REWARD_PARAMS_KEY_SCENEID = "sceneId";
    
    /**
     * 打赏KEY 首次打赏
     */
    public static final String REWARD_PARAMS_KEY_FIRSTREWARD = "firstReward";
    
    /**
     * 打赏KEY 首次打赏是否需要密码
     */
    public static final String REWARD_PARAMS_KEY_FIRSTREWARDNEDDPWD = "firstRewardNeddPWD";
    
    /**
     * 打赏KEY 免密提示
     */
    public static final String REWARD_PARAMS_KEY_NOPWDTIP= "noPWDTip";
    
    /**
     * 打赏KEY FROM SUB_TYPE
     */
    public static final String REWARD_PARAMS_KEY_FROMSUBTYPE = "fromSubType";
    
    /**
     * 打赏KEY FROM TYPE
     */
    public static final String REWARD_PARAMS_KEY_FROMTYPE = "fromType";
    
	/**
	 * Only logs; there is no state here to set up or release.
	 */
	@Override
	protected void onCreate(Bundle arg0) {
		SocialLogger.info("pb", "SocialRewardService onCreate");
	}

	@Override
	protected void onDestroy(Bundle arg0) {
		SocialLogger.info("pb", "SocialRewardService onDestroy");
	}
	
	/**
	 * Nothing in this class reads the key constants, so an implementation and its callers must
	 * agree on which keys the Bundle carries and what happens when one is missing.
	 */
	public abstract void reward(Bundle param , RewardResultCallBack callBack);
	
	/**
	 * No shared field links these two here; whether cleanCallBack makes getRewardResultCallBack
	 * return null depends on the subclass.
	 */
	public abstract void cleanCallBack();
	
	public abstract RewardResultCallBack getRewardResultCallBack();
	
	
	
}
