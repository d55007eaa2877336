/*
 * Turns a social media message into a published feed. It first wraps a single image into a
 * multi-image object, then serializes video, multi-image or link media into an extension JSON
 * through CommunityPresenter helpers. It passes that JSON with the publish parameters to
 * CommunityFeedModel.publishFeed, and hands any resulting card to the parameters' listener.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.proguard.community.CommunityFeedModel;
import com.alipay.mobile.personalbase.share.inner.ImageObject;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.MultiImageObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.share.inner.VideoObject;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

/**
 * 发布的动态处理异步任务。
 *
 */
final class ShareMessageTask implements Runnable {
    final SocialMediaMessage message;
    final FeedPublishParams publishParams;

    ShareMessageTask(SocialMediaMessage message, FeedPublishParams publishParams) {
        this.message = message;
        this.publishParams = publishParams;
    }

    public final void run() {
        // The value stays empty for any other media type, or when the object's class does not
        // match its type code.
        String extJson = "";
        int mediaType = message.mediaObject.type();
        // 单张图片统一包装成多图对象处理
        if (mediaType == 2
                && message.mediaObject instanceof ImageObject) {
            // Type 2 with an ImageObject becomes type 3, so it falls into the multi-image branch
            // below; message.mediaObject is replaced on the message object itself.
            MultiImageObject imageObject = new MultiImageObject();
            imageObject.multiImages.add((ImageObject) message.mediaObject);
            message.mediaObject = imageObject;
            mediaType = 3;
        }
        // Both the type code and the runtime class must match; for example, type 11 with an object
        // that is not a VideoObject leaves extJson empty.
        if (mediaType == 11
                && message.mediaObject instanceof VideoObject) {
            extJson = CommunityPresenter.videoToJson((VideoObject) message.mediaObject,
                    publishParams.videoService);
        } else if (mediaType == 3
                && message.mediaObject instanceof MultiImageObject) {
            extJson = CommunityPresenter.multiImageToJson((MultiImageObject) message.mediaObject,
                    publishParams.imageService);
        } else if (mediaType == 4
                && message.mediaObject instanceof LinkObject) {
            extJson = CommunityPresenter.linkToJson((LinkObject) message.mediaObject);
        }
        BaseCard card = CommunityFeedModel.publishFeed(
                publishParams.responsable,
                publishParams.tempId,
                publishParams.feed,
                extJson,
                publishParams.callback,
                publishParams.communityId,
                publishParams.publishService,
                publishParams.executor,
                publishParams.hybridRpc,
                publishParams.cache);
        // When the card is null or there is no listener, nothing is added locally.
        if (publishParams.listener != null && card != null) {
            publishParams.listener.addCard(card);
        }
    }
}
