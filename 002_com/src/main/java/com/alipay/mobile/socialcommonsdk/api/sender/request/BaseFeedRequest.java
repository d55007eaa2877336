/*
 * Sends one social feed post through the ChatMsgSender queue, uploading its images or video before
 * publishing when the media type needs it. execute, or reSendFeed on a retry, first sets the
 * direct-send flag from the media type. It then renders templateData, reports the feed to the
 * IFeedReqHandler and enqueues the request. uploadResource rewrites the message in place,
 * replacing local image paths and the video source with returned cloud ids, and onResourceUploaded
 * then re-renders templateData so later state updates carry those ids. sendMessage publishes
 * through the handler and ends in onSucceed, onFail or a retry request, and each handler state
 * callback is wrapped so that a throwing handler is only logged.
 */
package com.alipay.mobile.socialcommonsdk.api.sender.request;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUploadRsp;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.sender.IFeedReqHandler;
import com.alipay.mobile.personalbase.service.SocialSdkTimeLineService;
import com.alipay.mobile.personalbase.share.inner.ImageObject;
import com.alipay.mobile.personalbase.share.inner.MultiImageObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.share.inner.VideoObject;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.api.sender.ChatMsgSender;

/** communicate netwrok to send a Feed object */
public class BaseFeedRequest extends BaseRequest {
    private static String logTag = "BaseFeedRequest";
    /**
     * Receives the created and state callbacks and performs the actual publish in sendMessage. It
     * must be set before execute, reSendFeed or any callback runs, because none of them check it
     * for null.
     */
    private IFeedReqHandler feedReqHandler;
    /**
     * Serves as the request id given to the sender queue and as the key in every log line and
     * handler callback.
     */
    private String clientMsgId;
    private SocialMediaMessage message;
    private ContactAccount senderAccount;
    private String senderScheme;
    private String menuAction;

    /**
     * Rendered feed content, rebuilt in execute, reSendFeed and onResourceUploaded. onFail and
     * onSucceed send whichever version was built last.
     */
    private String templateData;

    /**
     * Every image is tried even after one fails, so the images that succeeded keep their rewritten
     * cloud ids. onResourceUploaded is called only when all of them succeed. A type-3 message
     * whose media object is not a MultiImageObject uploads nothing and returns true.
     */
    protected boolean uploadImage() {

        SocialLogger.info(logTag, "动态 " + clientMsgId + "上传图片开始");
        boolean uploadImageRet = true;
        MultiImageObject imageObject = message.mediaObject instanceof MultiImageObject
            ? (MultiImageObject) message.mediaObject : null;

        if (3 == message.mediaObject.type() && imageObject != null) {
            for (ImageObject image : (Iterable<ImageObject>) imageObject.multiImages) {
                if (!uploadImageObject(image)) {
                    uploadImageRet = false;
                }
            }
        } else if (2 == message.mediaObject.type()) {
            if (!uploadImageObject((ImageObject) message.mediaObject)) {
                uploadImageRet = false;
            }
        }

        if (uploadImageRet) {
            onResourceUploaded();
        } else {
            uploadImageRet = false;
        }
        return uploadImageRet;
    }

