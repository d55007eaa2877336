/*
 * Implements the timeline publish service: it opens the text/picture publishing screen or the
 * capture component, converts share parameters through ParamsConverToBundle, and sends, resends or
 * shares feeds. Entry points fall through in order: jump2Published with a bundle parses its
 * "configUrl" JSON, the toType overload maps a numeric type to a publish mode, and
 * startTextPicturePublishment starts either the activity or the capture service. The caller's
 * PublishmentListener is parked in PublishComponentHelper under "tpType" until cleanListener
 * removes it. Image and capture services are looked up lazily and cached in fields. Resend and
 * publish work is handed to BackgroundExecutor tasks, while shareMessageDirect builds and executes
 * a FeedRequest with no UI.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService$PublishedData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.beehive.capture.service.CaptureListener;
import com.alipay.mobile.beehive.capture.service.CaptureService;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.feed.MediaListInfo;
import com.alipay.mobile.personalbase.sender.IFeedReqHandler;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.personalbase.share.ShareUtils;
import com.alipay.mobile.personalbase.share.inner.AppraiseLinkObject;
import com.alipay.mobile.personalbase.share.inner.AppraiseMultiImageObject;
import com.alipay.mobile.personalbase.share.inner.ImageObject;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.MultiImageObject;
import com.alipay.mobile.personalbase.share.inner.RedEnvelopObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialchatsdk.chat.util.TLRequestUtils;
import com.alipay.mobile.socialcommonsdk.api.sender.request.BaseFeedRequest;
import com.alipay.mobile.socialtimelinesdk.data.PublishComponentHelper;
import com.alipay.mobile.socialtimelinesdk.processer.FeedHelper;
import com.alipay.mobile.socialtimelinesdk.processer.FeedRequest;
import com.alipay.mobile.socialtimelinesdk.ui.ConfigHelper;
import com.alipay.mobile.socialtimelinesdk.ui.PublishedTransparentActivity;
import com.alipay.mobile.socialtimelinesdk.ui.ShareFeedActivity;
import com.alipay.mobile.socialtimelinesdk.ui.ShareFeedActivity_;
import com.alipay.mobile.socialtimelinesdk.ui.TPPublishmentActivity_;
import com.alipay.mobile.socialtimelinesdk.utils.ParamsConverToBundle;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocialSdkTimelinePublishServiceImpl extends SocialSdkTimelinePublishService {

    /**
     * Package-private so the static convertImageObjects can fill it on the passed instance; null
     * until the first lookup in that helper or in capture mode, then reused.
     */
    MultimediaImageService imageService;
    /**
     * Looked up only on the first "publishModeCAP" publishment and kept for later calls.
     */
    private CaptureService captureService;
    MultimediaVideoService videoService;
    /**
     * Replaced by a new CaptureActionListener on every capture-mode publishment, so only the
     * latest request's params and intent are held.
     */
    private CaptureListener captureListener;

    /**
     * 将图片对象转换为媒体信息列表，本地文件会去掉 file:// 前缀并计算宽高
     */
    static ArrayList<MediaListInfo> convertImageObjects(SocialSdkTimelinePublishServiceImpl impl, ArrayList<ImageObject> images) {
        // A null or empty list yields null rather than an empty list, so callers must check for
        // null.
        if (images == null || images.size() <= 0) {
            return null;
        }
        // The media service is resolved on first use and cached on the given instance, so later
        // calls skip the lookup.
        if (impl.imageService == null) {
            impl.imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(MultimediaImageService.class.getName());
        }
        ArrayList<MediaListInfo> infos = new ArrayList<>();
        for (ImageObject imageObj : images) {
            MediaListInfo info = new MediaListInfo();
            String imageUrl = imageObj.imageUrl;
            Uri uri = Uri.parse(imageUrl);
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                imageUrl = imageUrl.replaceFirst(uri.getScheme() + "://", "");
            }
            // Dimensions are computed from the (possibly stripped) path; when the service returns
            // null the entry is added with no size ext, not skipped.
            int[] widthHeight = impl.imageService.calculateDesWidthHeight(imageUrl);
            if (widthHeight != null) {
                info.parseExt(widthHeight[0], widthHeight[1]);
            }
            info.setType("image");
            info.setSrc(imageUrl);
            infos.add(info);
        }
        return infos;
    }

    @Override
    public void startPublishment(MicroApplication microApplication, Bundle params, PublishmentListener listener) {
        // Invalid input only logs and returns; the listener is not called, so the caller gets no
        // close callback.
        if(microApplication == null || params == null || listener == null) {
            SocialLogger.info("tm", "invalid parameters");
            return;
        }
        String mode = params.getString("publishMode");
        if(TextUtils.isEmpty(mode)) {
            SocialLogger.info("tm", "tpMode null");
            return;
        }

        // The mode is read from the bundle's "publishMode" key and handed on together with the
        // same bundle.
        startTextPicturePublishment(microApplication, mode, params, listener);
    }

    @Override
    public void startTextPicturePublishment(MicroApplication microApplication, String mode, Bundle params, PublishmentListener listener) {
        if (microApplication == null || TextUtils.isEmpty(mode) || params == null || listener == null) {
            SocialLogger.info("tm", "invalid parameters");
            return;
        }
        // Stores the listener in the shared helper under "tpType"; it stays there until
        // cleanListener removes that key.
        PublishComponentHelper.getInstance().AddObject("tpType", listener);

        Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), TPPublishmentActivity_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Writes the mode back into the caller's bundle, so whichever path runs next (activity
        // extras or capture listener) carries it.
        params.putString("publishMode", mode);

        //若是直接启动视频录制组件 需要特殊处理
        if (TextUtils.equals(mode, "publishModeCAP")) {
            if (captureService == null){
                captureService = (CaptureService) AlipayApplication.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(CaptureService.class.getName());
            }

            // The prepared intent and params go to the capture listener; in this mode the intent
            // is not started here.
            captureListener = new CaptureActionListener(this, params, intent, microApplication);

            Bundle args = new Bundle();
            // Tells the capture component not to finish itself once it calls back.
            args.putBoolean("FINISH_AFTER_CALLBACK", false);

            // Defaults when keys are absent: recordType 2, cameraFace 0, switch 0, and
            // canPublishVideo true.
            int mediaType = params.getInt("recordType", 2);
            int captureFace = params.getInt("cameraFace", 0);
            int mediaFormat = params.getInt("switch", 0);

            boolean isCanRecord = params.getBoolean("canPublishVideo", true);
            // If video is disallowed by the caller or by config, CAPTURE_MODE is 2 regardless of
            // recordType. Otherwise recordType 2 gives 3, 0 gives 2, 1 gives 1, and any other
            // value leaves CAPTURE_MODE unset; e.g. recordType 1 with video allowed gives mode 1.
            if(!isCanRecord || ConfigHelper.isForbidPublishVideo()) {
                args.putInt("CAPTURE_MODE", 2);
            } else {
                if (mediaType == 2) {
                    args.putInt("CAPTURE_MODE", 3);
                } else if (mediaType == 0){
                    args.putInt("CAPTURE_MODE", 2);
                } else if (mediaType == 1){
                    args.putInt("CAPTURE_MODE", 1);
                }
            }

            // Only cameraFace 1 sets cameraFacing; any other value leaves the capture default.
            if (captureFace == 1) {
                args.putInt("cameraFacing", 1);
            }

            // Only switch 1 adds cameraType 1; other values leave the key out.
            if (mediaFormat == 1) {
                args.putInt("cameraType", 1);
            }

            //设置预览指定的大小
            int pixelSize = PhotoUtil.dp2px(getMicroApplicationContext().getApplicationContext(), 125);
            // Same lazy lookup as in convertImageObjects, needed here because the size call below
            // uses the field directly.
            if (this.imageService == null) {
                this.imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(MultimediaImageService.class.getName());
            }

            // A square of 125dp in pixels is rounded to the nearest size the image service
            // supports, and only its height becomes the thumbnail size; e.g. at density 2 the
            // request is 250x250.
            Size size = imageService.getDjangoNearestImageSize(new Size(pixelSize, pixelSize));
            args.putInt("PRE_LOAD_THUMBNAIL_SIZE", size.getHeight());

            // If the capture service cannot be found, nothing is started and the listener stored
            // under "tpType" is never notified.
            if (captureService != null && captureListener != null) {
                captureService.capture(microApplication, captureListener, MultiCleanTag.ID_TIMELINE, args);
            }
        } else {
            // Every mode other than capture passes the whole params bundle, now including
            // "publishMode", as extras and opens the publishing activity under the given app.
            intent.putExtras(params);
            getMicroApplicationContext().startActivity(microApplication, intent);
        }
    }

    @Override
    public int convertSparamToMessage(String src, String code, SocialMediaMessage pubData) {
        // Returns the parser's status code unchanged; the caller decides what counts as success.
        return ParamsConverToBundle.parseSparam(src, code, pubData);
    }

    @Override
    public int convertUrlToBundle(String src, Bundle pubData) {
        // jump2Published treats a return of 100 from this parser as success and any other value as
        // an error code.
        return ParamsConverToBundle.parseJsonToBundle(src, pubData);
    }

    @Override
    public int convertPubBundleToBundle(Bundle params, Bundle resultData) {
        return ParamsConverToBundle.convertBundle(params, resultData);
    }

    /**
     * 关闭保存的发布状态回调监听
     */
    public void cleanListener() {
        // Drops the listener saved under "tpType" by startTextPicturePublishment.
        PublishComponentHelper.getInstance().removeObject("tpType");
    }

    @Override
    public void postFeedReq(final SocialMediaMessage pubData, final IFeedReqHandler handler, Bundle paramsEx) {
        ContactAccount account = null;
        String senderScheme = null;
        String menuActions = null;
        // paramsEx is optional; "account" (a serialized ContactAccount), "headScheme" and
        // "menuActions" stay null when it or the key is missing, and the nulls go to the builder
        // as they are.
        if(paramsEx != null) {
            account = (ContactAccount) paramsEx.getSerializable("account");
            senderScheme = paramsEx.getString("headScheme");
            menuActions = paramsEx.getString("menuActions");
        }
        // Builds a new feed request from the message and executes it; results reach the caller
        // through the handler.
        new BaseFeedRequest.Builder(pubData, handler)
                .setSenderAccount(account)
                .setSenderScheme(senderScheme)
                .setMenuAction(menuActions)
                .build()
                .execute();
    }

    @Override
    public void rePostFeedReq(final String feedId, final String feedSource, final IFeedReqHandler handler, Bundle paramsEx) {
        ContactAccount account = null;
        String senderScheme = null;
        String menuActions = null;
        if(paramsEx != null) {
            account = (ContactAccount) paramsEx.getSerializable("account");
            senderScheme = paramsEx.getString("headScheme");
            menuActions = paramsEx.getString("menuActions");
        }
        // Resend is keyed by feed id and source instead of a message, and uses reSendFeed rather
        // than execute.
        new BaseFeedRequest.Builder(feedId, feedSource, handler)
                .setSenderAccount(account)
                .setSenderScheme(senderScheme)
                .setMenuAction(menuActions)
                .build()
                .reSendFeed();
    }

    @Override
    public void reSendSocialFailFeed(final Object feedContext) {
        // Runs on the background executor, so this returns before the resend has happened.
        BackgroundExecutor.execute(new ResendFeedTask(this, feedContext));
    }

    @Override
    public void reSendAllSocialFailFeed() {
        // Same as above but for all failed feeds, run as one background task.
        BackgroundExecutor.execute(new ResendFailedFeedsTask(this));
    }

    @Override
    public void publishedRequestData(final SocialMediaMessage pubData) {
        // Delegates with no extra key/value pair.
        this.publishedRequestData(pubData, null, null);
    }

    @Override
    public void publishedRequestData(final SocialMediaMessage pubData, String extKey, String extValue) {
        // A null message is logged and dropped; otherwise publishing runs on a background task
        // with the optional ext pair.
        if(pubData == null) {
            SocialLogger.info("tm", "需要发布的数据为null");
            return;
        }
        BackgroundExecutor.execute(new FeedPublishTask(this, pubData, extKey, extValue));
    }

    @Override
    public Object convertToBaseCard(SocialSdkTimelinePublishService$PublishedData pubData) {
        return FeedHelper.convertBaseCard(pubData);
    }

    @Override
    public Object convertToBaseCard(SocialMediaMessage pubData) {
        return FeedHelper.convertBaseCard(pubData);
    }

    @Override
    public void jump2Published(final int toType, final Bundle bundle) {
        // Supplies a default PublishListenerImpl built from the same bundle when the caller gives
        // no listener.
        jump2Published(toType, bundle, new PublishListenerImpl(this, bundle));
    }

    @Override
    public void jump2Published(final int toType, Bundle pubParams, final PublishmentListener listener) {
        SocialLogger.info("tm", "启动发布组件");
        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        // The three flags default to true; a null bundle is replaced by a fresh one so the flags
        // and mode can still be written.
        boolean selectAtPerson = true;
        boolean selectLocation = true;
        boolean canEditRange = true;
        if(pubParams != null) {
            selectAtPerson = pubParams.getBoolean("selectAtPerson", true);
            selectLocation = pubParams.getBoolean("selectLocation", true);
            canEditRange = pubParams.getBoolean("canEditRange", true);
        } else {
            pubParams = new Bundle();
        }
        String mode = "publishModeText";
        // Maps toType to a mode: 37 is text, 32 is capture, 25 is picture, 39 is param image and
        // 40 is param video. Only 32 sets selectPicture false. Any other value keeps text mode
        // without setting selectPicture; e.g. toType 32 takes the capture-service path.
        switch(toType) {
            case 37: {
                mode = "publishModeText";
                pubParams.putBoolean("selectPicture", true);
                break;
            }
            case 32: {
                mode = "publishModeCAP";
                pubParams.putBoolean("selectPicture", false);
                break;
            }
            case 25: {
                pubParams.putBoolean("selectPicture", true);
                mode = "publishModePicture";
                break;
            }
            case 39: {
                pubParams.putBoolean("selectPicture", true);
                mode = "publishModeParamImage";
                break;
            }
            case 40: {
                pubParams.putBoolean("selectPicture", true);
                mode = "publishModeParamVideo";
                break;
            }
            default:
                break;
        }
        // The flags are written back so the publishing screen always receives explicit values,
        // defaults included.
        pubParams.putBoolean("selectAtPerson", selectAtPerson);
        pubParams.putBoolean("selectLocation", selectLocation);
        pubParams.putBoolean("canEditRange", canEditRange);
        // Targets the top running app; if that is null, startTextPicturePublishment logs and
        // returns without starting anything.
        startTextPicturePublishment(context.findTopRunningApp(), mode, pubParams, listener);
    }

    @Override
    public void jump2Published(Bundle bundle, PublishmentListener listener) {
        // A null bundle reports close code 2 to the listener, if any, before returning.
        if (bundle == null) {
            if (listener != null) {
                listener.publishendClose(2);
            }
            SocialLogger.error("tm", "jump2Published params null");
            return;
        }
        final String configUrl = bundle.getString("configUrl");
        // An empty or missing configUrl does nothing, and the listener is not notified.
        if(!TextUtils.isEmpty(configUrl)) {
            Bundle pubComponent = new Bundle();
            int result = ParamsConverToBundle.parseJsonToBundle(configUrl, pubComponent);
            // 100 means the JSON parsed; any other code is passed to publishendClose and nothing
            // is opened.
            if(result != 100) {
                if (listener != null) {
                    listener.publishendClose(result);
                }
                SocialLogger.error("tm", "jump2Published参数解析错误code" + result);
                return;
            }
            // The group icon comes from the original bundle rather than the parsed JSON, so it is
            // copied across to survive the switch to the new bundle.
            Parcelable icon = bundle.getParcelable("groupIcon");
            pubComponent.putParcelable("groupIcon", icon);
            // toType is read from the parsed bundle; a missing key gives 0, which falls to the
            // default text mode.
            this.jump2Published(pubComponent.getInt("toType"), pubComponent, listener);
        }
    }

    @Override
    public void publishedList() {
        // Opens the transparent published-list screen under the top running app, with no extras.
        Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), PublishedTransparentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getMicroApplicationContext().startActivity(getMicroApplicationContext().findTopRunningApp(), intent);
    }

    @Override
    public void publishedList(Bundle extra) {
        Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), PublishedTransparentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Same as publishedList() but forwards the caller's extras.
        intent.putExtras(extra);
        getMicroApplicationContext().startActivity(getMicroApplicationContext().findTopRunningApp(), intent);
    }

    @Override
    public void openShareFeedUi(SocialMediaMessage pubData, Bundle bundle, SocialSdkShareService.ShareResultHandler handler) {
        // The handler and the message are passed through static setters on ShareFeedActivity
        // rather than through the intent, and are set before the activity starts.
        ShareFeedActivity.setPendingShareHandler(handler);
        Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), ShareFeedActivity_.class);
        // "type_open_ui" here versus "type_share" in shareFeed selects the activity's behaviour;
        // this variant does not set CLEAR_TOP.
        intent.putExtra("actionType", "type_open_ui");
        // The caller's extras are merged after actionType, so an "actionType" key in the bundle
        // would override it.
        if(bundle != null) {
            intent.putExtras(bundle);
        }
        ShareFeedActivity.setPendingMessage(pubData);
        getMicroApplicationContext().startActivity(getMicroApplicationContext().findTopRunningApp(), intent);
    }

    @Override
    public void shareFeed(SocialMediaMessage message, Bundle bundle, SocialSdkShareService.ShareResultHandler handler) {
        ShareFeedActivity.setPendingShareHandler(handler);
        Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), ShareFeedActivity_.class);
        intent.putExtra("actionType", "type_share");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if(bundle != null) {
            intent.putExtras(bundle);
        }
        ShareFeedActivity.setPendingMessage(message);
        getMicroApplicationContext().startActivity(getMicroApplicationContext().findTopRunningApp(), intent);
    }

    @Override
    public void shareMessageDirect(SocialMediaMessage message) {

        // Sends the share straight to the feed request path, with no UI shown.
        FeedRequest.Builder builder = new FeedRequest.Builder();
        builder.setContent(message.title).setHints(message.hints);
        builder.addExt(FeedHelper.REQUEST_EXT_KEY_APP_ID, message.appId);
        builder.addExt(FeedHelper.REQUEST_EXT_KEY_APP_ICON, message.appLogo);
        builder.addExt(FeedHelper.REQUEST_EXT_KEY_APP_NAME, message.appName);
        builder.addExt(FeedHelper.REQUEST_EXT_KEY_REQUEST_TYPE, TLRequestUtils.REQUEST_TYPE_SHARE);

        // Any non-null "notSaveLinkCache" value is reduced to the flag "1"; only its presence
        // counts.
        if(message.ext != null && message.ext.get("notSaveLinkCache") != null){
            builder.addExt("notSaveLinkCache", "1");
        }
        // SOURCE may be any object; it is stringified before being added.
        if(message.ext != null && message.ext.get("SOURCE") != null){
            builder.addExt("SOURCE", String.valueOf(message.ext.get("SOURCE")));
        }

        // The five monitor fields are copied only when a logMonitor is present.
        if (message.logMonitor != null) {
            builder.addExt(FeedHelper.MONITOR_CONTENT_ID, message.logMonitor.contentId);
            builder.addExt(FeedHelper.MONITOR_CONTENT_TYPE, message.logMonitor.contentType);
            builder.addExt(FeedHelper.MONITOR_CONTENT_SOURCE, message.logMonitor.contentSource);
            builder.addExt(FeedHelper.MONITOR_BIZ_LOG_MONITOR, message.logMonitor.bizLogMonitor);
            builder.addExt(FeedHelper.MONITOR_DT_LOG_MONITOR, message.logMonitor.dtLogMonitor);
        }

        // Appraise ext is added only when both action and target are non-empty; the scheme is
        // copied even if it is empty.
        if (!TextUtils.isEmpty(message.appraiseAction) && !TextUtils.isEmpty(message.appraiseTarget)) {
            builder.addExt(FeedHelper.REQUEST_EXT_KEY_APPRAISE_ACTION, message.appraiseAction);
            builder.addExt(FeedHelper.REQUEST_EXT_KEY_APPRAISE_TARGET, message.appraiseTarget);
            builder.addExt(FeedHelper.REQUEST_EXT_KEY_APPRAISE_SCHEME, message.appraiseScheme);
        }
        if (message.location != null) {
            builder.setLocationScheme(message.location.locationScheme).setAddress(message.location.locationName);
        }
        builder.setVisible(message.visible);
        builder.setVisibleRange(message.visibleRange);

        // Builds media entries by media type and executes inside each case; an unknown type sends
        // nothing at all.
        switch (message.mediaObject.type()) {
            case 2: {
                ImageObject imageObject = (ImageObject) message.mediaObject;
                // A single image uses its own declared width and height, not a computed size as in
                // convertImageObjects.
                builder.setType("image");
                List<MediaListInfo> infos = new ArrayList<>();
                MediaListInfo info;
                info = new MediaListInfo();
                info.setType("image");
                info.setSrc(imageObject.imageUrl);
                info.parseExt(imageObject.imageWidth, imageObject.imageHeight);
                infos.add(info);
                builder.setMediaListInfos(infos).build().execute();
                break;
            }
            case 3:{
                MultiImageObject multiImageObject = (MultiImageObject) message.mediaObject;
                builder.setType("image");
                List<MediaListInfo> infos = new ArrayList<MediaListInfo>();
                // One image entry per element, in list order, each sized from its declared width
                // and height.
                for(ImageObject imageObj : (Iterable<ImageObject>) multiImageObject.multiImages){
                    MediaListInfo info = new MediaListInfo();
                    info.setType("image");
                    info.setSrc(imageObj.imageUrl);
                    info.parseExt(imageObj.imageWidth, imageObj.imageHeight);
                    infos.add(info);
                }
                builder.setMediaListInfos(infos).build().execute();
                break;
            }
            case 4: {
                // The link thumbnail is the media src, while title, description and the URL
                // normalised by parseH5Scheme go into the entry's ext map.
                LinkObject linkObject = (LinkObject) message.mediaObject;
                builder.setType("link");
                List<MediaListInfo> infos = new ArrayList<>();
                MediaListInfo info;
                info = new MediaListInfo();
                info.setType("link");
                info.setSrc(linkObject.linkThumbUrl);
                HashMap<String, String> ext = new HashMap<>();
                ext.put("linkTitle", linkObject.linkTitle);
                ext.put("linkDesc", linkObject.linkDesc);
                ext.put("linkUrl", ShareUtils.parseH5Scheme(linkObject.linkUrl));
                info.setExt(ext);
                infos.add(info);
                builder.setMediaListInfos(infos).build().execute();
                break;
            }
            case 5:{
                AppraiseLinkObject appraiseLinkObject = (AppraiseLinkObject) message.mediaObject;

                // The feed type is "kbCommLink" while the media entry stays of type "link"; the
                // star value is sent as the score.
                builder.setType("kbCommLink");
                List<MediaListInfo> infos = new ArrayList<>();
                MediaListInfo info;
                info = new MediaListInfo();
                info.setType("link");
                info.setSrc(appraiseLinkObject.linkThumbUrl);
                HashMap<String, String> ext = new HashMap<>();
                ext.put("linkTitle", appraiseLinkObject.linkTitle);
                ext.put("linkDesc", appraiseLinkObject.linkDesc);
                ext.put("linkUrl", ShareUtils.parseH5Scheme(appraiseLinkObject.linkUrl));
                info.setExt(ext);
                // Target name and link are added as feed ext alongside the score.
                builder.addExt("appraiseTarget", appraiseLinkObject.targetName);
                builder.addExt("appraiseScheme", appraiseLinkObject.targetLink);
                infos.add(info);

                builder.setScore(appraiseLinkObject.starValue);
                builder.setMediaListInfos(infos).build().execute();

                break;
            }
            case 6:{
                AppraiseMultiImageObject appraiseMultiImageObject = (AppraiseMultiImageObject) message.mediaObject;
                // Same image entries as case 3, plus the star score and appraise target ext.
                builder.setType("kbCommImage");
                List<MediaListInfo> infos = new ArrayList<MediaListInfo>();
                for(ImageObject imageObj : (Iterable<ImageObject>) appraiseMultiImageObject.multiImages){
                    MediaListInfo info = new MediaListInfo();
                    info.setType("image");
                    info.setSrc(imageObj.imageUrl);
                    info.parseExt(imageObj.imageWidth, imageObj.imageHeight);
                    infos.add(info);
                }

                builder.setScore(appraiseMultiImageObject.starValue);
                builder.addExt("appraiseTarget", appraiseMultiImageObject.targetName);
                builder.addExt("appraiseScheme", appraiseMultiImageObject.targetLink);

                builder.setMediaListInfos(infos).build().execute();
                break;
            }
            case 10:{
                // Red envelope shares send two image entries that have the same source, plus the
                // share scheme and gift type as ext.
                RedEnvelopObject redEnvelopObject = (RedEnvelopObject) message.mediaObject;

                builder.setContent(message.title);
                builder.addExt("el_share_scheme",redEnvelopObject.linkUrl);
                builder.addExt("giftType",redEnvelopObject.giftType);
                builder.setType("kbCommImage");

                List<MediaListInfo> infos = new ArrayList<MediaListInfo>();
                MediaListInfo image = new MediaListInfo();
                image.setType("image");
                image.setSrc(redEnvelopObject.image);
                // If either dimension is 0, both are reset to 1008x348, and this writes back into
                // the message's own object; e.g. width 0, height 500 becomes 1008x348.
                if (redEnvelopObject.width == 0 || redEnvelopObject.height == 0) {
                    redEnvelopObject.width = 1008;
                    redEnvelopObject.height = 348;
                }
                image.parseExt(redEnvelopObject.width, redEnvelopObject.height);
                MediaListInfo image1 = new MediaListInfo();
                image1.setType("image");
                image1.setSrc(redEnvelopObject.image);
                if (redEnvelopObject.width == 0 || redEnvelopObject.height == 0) {
                    redEnvelopObject.width = 845;
                    redEnvelopObject.height = 347;
                }
                image1.parseExt(redEnvelopObject.width, redEnvelopObject.height);

                infos.add(image);
                infos.add(image1);
                // This last setType call decides the type sent, so the request goes out as
                // "envelope".
                builder.setType("envelope");
                builder.setMediaListInfos(infos);
                builder.build().execute();

                break;
            }
            default:
                break;
        }
    }
}
