package com.alipay.mobile.personalbase.service;

import android.os.Bundle;

import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.share.inner.ImageObject;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.share.inner.TextObject;

/**
 * Shares and forwards through the chat SDK's share screens (SocialSdkChatService): the entry page
 * lists the recent chats and opens the contact picker for a new one; the dialog page confirms a
 * share to a target that the caller already names (EXTRA_SHARE_TO_TARGET_ID / _TYPE). The target
 * picked reaches the handler through ShareTargetCallback.
 */
public class SocialSdkShareServiceImpl extends SocialSdkShareService {
    private ShareResultHandler shareResultHandler;

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
        this.shareResultHandler = null;
    }

    private SocialSdkChatService getChatService() {
        return (SocialSdkChatService) getMicroApplicationContext().findServiceByInterface(SocialSdkChatService.class.getName());
    }

    /**
     * With a message the entry page confirms it to the chat picked; without one (a pure target
     * choice) the page hands the chat picked straight to the handler.
     */
    private void openShareEntry(SocialMediaMessage message, ShareModel model, Bundle extras, ShareResultHandler handler) {
        this.shareResultHandler = handler;
        ShareTargetCallback callback = new ShareTargetCallback(this, message, model, extras, handler);
        if (model == null) {
            Bundle bundle = extras != null ? new Bundle(extras) : new Bundle();
            bundle.putInt("shareType", 257);
            getChatService().shareMessage(bundle, callback, callback);
        } else {
            getChatService().shareMessage(model, false, callback, callback);
        }
    }

    @Override
    public void shareMessage(ShareModel model, Bundle param, ShareResultHandler callback) {
        openShareEntry(null, model, param, callback);
    }

    @Override
    public void shareMessage(SocialMediaMessage message, Bundle param, ShareResultHandler callback) {
        openShareEntry(message, toShareModel(message), param, callback);
    }

    @Override
    public void forwardCollections(Bundle params, ShareResultHandler handler) {
        openShareEntry(null, null, params, handler);
    }

    @Override
    public void forwardMessageFromChat(Bundle forwordParams, ShareResultHandler targetHandler) {
        openShareEntry(null, null, forwordParams, targetHandler);
    }

    @Override
    public void showShareDialog(SocialMediaMessage message, Bundle configAndTargets, ShareResultHandler handler) {
        this.shareResultHandler = handler;
        getChatService().showShareDialog(toShareModel(message), false,
                new ShareTargetCallback(this, message, toShareModel(message), configAndTargets, handler));
    }

    @Override
    public void shareFeedMessage(SocialMediaMessage message, boolean hideMultiSelect, ShareResultHandler callback) {
        openShareEntry(message, toShareModel(message), null, callback);
    }

    @Override
    public void clearCallBack() {
        this.shareResultHandler = null;
    }

    @Override
    public void openSharePage(SocialMediaMessage message, Bundle extras, ShareResultHandler handler) {
        openShareEntry(message, toShareModel(message), extras, handler);
    }

    @Override
    public void openFeedShareUi(SocialMediaMessage message, Bundle extras, ShareResultHandler handler) {
        openShareEntry(message, toShareModel(message), extras, handler);
    }

    @Override
    public ShareResultHandler getShareResultHandler() {
        return this.shareResultHandler;
    }

    @Override
    public void clearShareResultHandler() {
        this.shareResultHandler = null;
    }

    /**
     * The dialog page sends the message to the target of the extras itself and reports the
     * result.
     */
    @Override
    public void shareToChatDirect(SocialMediaMessage message, Bundle extras, ShareResultHandler handler) {
        this.shareResultHandler = handler;
        getChatService().shareMessageDirectly(toShareModel(message), extras.getString(EXTRA_SHARE_TO_TARGET_TYPE),
                extras.getString(EXTRA_SHARE_TO_TARGET_ID), new ShareTargetCallback(this, message, null, extras, handler));
    }

    /**
     * The chat card of a message: text for a text object, a web card for a link, an image for an
     * image, else the message title as text. Null for no message.
     */
    static ShareModel toShareModel(SocialMediaMessage message) {
        if (message == null) {
            return null;
        }
        ShareModel model = new ShareModel();
        model.setAppId(message.appId);
        model.setAppName(message.appName);
        model.setAppIcon(message.appLogo);
        if (message.mediaObject instanceof LinkObject) {
            LinkObject link = (LinkObject) message.mediaObject;
            model.setType(3);
            model.setTitle(link.linkTitle);
            model.setDescription(link.linkDesc);
            model.setThumb(link.linkThumbUrl);
            model.setUrl(link.linkUrl);
        } else if (message.mediaObject instanceof ImageObject) {
            ImageObject image = (ImageObject) message.mediaObject;
            model.setType(2);
            model.setThumb(image.imageUrl);
            model.setBigImage(image.imageUrl);
            model.setImageWidth(image.imageWidth);
            model.setImageHeight(image.imageHeight);
        } else {
            model.setType(1);
            model.setText(message.mediaObject instanceof TextObject ? ((TextObject) message.mediaObject).text : message.title);
        }
        return model;
    }
}
