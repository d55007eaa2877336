/*
 * Receives the message produced by the timeline publish flow and forwards it to the group page the
 * service currently holds. A null message shows a short failure toast. Otherwise, when a group id
 * is set, the message is wrapped in a PendingFeed and handed to either the home page presenter or
 * the topic page loader, and the service is then told a feed was published. needClosePage returns
 * true for every activity, and publishendClose does nothing.
 */
package com.alipay.mobile.group;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.group.proguard.community.PendingFeed;
import com.alipay.mobile.group.view.activity.GroupHomeActivity;
import com.alipay.mobile.group.view.activity.GroupTopicActivity;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobilecommunity.common.service.rpc.model.Phrase;

final class PublishListener implements SocialSdkTimelinePublishService.PublishmentListener {
    PublishListener(GroupServiceImpl groupserviceimpl)
    {
        service = groupserviceimpl;
    }

    public final void TPPublishmentListener(SocialMediaMessage message)
    {
        if (message == null) {
        	Toast.makeText(AlipayApplication.getInstance().getBaseContext(),
					AlipayApplication.getInstance().getBaseContext()
							.getString(GroupStringIds.publish_failed),
					Toast.LENGTH_SHORT).show();
        }
        else if (message != null)
        {
            // A single-space target is turned into null so it is not sent on as a real target.
            if(" ".equals(message.appraiseTarget))
                message.appraiseTarget = null;
            // Without a group id nothing is published and no notice is shown.
            if(!TextUtils.isEmpty(service.groupId))
            {
                // The phrase carries the action fields stored on the service. Only the home page
                // branch uses it; the topic branch passes null instead.
                Phrase phrase = new Phrase();
                phrase.bizType = service.bizType;
                phrase.verb = service.actionVerb;
                phrase.obj = service.actionObject;
                phrase.objUrl = service.actionObjUrl;
                if(service.groupHomeActivity != null && (service.groupHomeActivity instanceof GroupHomeActivity))
                {
                    // If the presenter is null, the message is dropped and onFeedPublished is not
                    // called.
                    if(((GroupHomeActivity)service.groupHomeActivity).presenter != null)
                    {
                        ((GroupHomeActivity)service.groupHomeActivity).presenter.loadFeeds(new PendingFeed(message, null, phrase, service.sourceId), null, service.groupId, false);
                        service.onFeedPublished();
                    }
                } else
                if(service.groupHomeActivity != null && (service.groupHomeActivity instanceof GroupTopicActivity))
                {
                    GroupTopicActivity grouptopicactivity = (GroupTopicActivity)service.groupHomeActivity;
                    if(grouptopicactivity.topicLoader != null)
                    {
                        // Topic publishes use the fixed source tag TOPICPUB instead of the
                        // service's sourceId.
                        grouptopicactivity.topicLoader.publishFeed(new PendingFeed(message, null, null, "TOPICPUB"), grouptopicactivity.groupId);
                    }
                    // Unlike the home branch, this navigates to group home and reports the publish
                    // even when topicLoader is null.
                    grouptopicactivity.goToGroupHome(false);
                    LogCatLog.d("GroupTopicActivity", "publishSchemeCard");
                    service.onFeedPublished();
                }
            }
        }
    }

    public final boolean needClosePage(Activity activity)
    {
        return true;
    }

    public final void publishendClose(int i)
    {
    }

    final GroupServiceImpl service;
}
