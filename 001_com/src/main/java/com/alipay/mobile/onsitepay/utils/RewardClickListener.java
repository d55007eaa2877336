/*
 * Handles a tap on a reward button. It takes the trade number from the adapter and the recipient,
 * portrait and reward types from the channel's extInfo, packs them into a Bundle with a
 * ContactAccount, and passes that to the SocialRewardService found through the framework context.
 * The result comes back to a RewardResultCallback bound to the same adapter.
 */
package com.alipay.mobile.onsitepay.utils;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.SocialRewardService;

final class RewardClickListener implements View.OnClickListener {
	final HitAreaExpander expander;

	RewardClickListener(HitAreaExpander expander) {
		this.expander = expander;
	}

	@Override
	public final void onClick(View v) {
		ChannelAdapter adapter = expander.adapter;
		final String outTradeNo = adapter.bizNo;
		// extInfo is non-null here, because HitAreaExpander is posted only for rows whose extInfo
		// has chBizType SV.
		String shareUids = expander.channel.extInfo.get("shareUids");
		String portrait = expander.channel.extInfo.get("portrait");
		String fromType = expander.channel.extInfo.get("rwdBizType");
		String fromSubType = expander.channel.extInfo.get("rwdSubBizType");

		// Only portrait may be null; if any of the other four values is missing, the method logs
		// and sends nothing.
		if (outTradeNo != null && shareUids != null && fromType != null && fromSubType != null) {
			ContactAccount contactInfo = new ContactAccount();
			contactInfo.headImageUrl = portrait;
			contactInfo.userId = shareUids;
			Bundle bundle = new Bundle();
			bundle.putSerializable("accountInfo", contactInfo);

			bundle.putString("fromType", fromType);
			bundle.putString("fromSubType", fromSubType);

			bundle.putString("bizNO", outTradeNo);

			SocialRewardService rewardService = (SocialRewardService) AlipayApplication.getInstance()
					.getMicroApplicationContext()
					.findServiceByInterface(SocialRewardService.class.getName());
			rewardService.reward(bundle, new RewardResultCallback(adapter));
		} else {
			LoggerFactory.getTraceLogger().debug("SocialRewardService", "doReward: invalid params.");
		}
	}
}
