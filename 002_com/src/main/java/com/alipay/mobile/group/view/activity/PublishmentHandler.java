/*
 * Listener given to the timeline publish service for topics published from the group home page. A
 * null message shows a publish-failed toast. Otherwise the message is wrapped in a PendingFeed
 * tagged HOMEPUB and passed to the presenter's loadFeeds for this group.
 */
package com.alipay.mobile.group.view.activity;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.proguard.community.PendingFeed;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;

/**
 * 圈子首页发布topic回调
 */
final class PublishmentHandler implements SocialSdkTimelinePublishService.PublishmentListener {
	final GroupHomeActivity activity;
	PublishmentHandler(GroupHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void publishendClose(int closePage) { /*disable*/}

	@Override
	public final void TPPublishmentListener(SocialMediaMessage message) {
		if (message == null) {
			Toast.makeText(activity,
					activity.getString(GroupStringIds.publish_failed),
					Toast.LENGTH_SHORT).show();
		} else {
			//add to pending feeds list
			PendingFeed pendingFeed = new PendingFeed(message, null, null, "HOMEPUB");
			activity.presenter.loadFeeds(pendingFeed, null, activity.groupId, false);
		}
	}

	@Override
	public final boolean needClosePage(Activity theActivity) {
		// The publish page is always asked to close, whatever activity is passed.
		return true;
	}
}
