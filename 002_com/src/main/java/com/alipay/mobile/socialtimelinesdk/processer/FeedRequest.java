/*
 * Builds, stores and publishes one social timeline post through a queued sender. Builder.build
 * turns its settings, the last known location and the mentioned contacts into a NewsfeedBriefInfo,
 * renders template data and wraps both in a local BaseCard with state 1; execute saves that card
 * and hands the request to ChatMsgSender, while reSend rebuilds and enqueues a request from a
 * stored card. uploadResource swaps local image paths or a single video source for cloud ids, and
 * sendMessage publishes the brief info over the LifeCircleService RPC and copies the server's
 * fields onto the card. onSucceed and onFail set the card's state to 0 or 2 and write it back; the
 * service handles are static, looked up on first use and shared by every request.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUploadRsp;
import com.alipay.mcomment.biz.lfc.rpc.LifeCircleService;
import com.alipay.mcomment.biz.lfc.rpc.vo.NewsfeedAddReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.NewsfeedRespVO;
import com.alipay.mcomment.common.service.facade.model.LocationInfo;
import com.alipay.mcomment.common.service.facade.model.NewsfeedBriefInfo;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.feed.MediaListInfo;
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.socialpersonal.SocialCardDBService;
import com.alipay.mobile.socialcommonsdk.api.sender.ChatMsgSender;
import com.alipay.mobile.socialcommonsdk.api.sender.request.BaseRequest;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialtimelinesdk.R;
import com.alipay.mobile.socialtimelinesdk.data.TimelineDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FeedRequest extends BaseRequest {

    private static final String TAG = "fq";

    /**
     * Static service handles, filled lazily on first use and then reused by all requests in the
     * process.
     */
    private static MultimediaImageService imageService;
    private static MultimediaVideoService videoService;

    private static LifeCircleService lifeCircleService;
    private static SocialCardDBService cardDbService;

    /**
     * Feed type values stored in briefInfo.type; build uses them to pick the card template and to
     * decide whether resources must be uploaded before the RPC.
     */
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_ENVELOPE = "envelope";
    public static final String TYPE_LINK = "link";
    public static final String TYPE_APPRAISE_LINK = "kbCommLink";
    public static final String TYPE_APPRAISE_IMAGE = "kbCommImage";
    public static final String TYPE_CROSS_VIDEO = "crossVideo";
    /**
     * Id of the user current when the request was created; every card DB write of this request is
     * keyed by it.
     */
    String     userId;
    /**
     * Local card shown in the timeline while the post is pending; its clientCardId equals
     * briefInfo.clientFeedId and serves as the request id.
     */
    BaseCard   card;
    NewsfeedBriefInfo briefInfo;
    String              templateData;
    /**
     * MediaListInfo entries; uploadResource rewrites their src in place from local path to cloud
     * id, so the later JSON of this list carries the uploaded ids.
     */
    List                mediaInfos = new ArrayList();
    /**
     * ContactAccount entries for mentioned users, kept so the template can be rendered again after
     * upload.
     */
    List                hints      = new ArrayList();

    /**
     * Private, so requests come only from Builder.build or Builder.reSend; the user id is read
     * once here.
     */
    private FeedRequest() {
        userId = BaseHelperUtil.obtainUserId();
    }

    /**
     * Null or empty gives false; otherwise a source counts as local when it starts with "/",
     * "file:" or "local", e.g. "/sdcard/a.jpg" is local while a cloud id not starting with those
     * prefixes is not.
     */
    static boolean isLocalPath(String src) {
        return TextUtils.isEmpty(src) ? false : src.startsWith("/") || src.startsWith("file:")
                || src.startsWith("local");
    }

    /**
     * True for a non-empty source without "|"; a value such as "a|b" is false, and uploadResource
     * treats such a video as needing no upload.
     */
    static boolean isSingleSource(String src) {
        return !TextUtils.isEmpty(src) && !src.contains("|");
    }

    /**
     * The comparison is inclusive, so the request still reports that it may retry when mTriedCount
     * equals mMaxTryCount.
     */
    @Override
    public boolean canRetry() {
        if (mTriedCount <= mMaxTryCount) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Collects the post's settings; hints and media default to empty lists, visible, spreadRange
     * and score default to 0, and ext stays null until addExt is called.
     */
    public static class Builder {
        private List  hints      = new ArrayList();
        private List  mediaListInfos = new ArrayList();
        private String type;                        //发布的信息类别
        private String aid;										//业务标记
        private Map    ext;                         //扩展字段
        private String content;                     //发布的文字内容
        private int    visible;
        private int    spreadRange;
        private String locationName;
        private String locationScheme;
        private String activityName;                // 活动名
        private String activityAddress;             // 活动地址
        private List   visibleRange;                //可见范围
        private double score;

        /**
         * Creates the map on first use; a repeated key replaces the earlier value.
         */
        public Builder addExt(String key, String value) {
            if (null == ext) {
                ext = new HashMap();
            }
            ext.put(key, value);
            return this;
        }

        /**
         * Produces a request that is not yet stored or queued; call execute on the result to save
         * its card and send it.
         */
        public FeedRequest build() {
            MediaListInfo firstMediaInfo;

            // A video whose first media size has a larger first value than second becomes
            // crossVideo, e.g. size [1920, 1080] gives crossVideo while [720, 1280] or a square
            // stays video; an empty media list leaves the type unchanged.
            if (TextUtils.equals(type, TYPE_VIDEO) && mediaListInfos.size() > 0) {
                firstMediaInfo = (MediaListInfo) mediaListInfos.get(0);

                if (firstMediaInfo.getSize()[0] > firstMediaInfo.getSize()[1]) {
                    type = TYPE_CROSS_VIDEO;
                } else {
                    type = TYPE_VIDEO;
                }
            }

            FeedRequest request = new FeedRequest();
            NewsfeedBriefInfo briefInfo = new NewsfeedBriefInfo();
            // This generated id becomes the card's clientCardId and later the request id, tying
            // the card, the request and the server reply together.
            briefInfo.clientFeedId = FeedHelper.generateId();
            briefInfo.type = type;
            briefInfo.aid = aid;
            briefInfo.ext = ext;
            briefInfo.content = content;
            briefInfo.visible = visible;
            briefInfo.spreadRange = spreadRange;
            briefInfo.locationName = locationName;
            briefInfo.locationScheme = locationScheme;
            briefInfo.activityName = activityName;
            briefInfo.activityAddress = activityAddress;
            briefInfo.visibleRange = visibleRange;
            briefInfo.withMe = new ArrayList();
            briefInfo.createTime = System.currentTimeMillis();
            briefInfo.userId = BaseHelperUtil.obtainUserId();
            // The cast truncates, so a score of 4.9 is sent as 4.
            briefInfo.score = (int) score;
            // set lbs
            double lat = 1D;
            double lon = 1D;
            // The location service is looked up on every build rather than cached like the other
            // services.
            LBSLocationManagerService locationManagerService = (LBSLocationManagerService) LauncherApplicationAgent
                    .getInstance().getMicroApplicationContext()
                    .findServiceByInterface(LBSLocationManagerService.class.getName());

            // The lookup asks for an address with reverse-geocode level 5, so the fix can carry an
            // adCode.
            LBSLocationRequest lbsLocationRequest = new LBSLocationRequest();
            lbsLocationRequest.setBizType("android_social_feedRequest");
            lbsLocationRequest.setNeedAddress(true);
            lbsLocationRequest.setReGeoLevel(5);
            LBSLocation lastLocation = locationManagerService.getLastKnownLocation(lbsLocationRequest);
            LocationInfo locationInfo = new LocationInfo();

            if (lastLocation != null) {
                lat = lastLocation.getLatitude();
                lon = lastLocation.getLongitude();
                locationInfo.adCode = lastLocation.getAdCode();
            } else {
                locationInfo.adCode = "";
            }

            locationInfo.lat = lat;
            locationInfo.lon = lon;

            briefInfo.locationInfo = locationInfo;
            // Media is serialized here with its sources as given, usually local paths;
            // onResourceUploaded serializes it again once the sources are cloud ids.
            briefInfo.mediaList = JSONObject.toJSONString(mediaListInfos);

            Iterator iterator = hints.iterator();
            ContactAccount account;

            // Each hint is cast to ContactAccount and stored as "userId,loginId" in withMe.
            while (iterator.hasNext()) {
                account = (ContactAccount) iterator.next();
                briefInfo.withMe.add(account.getUserId() + "," + account.getLoginId());
            }

            // The request receives the same media list object the builder holds, so src changes
            // made during upload are seen through both references.
            request.mediaInfos = this.mediaListInfos;
            request.hints = hints;
            // Null if rendering throws, since convertTemplateData catches the failure and logs it.
            request.templateData = convertTemplateData(briefInfo, mediaListInfos, hints);

            BaseCard card = new BaseCard();
            card.createTime = System.currentTimeMillis();
            // State 1 marks the card as being sent; onSucceed sets it to 0 and onFail to 2.
            card.state = 1;
            card.templateId = FeedHelper.getTemplateId(briefInfo.type);
            card.templateData = request.templateData;
            card.clientCardId = briefInfo.clientFeedId;
            request.card = card;
            request.briefInfo = briefInfo;

            // The brief info JSON is stored under newsFeedBriefInfo only when the new card has no
            // ext map yet; reSend reads that key back to rebuild the request.
            Map extMap = request.card.getAndParseExtMap();

            if (extMap == null) {
                extMap = new HashMap();
                extMap.put("newsFeedBriefInfo", JSONObject.toJSONString(briefInfo));
            }

            request.card.parseExtToJson(extMap);

            // Text, envelope, link, kbCommImage and kbCommLink posts go straight to the RPC;
            // image, video, crossVideo and any other type are marked as needing the upload step
            // first.
            if (!TextUtils.equals(request.briefInfo.type, TYPE_TEXT)
                    && !TextUtils.equals(request.briefInfo.type, TYPE_ENVELOPE)
                    && !TextUtils.equals(request.briefInfo.type, TYPE_LINK)
                    && !TextUtils.equals(request.briefInfo.type, TYPE_APPRAISE_IMAGE)
                    && !TextUtils.equals(request.briefInfo.type, TYPE_APPRAISE_LINK)) {
                request.isSendDirect = false;
            } else {
                request.isSendDirect = true;
            }

            return request;
        }

        /**
         * Ignores the builder's own fields and restores everything from the card's stored
         * newsFeedBriefInfo, so hints start empty and templateData stays null unless an upload
         * completes.
         */
        public FeedRequest reSend(BaseCard card) {
            boolean sendDirect = true;
            FeedRequest request = new FeedRequest();
            card.state = 1;
            request.card = card;
            request.briefInfo = JSONObject.parseObject(request.card
                    .getFeedExtInfo("newsFeedBriefInfo"), NewsfeedBriefInfo.class);
            request.mediaInfos = JSONObject.parseArray(request.briefInfo.mediaList,
                    MediaListInfo.class);
            Iterator iterator;
            MediaListInfo mediaInfo;
            // Direct sending stays on when the media list is null or holds only already-uploaded
            // sources.
            if (request.mediaInfos != null) {
                iterator = request.mediaInfos.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    mediaInfo = (MediaListInfo) iterator.next();

                    // The first image still on a local path, or video with a single source, forces
                    // the upload step and ends the scan.
                    if (TYPE_IMAGE.equals(mediaInfo.getType()) && isLocalPath(mediaInfo.getSrc())) {
                        sendDirect = false;
                        break;
                    }

                    if ((TYPE_VIDEO.equals(mediaInfo.getType()) || TYPE_CROSS_VIDEO.equals(mediaInfo.getType()))
                            && isSingleSource(mediaInfo.getSrc())) {
                        sendDirect = false;
                        break;
                    }
                }
            }

            request.isSendDirect = sendDirect;

            // The card, reset to state 1 above, is written back so the timeline shows it as
            // sending again.
            getCardDbService().updateCard(request.userId, request.card, true, false);
            getCardDbService().updateFriendFeed(request.card);
            // Unlike build, reSend enqueues the request itself, using the card's clientCardId as
            // request id.
            request.setRequestId(request.card.clientCardId);
            ChatMsgSender.getInstance().add(request);

            SocialLogger.info(FeedRequest.TAG, new StringBuilder().append("动态手动重试 ")
                    .append(request.card.clientCardId).append(" 类型").append(request.card.templateId)
                    .toString());

            return request;
        }

        public Builder setActivityAddress(String activityAddress) {
            this.activityAddress = activityAddress;
            return this;
        }

        public Builder setActivityName(String activityName) {
            this.activityName = activityName;
            return this;
        }

        public Builder setAddress(String adressName) {
            this.locationName = adressName;
            return this;
        }

        public Builder setAid(String aid) {
            this.aid = aid;
            return this;
        }

        /**
         * Null or empty content is ignored and keeps any earlier value; other content is trimmed.
         */
        public Builder setContent(String content) {
            if (!TextUtils.isEmpty(content)) {
                this.content = content.trim();
            }

            return this;
        }

        /**
         * A null list is replaced by an empty one so build can iterate hints without a null check.
         */
        public Builder setHints(List hints) {
            if (hints == null) {
                hints = new ArrayList();
            }

            this.hints = hints;
            return this;
        }

        public Builder setLocationScheme(String locationScheme) {
            this.locationScheme = locationScheme;
            return this;
        }

        /**
         * The list is used as given; build passes this same object to the request.
         */
        public Builder setMediaListInfos(List list) {
            this.mediaListInfos = list;
            return this;
        }

        public Builder setScore(double score) {
            this.score = score;
            return this;
        }

        public Builder setSpreadRange(int spreadRange) {
            this.spreadRange = spreadRange;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setVisible(int visible) {
            this.visible = visible;
            return this;
        }

        /**
         * A null range is stored as an empty list.
         */
        public Builder setVisibleRange(List visibleRange) {
            if (visibleRange == null) {
                visibleRange = new ArrayList();
            }

            this.visibleRange = visibleRange;
            return this;
        }
    }  //end of Builder

    /**
     * Lazy lookup of the card DB service; the local variable shadows the static field, hence the
     * qualified assignment.
     */
    private static SocialCardDBService getCardDbService() {
        if (cardDbService == null) {
            MicroApplicationContext microAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
            SocialCardDBService cardDbService = (SocialCardDBService) microAppContext
                    .findServiceByInterface(SocialCardDBService.class.getName());

            FeedRequest.cardDbService = cardDbService;
        }

        return cardDbService;
    }

    /**
     * Saves the new card both as a friend feed and as a card, then queues the request under the
     * card's client id.
     */
    public FeedRequest execute() {
        boolean flag = true;
        getCardDbService().saveFriendsFeeds(card, flag);
        getCardDbService().saveCard(userId, card, flag);
        setRequestId(card.clientCardId);
        SocialLogger.info(TAG, new StringBuilder().append("新动态开始发送 ")
                .append(card.clientCardId).append(" 类型").append(card.bizType).toString());
        ChatMsgSender.getInstance().add(this);
        return this;
    }

    /**
     * Logs and reports the failure with the feed type and media count (0 when the list is null),
     * then marks the card state 2 and writes it back.
     */
    public void onFail(String reason) {
        SocialLogger.info(TAG, new StringBuilder().append("动态 ").append(briefInfo.clientFeedId)
                .append("失败 ").append(reason).toString());

        HashMap ext = new HashMap();
        ext.put("type", briefInfo.type);
        ext.put("mediaSize", String.valueOf(mediaInfos == null ? 0 : mediaInfos.size()));
        ErrorReporter.mtBizReport("BIZ_tl", "100001", reason, ext);

        card.state = 2;
        // Refreshes the stored brief info so a later reSend sees its latest contents, including
        // cloud ids from any completed upload.
        card.getAndParseExtMap().put("newsFeedBriefInfo", JSONObject.toJSONString(briefInfo));
        getCardDbService().updateFriendFeed(card);
        getCardDbService().updateCard(userId, card, true, false);

        // Envelope posts raise one more report of their own.
        if (TYPE_ENVELOPE.equals(briefInfo.type)) {
            ErrorReporter.mtBizReport("BIZ_SOCIALF", "RED_ENVELOPE_SHARE", "1001", null);
        }

        onFinish();
    }

    /**
     * 资源全部上传成功后回调
     */
    public void onResourceUploaded() {
        // Marks resources as uploaded and serializes the media list again, now holding cloud ids,
        // so both the RPC payload and the re-rendered template use the uploaded sources.
        boolean uploaded = true;
        SocialLogger.info(TAG, new StringBuilder().append("动态 ")
                .append(briefInfo.clientFeedId).append("资源上传成功").toString());
        isResourceUploaded = uploaded;
        briefInfo.mediaList = JSONObject.toJSONString(mediaInfos);
        this.templateData = convertTemplateData(briefInfo, mediaInfos, hints);
        card.templateData = this.templateData;

        getCardDbService().updateFriendFeed(card);
        // Writes the card with its new templateData so the pending post shows the uploaded media.
        getCardDbService().updateCard(userId, card, uploaded, false);
    }

    /**
     * A canceled request only finishes and leaves the card as it is.
     */
    public void onSucceed() {
        boolean flag = true;
        if (isCanceled()) {
            onFinish();
        } else {
            // State 0 marks the post as published; the brief info stored in the card ext map is
            // refreshed before both DB writes.
            card.state = 0;
            card.getAndParseExtMap().put("newsFeedBriefInfo", JSONObject.toJSONString(briefInfo));
            getCardDbService().updateFriendFeed(card);
            getCardDbService().updateCard(userId, card, flag, false);


            // Built-in text used when reading the bundle's string resource throws.
            String fromName = "你发布了新动态";
            try {
                fromName = AlipayApplication.getInstance().getBundleContext()
                        .getResourcesByBundle("android-phone-wallet-socialtimelinesdk")
                        .getString(R.string.friend_feed_session_my_life);
            } catch (Exception e) {
                SocialLogger.error(TAG, e);
            }

            TimelineDataManager timelineDataManager = TimelineDataManager.getInstance();
            long createTime = card.createTime;
            // Updates the feed session entry with the localized text and the card's create time,
            // which sendMessage has already replaced with the server's value.
            timelineDataManager.updateFeedSessionMsg(1, -9999, fromName, null, null, createTime, -1, flag);
            onFinish();
        }
    }

    @Override
    public boolean sendMessage() {
        try {
            SocialLogger.info(TAG, new StringBuilder().append("动态 ")
                    .append(briefInfo.clientFeedId).append("开始发送RPC").toString());
            NewsfeedAddReqVO reqVO = new NewsfeedAddReqVO();
            reqVO.newsfeed = briefInfo;

            // Each ext entry is logged at debug level; a null or empty ext map skips this.
            if (briefInfo.ext != null && briefInfo.ext.isEmpty() == false){
                Iterator keyIterator = briefInfo.ext.keySet().iterator();
                while(keyIterator.hasNext()) {
                    String key = (String)keyIterator.next();
                    SocialLogger.debug(TAG,"发布rpc的ext k:v="+key+":"+briefInfo.ext.get(key));
                }
            }

            // The RPC proxy is created once and cached in the static field.
            if (lifeCircleService == null) {
                MicroApplicationContext microAppContext = AlipayApplication.getInstance()
                        .getMicroApplicationContext();
                RpcService rpcService = (RpcService) microAppContext
                        .findServiceByInterface(RpcService.class.getName());
                Class serviceClass = LifeCircleService.class;
                lifeCircleService = (LifeCircleService) rpcService.getRpcProxy(serviceClass);

            }

            NewsfeedRespVO respVO = lifeCircleService.publishNewsfeed(reqVO);

            // Only a reply whose resultStatus is "100" counts as success; a null reply or any
            // other status goes to onFail.
            if (respVO != null && TextUtils.equals("100", respVO.resultStatus)) {
                SocialLogger.info(TAG, new StringBuilder().append("动态 ")
                        .append(briefInfo.clientFeedId).append("发送消息成功").toString());
                // Server id and times are copied first; createTime is then overwritten by the feed
                // card's own createTime if one is returned.
                card.bizNo = respVO.serverId;
                card.createTime = respVO.gmtCreate;
                card.lastModifyTime = respVO.gmtModify;
                card.state = 0;

                // A successful status without a feedCard is treated as a failure, so onFail sets
                // the state to 2 after it was set to 0 just above.
                if (respVO.feedCard == null) {
                    onFail("miss feedCard");
                    return false;
                }
                // The server's template data and ids replace the locally rendered card contents.
                card.templateData = respVO.feedCard.templateData;
                card.templateId = respVO.feedCard.templateId;
                card.createTime = respVO.feedCard.createTime;
                card.sceneCode = respVO.feedCard.sceneCode;
                card.bizType = respVO.feedCard.bizType;
                card.bizNo = respVO.feedCard.bizNo;

                onSucceed();
            } else {
                SocialLogger.info(TAG, new StringBuilder().append("动态 ")
                        .append(briefInfo.clientFeedId).append("消息发送失败，服务器报错")
                        .toString());
                onFail(respVO != null ? respVO.resultStatus : null);
            }
        } catch (RpcException ex) {
            SocialLogger.info(TAG, new StringBuilder().append("动态 ")
                    .append(briefInfo.clientFeedId).append("网络异常，重试去了").toString());
            retry();
            return true;
        }
        // Success, server errors and a missing feedCard all return false; only the retry path
        // above returns true.
        return false;
    }

    @Override
    public boolean uploadResource() {
        boolean isSucc = true;
        // Requests that send directly skip uploading and report success.
        if (isDirectSend()) {
            return true;
        }

        // Image posts upload each local source in turn; sources that are not local paths are
        // skipped, so a retry uploads only what is still local.
        if (TYPE_IMAGE.equals(briefInfo.type)) {
            SocialLogger.info(TAG, new StringBuilder().append("动态 ")
                    .append(briefInfo.clientFeedId).append("上传图片开始").toString());
            if (imageService == null) {
                MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
                        .getMicroApplicationContext();
                MultimediaImageService imageSvc = (MultimediaImageService) microApplicationContext
                        .findServiceByInterface(MultimediaImageService.class.getName());
                imageService = imageSvc;
            }

            MultimediaImageService multimediaImageService = imageService;
            Iterator iterator = mediaInfos.iterator();

            while (iterator.hasNext()) {
                MediaListInfo mediaInfo = (MediaListInfo) iterator.next();

                if (isLocalPath(mediaInfo.getSrc())) {
                    APMultimediaTaskModel taskModel = null;
                    int width = mediaInfo.parseMediaInfoExt().getW();
                    int height = mediaInfo.parseMediaInfoExt().getH();
                    boolean isLongImg = false;
                    boolean isWideImg = false;
                    float ratio = 0;
                    // A width or height of 0 or less leaves ratio 0 with neither flag set, so the
                    // image takes the normal upload.
                    if (height <= 0 || width <= 0) {
                        ratio = 0;
                    } else {
                        // Ratio is width over height: 1080x2400 gives 0.45 and counts as long,
                        // 3000x1000 gives 3.0 and counts as wide, and 1000x800 gives 1.25 and
                        // takes the normal upload.
                        ratio = (float) width / height;
                        if (ratio < 0.5f) {
                            isLongImg = true;
                        } else if (ratio > 2.0f) {
                            isWideImg = true;
                        }
                    }

                    if (isLongImg || isWideImg) {
                        // Long and wide images go through uploadOriginalImage; other images use a
                        // synchronous APImageUpRequest.
                        taskModel = multimediaImageService.uploadOriginalImage(
                                mediaInfo.getSrc(), true, null, MultiCleanTag.ID_TIMELINE);
                    } else {
                        APImageUpRequest upRequest = new APImageUpRequest();
                        upRequest.isSync = true;
                        upRequest.path = mediaInfo.getSrc();
                        taskModel = multimediaImageService.uploadImage(upRequest,
                                MultiCleanTag.ID_TIMELINE);
                    }

                    // A missing task model or empty cloud id counts as a failure; the loop
                    // continues with the remaining images.
                    if (taskModel != null
                            && !TextUtils.isEmpty(taskModel.getCloudId())) {
                        SocialLogger.info(TAG, new StringBuilder().append("动态 ")
                                .append(briefInfo.clientFeedId).append("图片上传成功 ")
                                .append(mediaInfo.getSrc()).toString());
                        mediaInfo.setSrc(taskModel.getCloudId());
                    } else {
                        SocialLogger.info(TAG, new StringBuilder().append("动态 ")
                                .append(briefInfo.clientFeedId).append("有一张图片上传失败 ")
                                .append(mediaInfo.getSrc()).toString());
                        isSucc = false;
                    }
                }
            }

            // onResourceUploaded runs only when every local image got a cloud id, including the
            // case where none were local.
            if (isSucc) {
                onResourceUploaded();
            }

        } else {
            // Only the first media entry is considered for video and crossVideo posts.
            if (TYPE_VIDEO.equals(briefInfo.type)
                    || TYPE_CROSS_VIDEO.equals(briefInfo.type)) {
                // A source with "|" is treated as already uploaded; the call reports success
                // without calling onResourceUploaded.
                if (!isSingleSource(((MediaListInfo) mediaInfos.get(0)).getSrc())) {
                    SocialLogger.info(TAG, new StringBuilder().append("动态 ")
                            .append(briefInfo.clientFeedId).append("视频无需上传，直接发送").toString());
                    isSucc = true;
                } else {
                    boolean isShortVideo = false;
                    // The video counts as short only when its ext holds "videoShoot" under the
                    // video biz channel key.
                    if (((MediaListInfo) mediaInfos.get(0)).getExt() != null
                            && TextUtils.equals((CharSequence) ((MediaListInfo) mediaInfos.get(0)).getExt().get(
                            FeedHelper.REQUEST_EXT_KEY_VIDEO_BIZ_CHANNEL), "videoShoot")) {
                        isShortVideo = true;
                    }
                    SocialLogger.info(TAG, new StringBuilder().append("动态 ")
                            .append(briefInfo.clientFeedId).append("上传视频开始 ")
                            .append(((MediaListInfo) mediaInfos.get(0)).getSrc()).append(" 是否为短视频类型 ")
                            .append(isShortVideo).toString());
                    APVideoUploadRsp uploadRsp = null;
                    // 上传视频
                    if (isShortVideo) {
                        uploadRsp = getVideoService().uploadShortVideoSync(((MediaListInfo) mediaInfos.get(0)).getSrc(), null,
                                MultiCleanTag.ID_TIMELINE);
                    } else {
                        uploadRsp = getVideoService().uploadAlbumVideoSync(((MediaListInfo) mediaInfos.get(0)).getSrc(), null,
                                MultiCleanTag.ID_TIMELINE);
                    }

                    // The returned mId replaces the local source before the post is re-serialized
                    // and its card updated.
                    if (uploadRsp != null
                            && !TextUtils.isEmpty(uploadRsp.mId)) {
                        ((MediaListInfo) mediaInfos.get(0)).setSrc(uploadRsp.mId);
                        onResourceUploaded();
                    } else {
                        SocialLogger.info(TAG, new StringBuilder().append("动态 ")
                                .append(briefInfo.clientFeedId).append("上传视频失败 ")
                                .append(((MediaListInfo) mediaInfos.get(0)).getSrc()).toString());
                        isSucc = false;
                    }
                }

            } else {
                // Types not handled here fall back to the base request's upload step.
                isSucc = super.uploadResource();
            }
        }
        return isSucc;
    }

    /**
     * Lazy lookup of the video service, cached in the static field after the first call.
     */
    private static MultimediaVideoService getVideoService() {
        if (videoService == null) {
            MicroApplicationContext microAppContext = AlipayApplication.getInstance()
                    .getMicroApplicationContext();
            MultimediaVideoService service = (MultimediaVideoService) microAppContext
                    .findServiceByInterface(MultimediaVideoService.class.getName());
            videoService = service;
        }
        return videoService;
    }

    /**
     * Renders template data through FeedHelper; any Throwable is logged and null is returned, so
     * callers get null when rendering fails.
     */
    static String convertTemplateData(NewsfeedBriefInfo briefInfo, List mediaListInfos, List hints) {
        String templateData = null;
        try {
            templateData = FeedHelper.buildTemplateData(briefInfo, mediaListInfos, hints);
        } catch (Throwable t) {
            SocialLogger.error(TAG, "convertTemplateData ", t);

        }
        return templateData;
    }
}
