/*
 * Publishes a message from a scheme-driven publish flow into the service's current group. It first
 * refreshes the service's disk cache, video, image and executor references. It then builds a
 * Phrase from the message's appraise fields, wraps everything in FeedPublishParams and hands them
 * to CommunityPresenter.shareMessage, with a PublishFeedCallback receiving the RPC result.
 * publishendClose turns close codes 101 and 102 into alert dialogs.
 */
package com.alipay.mobile.group;

import android.app.Activity;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.proguard.community.PendingFeed;
import com.alipay.mobile.group.proguard.presenter.CommunityPresenter;
import com.alipay.mobile.group.proguard.presenter.FeedPublishParams;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobilecommunity.common.service.rpc.model.Phrase;

final class PublishSchemeListener implements SocialSdkTimelinePublishService.PublishmentListener {
    PublishSchemeListener(GroupServiceImpl groupserviceimpl, String s)
    {
        service = groupserviceimpl;
        sceneTag = s;
    }

    public final void TPPublishmentListener(SocialMediaMessage message)
    {
        // The service getters are called and their results stored first, because the params built
        // below read these fields.
        service.diskCacheService = service.getDiskCacheService();
        service.videoService = service.getVideoService();
        service.imageService = service.getImageService();
        service.executor = service.getExecutor();
        Phrase phrase = new Phrase();
        // With a null message the phrase stays empty, and the null message is still passed to
        // PendingFeed.
        if(message != null)
        {
            phrase.verb = message.appraiseAction;
            phrase.obj = message.appraiseTarget;
            phrase.objUrl = message.appraiseScheme;
        }
        // The source tag is APPPUB_ followed by the scene tag. For example, the tag "share" gives
        // APPPUB_share, and a null tag gives APPPUB_ alone.
        PendingFeed pendingfeed = new PendingFeed(message, null, phrase, (new StringBuilder("APPPUB_")).append(sceneTag != null ? sceneTag : "").toString());
        FeedPublishParams feedpublishparams = new FeedPublishParams(pendingfeed, null, service.groupId, service.executor, service.videoService, service.imageService, null, new PublishFeedCallback(this), service.getTimelinePublishService(), service.getCommunityPbRpc(), service.diskCacheService, null);
        CommunityPresenter.shareMessage(feedpublishparams);
    }

    public final boolean needClosePage(Activity activity)
    {
        return true;
    }

    public final void publishendClose(int i)
    {
        // Codes 101 and 102 each show their own error text with a confirm button; any other code
        // is only logged.
        String confirm = GroupServiceImpl.getResourceString(GroupStringIds.confirm);
        switch(i)
        {
        case 101: 
            GroupServiceImpl.showAlertDialog(GroupServiceImpl.getResourceString(GroupStringIds.error_json_msg_101), confirm);
            break;
        case 102: 
            GroupServiceImpl.showAlertDialog(GroupServiceImpl.getResourceString(GroupStringIds.error_json_msg_102), confirm);
            break;
        default:
            break;
        }
        LogCatLog.d("GroupServiceImpl", (new StringBuilder("code=")).append(i).toString());
    }

    final GroupServiceImpl service;
    final String sceneTag;
}
