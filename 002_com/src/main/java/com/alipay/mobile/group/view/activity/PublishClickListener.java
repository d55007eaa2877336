/*
 * Handles the publish button. It ignores rapid repeat clicks and cases where the presenter refuses
 * publishing. It records the latest topic red count, then shows either the H5 menu for the
 * community's posterSchema or the publish mode dialog. If a red count existed, it resets it, sets
 * the settings badge to a zero-count point and stores the click time. It always ends by logging a
 * click event with the group id.
 */
package com.alipay.mobile.group.view.activity;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.MiscUtil;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;

/**
 * 发布按钮
 */
final class PublishClickListener implements View.OnClickListener {
	final GroupHomeActivity activity;

	PublishClickListener(GroupHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (MiscUtil.isRapidClick()) {
			return;
		}
		
		if (!activity.presenter.checkCanPublish(activity.communityResp)) {
			return;
		}
		
		// newTopicCount must be copied before the red count is reset below, or it would always
		// read zero after a reset.
		activity.newTopicCount = activity.latestTopicRed;
		if (activity.communityResp != null && activity.communityResp.baseInfo != null && activity.communityResp.baseInfo.posterSchema != null) {
			try {
				// A missing activity for the poster schema is logged, and the rest of the click
				// still runs.
				GroupHomeActivity.showH5Menus(activity, activity.communityResp.baseInfo.posterSchema);
			} catch (ActivityNotFoundException e) {
				LogCatLog.e("GroupHomeActivity", e);
			}
		} else {
			GroupHomeActivity.showPublishModeDialog(activity);
		}

		if (activity.latestTopicRed > 0) {
			GroupHomeActivity.resetLatestTopicRed(activity);
			if(activity.hasSettingsEntry){
				activity.badgeView.setStyleAndMsgCount(BadgeStyle.POINT, 0);
			}
			UserInfo authServiceUserInfo = activity.currentUser;
			if(authServiceUserInfo != null){
				// The preference key joins the user id, the group id and "publish"; for user "u1"
				// and group "g9" it is "u1g9publish", and the value is the current time in
				// milliseconds.
				GroupUtil.putLongPref(authServiceUserInfo.getUserId() + activity.groupId+ "publish", System.currentTimeMillis());
			}
		}
		// 发布按钮点击埋点
		String communityId = activity.groupId;
		// Tracking is wrapped in a Throwable catch so a logging failure never breaks the click.
		try {
			Behavor behavor = new Behavor();
			behavor.setSeedID("a24.b83.c219.d282");
			behavor.setUserCaseID("quanzi88888");
			behavor.setBehaviourPro("Group");
			behavor.setParam1(communityId);
			LoggerFactory.getBehavorLogger().click(behavor);
		} catch (Throwable e) {
			LogCatUtil.error("TrackIntegrator", e);
		}
	}
}
