/*
 * Handles a tap on one avatar in the reward row. If profiles are enabled it opens that member's
 * profile popup for the activity's community; otherwise it logs an "inInteractList" click with the
 * reward's ids and name. It does nothing when the adapter has no activity.
 */
package com.alipay.mobile.group.view.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.Reward;

final class RewardClickListener implements OnClickListener {
	final Reward reward;
	final FeedDetailAdapter adapter;

	RewardClickListener(FeedDetailAdapter adapter, Reward reward) {
		this.adapter = adapter;
		this.reward = reward;
	}

	public final void onClick(View v) {
		if (adapter.activity != null) {
			if (GroupUtil.isProfileEnabled()) {
				adapter.openMemberProfile(adapter.activity, adapter.activity.communityId, reward.userName, reward.userAvatar, reward.userId, reward.logonId);
			} else {
				adapter.activity.logClickEvent("inInteractList", reward.userId, reward.logonId, reward.userName);
			}
		}
	}
	
}