    /**
     * Returns true when the image needs no upload, or when the upload returns a non-empty cloud
     * id; in that case image.imageUrl is overwritten with that id.
     */
    private boolean uploadImageObject(ImageObject image) {
        //上传图片
        boolean isSuccess = true;
        //是否需要上传，true：本地图片，还未上传；false：已经上传。
        boolean needUpload = true;
        // Only URLs starting with "/", "file:" or "local" are uploaded. An empty URL or any other
        // prefix skips the upload and counts as success.
        if (TextUtils.isEmpty(image.imageUrl) || !(image.imageUrl.startsWith("/") ||
            image.imageUrl.startsWith("file:") || image.imageUrl.startsWith("local"))) {
            needUpload = false;
        }
        if (needUpload) {
            APMultimediaTaskModel rPCResult;
            MultimediaImageService multimediaImageService =
                (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(MultimediaImageService.class.getName());
            boolean needOrigin;
            float imageLen = image.imageWidth;
            float imageHeight = image.imageHeight;
            //图片类型 1：高图，2：长图，0：普通图。
            int style = 0;
            // The width/height ratio picks the style, and a zero or negative size leaves style 0.
            // Example: 300x900 gives 0.33, which is below 0.5, so style 1. 1000x400 gives 2.5, so
            // style 2. 800x600 gives 1.33, so style 0.
            if (imageHeight > 0 && imageLen > 0) {
                float imgScale = imageLen / imageHeight;
                if (imgScale < 0.5f) {
                    style = 1;
                } else if (imgScale > 2f) {
                    style = 2;
                }
            }
            // 如果不是普通图,上传原图(浓缩类型的接口)
            needOrigin = style != 0;

            // Tall or wide images go through uploadOriginalImage, and normal ones use an
            // APImageUpRequest with isSync set. Both calls tag the upload with
            // MultiCleanTag.ID_TIMELINE.
            if (needOrigin) {
                rPCResult = multimediaImageService
                    .uploadOriginalImage(image.imageUrl, true, null, MultiCleanTag.ID_TIMELINE);
            } else {
                APImageUpRequest upRequest = new APImageUpRequest();
                upRequest.isSync = true;
                upRequest.path = image.imageUrl;
                rPCResult = multimediaImageService
                    .uploadImage(upRequest, MultiCleanTag.ID_TIMELINE);
            }

            // A null result or an empty cloud id counts as failure and leaves imageUrl as the
            // local path.
            if (rPCResult != null && !TextUtils.isEmpty(rPCResult.getCloudId())) {
                SocialLogger.info(logTag, "动态 " + clientMsgId + "图片上传成功 " + image.imageUrl);
                image.imageUrl = rPCResult.getCloudId();
            } else {
                //失败回调
                SocialLogger.info(logTag, "动态 " + clientMsgId + "有一张图片上传失败 " + image.imageUrl);
                isSuccess = false;
            }
        }
        return isSuccess;
    }

    @Override
    public void onResourceUploaded() {
        // Runs after the uploads have rewritten the message, so re-rendering here makes the FLYING
        // update, and the later FAIL or SUCCEED updates, carry cloud ids instead of local paths.
        SocialLogger.info(logTag, "动态 " + clientMsgId + "资源上传成功");
        // upload图片时，你需要去上传图片，上传之后，发送rpc时设置一下图片的地址
        templateData = message2TemplateData(message, senderAccount, senderScheme, menuAction);
        try {
            feedReqHandler.onFeedStateUpdate(clientMsgId, message, templateData,
                IFeedReqHandler.STATE.FLYING,
                SocialMediaMessage.Builder.toJson(message), null);
        } catch (Exception e) {
            SocialLogger.error(logTag, e);
        }
    }

    /**
     * Returns true when the feed can be published: it is already direct-send, all its images
     * uploaded, or its video uploaded or needed no upload.
     */
    public boolean uploadResource() {
        // 1. 如果调用的与发送接口一致, 直接返回, 无需二次调用
        if (isDirectSend()) {
            return true;
        }
        boolean uploadResult;
        // Only types 3 and 2 go through uploadImage here. Every type other than 3, 2 and 11 gets
        // the base result, which is false.
        if (message.mediaObject.type() == 3 || message.mediaObject.type() == 2) {
            uploadResult = uploadImage();
        } else if (message.mediaObject.type() == 11) {
            VideoObject video = (VideoObject) message.mediaObject;
            MultimediaVideoService multimediaVideoService = (MultimediaVideoService)
                AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                MultimediaVideoService.class.getName());
            APVideoUploadRsp rPCResult = null;

            // Only a non-empty videoClouId that contains no "|" is uploaded. An empty one, or one
            // containing "|", is sent as it is with a true result.
            boolean needUpload = !TextUtils.isEmpty(video.videoClouId)
                && !video.videoClouId.contains("|");
            if (!needUpload) {
                SocialLogger.info(logTag, "动态 " + clientMsgId + "视频无需上传，直接发送");
                uploadResult = true;
            } else {
                // isAlipayRecordVideo selects uploadShortVideoSync, and any other video goes
                // through uploadAlbumVideoSync.
                boolean isShortVideo = video.isAlipayRecordVideo;
                SocialLogger.info(logTag, "动态 " + clientMsgId + "上传视频开始 " + video.videoClouId
                        + " 是否为短视频类型 " + isShortVideo);
                if (isShortVideo) {
                    rPCResult = multimediaVideoService.uploadShortVideoSync(video.videoClouId, null,
                        MultiCleanTag.ID_TIMELINE);
                } else {
                    rPCResult = multimediaVideoService.uploadAlbumVideoSync(video.videoClouId, null,
                        MultiCleanTag.ID_TIMELINE);
                }
                // On success the video source is replaced with the returned mId before
                // onResourceUploaded re-renders the template. A null response or an empty mId
                // yields false and keeps the old value.
                if (rPCResult != null && !TextUtils.isEmpty(rPCResult.mId)) {
                    video.videoClouId = rPCResult.mId;
                    onResourceUploaded();
                    uploadResult = true;
                } else {
                    //失败回调
                    SocialLogger.info(logTag, "动态 " + clientMsgId + "上传视频失败 " + video.videoClouId);
                    uploadResult = false;
                }
            }

        } else {
            uploadResult = super.uploadResource();
        }
        return uploadResult;
    }

