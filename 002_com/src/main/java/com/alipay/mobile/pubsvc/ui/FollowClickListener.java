/*
 * Click handler for the follow button on the setting screen. If the account is already followed, a
 * two-button dialog asks for confirmation, and its positive button (FollowConfirmListener)
 * performs the unfollow. Otherwise a progress dialog appears and the follow is toggled at once.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

final class FollowClickListener implements View.OnClickListener {
	final SettingActivity activity;

	FollowClickListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	public final void onClick(View view) {
		if (activity.isFollowed) {
			PubSvcUtil.showTwoButtonDialog(
					activity,
					activity.getString(
							StringIds.cancel_follow_public_account_info,
							new Object[] { activity.publicName}),
					activity.getString(StringIds.no_more_follow),
					activity.getString(StringIds.pub_cancel),
					new FollowConfirmListener(this),
					new FollowCancelListener(this));
		} else {
			activity.showProgressDialog(
					activity.getString(StringIds.loading_dot));
			activity.toggleFollow();
		}
		// The click is logged on every tap, before any dialog answer, and only when accountResult
		// and its set info are both non-null.
		if ((activity.accountResult != null)
				&& (activity.accountResult.officialAccountSetInfo != null))
			LogAgentUtil2.logDelSettingsClick(activity.accountResult.officialAccountSetInfo.publicId);
	}
}
