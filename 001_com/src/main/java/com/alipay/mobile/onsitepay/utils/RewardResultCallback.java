/*
 * Receives the outcome of a reward request. On success it shows a toast and asks the hosting
 * PaySuccessActivity to refresh its channel list; on failure it only logs the status and memo.
 */
package com.alipay.mobile.onsitepay.utils;

import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.personalbase.model.RewardResult;
import com.alipay.mobile.personalbase.service.SocialRewardService;

final class RewardResultCallback implements SocialRewardService.RewardResultCallBack {
	final ChannelAdapter adapter;

	RewardResultCallback(ChannelAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onRewardResult(RewardResult rewardResult) {
		// The adapter's context must be a BaseActivity, and on success also a PaySuccessActivity,
		// or these casts throw.
		final BaseActivity activity = (BaseActivity) adapter.context;

		if (rewardResult != null && rewardResult.success) {
			// 发红包成功【show success toast】
			LoggerFactory.getTraceLogger().debug("SocialRewardService", "reward success");
			activity.toast(adapter.context.getString(OnsitePayStrings.reward_success), Toast.LENGTH_SHORT);
			// 刷新支付通道列表
			((PaySuccessActivity) adapter.context).refreshCutOfChannels();
		} else if (rewardResult != null) {
			// A null result falls through both branches and is ignored without logging.
			LoggerFactory.getTraceLogger().debug("SocialRewardService", "reward failed. code=" + rewardResult.resultStatus + ", memo=" + rewardResult.memo);
		}
	}
}