    /**
     * Static, so it can render a message without a request instance. The account, scheme and menu
     * action travel in a Bundle, and menuAction is stored under the key "menuActions".
     */
    public static String message2TemplateData(SocialMediaMessage message, ContactAccount account,
        String senderScheme, String menuAction) {
        SocialSdkTimeLineService socialSdkTimeLineService = (SocialSdkTimeLineService)
            AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SocialSdkTimeLineService.class.getName());

        Bundle bundle = new Bundle();
        bundle.putSerializable("senderAccount", account);
        bundle.putString("senderScheme", senderScheme);
        bundle.putString("menuActions", menuAction);
        //将message转换为字符串
        return socialSdkTimeLineService.mediaMessage2String(message, bundle);
    }

    /**
     * Needs message, handler and id already supplied by the setters or Builder. The direct-send
     * flag is settled first so that isDirectSend answers correctly once the request is queued. The
     * handler hears about the feed before queuing, and because a throwing handler is only logged,
     * queuing still happens.
     */
    public void execute() {
        updateSendDirect();
        templateData = message2TemplateData(message, senderAccount, senderScheme, menuAction);
        try {
            feedReqHandler.onFeedCreated(clientMsgId, message, templateData,
                SocialMediaMessage.Builder.toJson(message), null);
        } catch (Exception e) {
            SocialLogger.error(logTag, e);
        }
        // The client message id doubles as the queue's request id.
        setRequestId(clientMsgId);
        ChatMsgSender.getInstance().add(this);
    }

    /**
     * update request send direct flag: media types 5 and 1 are sent directly
     */
    private void updateSendDirect() {
        if (5 == message.mediaObject.type()
            || 1 == message.mediaObject.type()) {
            isSendDirect = true;
        } else {
            isSendDirect = false;
        }
    }

    /**
     * Reports FAIL with the last templateData, then calls onFinish. errorCode is null when
     * sendMessage caught an exception.
     */
    public void onFail(String errorCode) {
        SocialLogger.info(logTag, "动态 " + clientMsgId + " 失败 " + errorCode);
        try {
            feedReqHandler.onFeedStateUpdate(clientMsgId, message, templateData,
                IFeedReqHandler.STATE.FAIL,
                SocialMediaMessage.Builder.toJson(message), null);
        } catch (Exception e) {
            SocialLogger.error(logTag, e);
        }
        onFinish();
    }

    public void onSucceed() {
        // A canceled request skips the SUCCEED callback but still calls onFinish.
        if (isCanceled()) {
            onFinish();
        } else {
            SocialLogger.info(logTag, "动态 " + clientMsgId + " 成功 ");
            try {
                feedReqHandler.onFeedStateUpdate(clientMsgId, message, templateData,
                    IFeedReqHandler.STATE.SUCCEED,
                    SocialMediaMessage.Builder.toJson(message), null);
            } catch (Exception e) {
                SocialLogger.error(logTag, "动态 " + clientMsgId + "处理成功回调异常", e);
            }
            onFinish();
        }

    }

    /** re send this feed */
    public void reSendFeed() {
        //重试的时候，重新检查直发标记并重新生成templateData
        updateSendDirect();
        // Unlike execute, this reports FLYING instead of calling onFeedCreated. The template is
        // rebuilt from the message's current URLs, which may already be cloud ids from an earlier
        // upload.
        templateData = message2TemplateData(message, senderAccount, senderScheme, menuAction);
        try {
            feedReqHandler.onFeedStateUpdate(clientMsgId, message, templateData,
                IFeedReqHandler.STATE.FLYING,
                SocialMediaMessage.Builder.toJson(message), null);
        } catch (Exception e) {
            SocialLogger.error(logTag, e);
        }
        // Re-queued under the same client message id, so the handler and the logs see one feed
        // across attempts.
        setRequestId(clientMsgId);
        ChatMsgSender.getInstance().add(this);
    }

    public void setFeedReqHandler(IFeedReqHandler feedReqHandler) {
        this.feedReqHandler = feedReqHandler;
    }

    public void setSocialMediaMessage(SocialMediaMessage message) {
        this.message = message;
    }

    public void setSenderAccount(ContactAccount senderAccount) {
        this.senderAccount = senderAccount;
    }

    public void setSenderScheme(String senderScheme) {
        this.senderScheme = senderScheme;
    }

    public void setMenuAction(String menuAction) {
        this.menuAction = menuAction;
    }

    /**
     * Returns true only for "e_retry", which asks for a retry without reporting failure. "succeed"
     * calls onSucceed. Any other result, including null, goes to onFail with that value, and an
     * exception goes to onFail(null).
     */
    public boolean sendMessage() {
        boolean needTryAgain = false;
        try {
            //发送rpc请求
            SocialLogger.info(logTag, "动态 " + clientMsgId + " 业务开始发送RPC");
            String ret = feedReqHandler.publishFeed(clientMsgId, message, null);
            if (TextUtils.equals("succeed", ret)) {
                SocialLogger.info(logTag, "动态 " + clientMsgId + " RPC发送成功 ");
                //业务处理完毕
                onSucceed();
            } else if (TextUtils.equals("e_retry", ret)) {
                needTryAgain = true;
                SocialLogger.error(logTag, "动态 " + clientMsgId + " RPC发送失败 可重试 ");
            } else {
                SocialLogger
                    .error(logTag, "动态 " + clientMsgId + " RPC发送失败,不可重试 ");
                onFail(ret);
            }
        } catch (Exception e) {
            SocialLogger.error(logTag, "动态 " + clientMsgId + " RPC发送异常 ", e);
            onFail(null);
        }
        return needTryAgain;
    }

    public void setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public static class Builder {
        private String clientMsgId;
        private SocialMediaMessage message;
        private ContactAccount senderAccount;
        private String senderScheme;
        private IFeedReqHandler feedReqHandler;
        private String menuAction;

        public Builder(SocialMediaMessage message, IFeedReqHandler feedReqHandler) {
            this.message = message;
            this.feedReqHandler = feedReqHandler;
        }

        /**
         * Keeps the given id and rebuilds the message from its JSON string through
         * SocialMediaMessage.Builder.fromJson.
         */
        public Builder(String clientMsgId, String oriMediaMessageStr,
            IFeedReqHandler feedReqHandler) {
            this.clientMsgId = clientMsgId;
            this.message = SocialMediaMessage.Builder.fromJson(oriMediaMessageStr);
            this.feedReqHandler = feedReqHandler;
        }

        public Builder setSenderAccount(ContactAccount senderAccount) {
            this.senderAccount = senderAccount;
            return this;
        }

        public Builder setSenderScheme(String senderScheme) {
            this.senderScheme = senderScheme;
            return this;
        }

        public Builder setMenuAction(String menuAction) {
            this.menuAction = menuAction;
            return this;
        }

        /**
         * Returns null when the message has no media object, because every request path reads
         * mediaObject.type(), so callers must handle null. An empty id is replaced with a new one
         * from RequestUtils.
         */
        public BaseFeedRequest build() {
            if (message.mediaObject == null) {
                return null;
            }

            BaseFeedRequest baseRequest = new BaseFeedRequest();
            baseRequest.setSocialMediaMessage(message);
            String msgId = clientMsgId;
            if (TextUtils.isEmpty(msgId)) {
                msgId = RequestUtils.createClientMsgId();
            }
            baseRequest.setClientMsgId(msgId);
            baseRequest.setFeedReqHandler(feedReqHandler);
            baseRequest.setSenderAccount(senderAccount);
            baseRequest.setSenderScheme(senderScheme);
            baseRequest.setMenuAction(menuAction);
            return baseRequest;
        }

    }

}
