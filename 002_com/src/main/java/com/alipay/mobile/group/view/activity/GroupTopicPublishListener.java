/*
 * Receives the publish service's result for a topic post. A null message shows a failure toast
 * without clearing loading; otherwise loading is cleared, and the message is wrapped as a pending
 * feed and handed to the presenter.
 */
package com.alipay.mobile.group.view.activity;

import android.app.Activity;

import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.proguard.community.PendingFeed;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;

final class GroupTopicPublishListener implements SocialSdkTimelinePublishService.PublishmentListener {
    final GroupTopicActivity activity;

    GroupTopicPublishListener(GroupTopicActivity groupTopicActivity) {
        this.activity = groupTopicActivity;
    }

    public final void TPPublishmentListener(SocialMediaMessage content) {
        if (content == null) {
            this.activity.toast(this.activity.getString(GroupStringIds.publish_failed), 0);
            return;
        }
        this.activity.setLoading(false);
        // The pending feed is tagged "TOPICPUB" and published under the activity's groupId.
        this.activity.topicLoader.publishFeed(new PendingFeed(content, null, null, "TOPICPUB"), this.activity.groupId);
    }

    public final boolean needClosePage(Activity activity) {
        // Always asks the service to close the publish page.
        return true;
    }

    public final void publishendClose(int resultCode) {
    }
}
