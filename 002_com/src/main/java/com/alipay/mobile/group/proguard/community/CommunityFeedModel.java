/*
 * Builds and sends community RPC requests for publishing, deleting, refining and querying feeds,
 * for sharing, and for querying a community. Each request goes through RpcRunner.runWithProcessor
 * with a shared run config, a task that makes the call, a subscriber that passes outcomes to an
 * RpcCallback2, and a result processor that decides success. Before a publish call, the feed and
 * its card are recorded in the community's disk-cached PendingFeeds. The call then runs in a
 * PublishFeedRunnable on a supplied executor, and the publish subscriber later updates or clears
 * that cached entry. The static RPC proxy is resolved once and shared by every model.
 */
package com.alipay.mobile.group.proguard.community;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.group.util.CommunityLocationHelper;
import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobile.group.proguard.presenter.ShareMenuItem;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.share.inner.TopicObject;
import com.alipay.mobile.personalbase.share.inner.VideoObject;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.model.AppInfo;
import com.alipay.mobilecommunity.common.service.rpc.model.COMLocationInfo;
import com.alipay.mobilecommunity.common.service.rpc.req.DeletFeedReq;
import com.alipay.mobilecommunity.common.service.rpc.req.PublishFeedReq;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryCommunityReq;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryFeedsReq;
import com.alipay.mobilecommunity.common.service.rpc.req.RefineFeedReq;
import com.alipay.mobilecommunity.common.service.rpc.req.ShareCommunityReq;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Feed model
 * */
public final class CommunityFeedModel {
    /**
     * Bound to the main looper, so runnables posted by publishFeed run on the UI thread whatever
     * thread the caller is on.
     */
    private static Handler mainHandler;
    /**
     * Filled lazily by getHybridRpc. deleteFeed and JoinCommunityTask read this field directly, so
     * it holds null until getHybridRpc has run, for example through the constructor.
     */
    public static CommunityHybridPbRpc hybridRpc;
    /**
     * Silent loading with no flow tip on empty results. PublishFeedRunnable reads this same
     * instance, so changing it also changes background publishes.
     */
    public static RpcRunConfig silentConfig = new RpcRunConfig();
    /**
     * Shows the flow tip when a result is empty. queryCommunity chooses it when showLoading is
     * false.
     */
    private static RpcRunConfig tipConfig = new RpcRunConfig();
    /**
     * No flow tip on empty, with the default loading mode. refineFeed uses it.
     */
    private static RpcRunConfig quietConfig = new RpcRunConfig();
    private static final BaseRpcResultProcessor refineProcessor;
    private static BaseRpcResultProcessor feedsProcessor;
    private static BaseRpcResultProcessor deleteFeedProcessor;
    private static BaseRpcResultProcessor shareProcessor;
    /**
     * Package-visible so that PublishFeedRunnable can hand it to RpcRunner.
     */
    static final BaseRpcResultProcessor publishProcessor = new PublishFeedResultProcessor();
    public final DiskLruCacheService cache; // 磁盘缓存
    public BaseRpcResultProcessor primaryProcessor = new JoinCommunityResultProcessor(this);
    public BaseRpcResultProcessor secondaryProcessor = new PbResultProcessor(this);
    /**
     * Built with this model, which is why queryCommunity is an instance method while the other
     * requests are static.
     */
    private BaseRpcResultProcessor queryProcessor = new QueryCommunityResultProcessor(this);

    static {
        tipConfig.showFlowTipOnEmpty = true;
        quietConfig.showFlowTipOnEmpty = false;
        silentConfig.showFlowTipOnEmpty = false;
        // Only silentConfig changes loadingMode. tipConfig and quietConfig keep the RpcRunConfig
        // default.
        silentConfig.loadingMode = LoadingMode.SILENT;
        feedsProcessor = new QueryFeedsResultProcessor();
        deleteFeedProcessor = new DeleteFeedResultProcessor2();
        refineProcessor = new RefineFeedResultProcessor();
        mainHandler = new Handler(Looper.getMainLooper());
        shareProcessor = new ShareCommunityResultProcessor();
    }

    /**
     * Resolves the shared proxy eagerly, so the paths that read hybridRpc directly find it set
     * once any model exists.
     */
    public CommunityFeedModel(DiskLruCacheService cache) {
        this.cache = cache;
        getHybridRpc();
    }


    /**
     * Builds a PublishFeedReq from the pending feed and records the feed and its card in the
     * community's PendingFeeds. It then schedules the RPC on threadPoolExecutor. When an image or
     * video post has no media list, it skips the RPC and posts a NullCallbackRunnable to the main
     * thread instead. Returns the card from the timeline service, or null when that service does
     * not return a BaseCard.
     */
    public static BaseCard publishFeed(ActivityResponsable responsable, String serverId, PendingFeed feed, String mediaList, RpcCallback2 callback, String communityId, SocialSdkTimelinePublishService timelinePublishService, ThreadPoolExecutor threadPoolExecutor, CommunityHybridPbRpc communityHybridPbRpc, DiskLruCacheService diskLruCacheService) {
        // Set to 0 only when the request will not be sent. It decides the card state further down.
        int i = 1;
        GroupUtil.requireParams(feed, feed.message, timelinePublishService, threadPoolExecutor);

        SocialMediaMessage socialMediaMessage = feed.message;
        PublishFeedReq publishFeedReq = new PublishFeedReq();
        long currentTimeMillis = System.currentTimeMillis();
        // Kept so that createTime comes from the suffix of a caller-supplied id, and from the
        // clock when the id is generated here.
        boolean isEmpty = TextUtils.isEmpty(serverId);
        if (isEmpty) {
            // A generated id uses the same timestamp that later becomes the card's createTime.
            serverId = GroupUtil.generateClientId(currentTimeMillis);
        }

        // 写入分享短语
        if (feed.phrase != null) {
            publishFeedReq.phrase = feed.phrase;
        }

        // 分享来源
        String sourceId = feed.sourceId;
        // Collects optional extras: sourceId, and biz_channel for videos. It is serialized into
        // extend only when it has at least one entry.
        JSONObject extendObject = new JSONObject();
        if (!TextUtils.isEmpty(sourceId)) {
            extendObject.put("sourceId", feed.sourceId);
        }

        // 应用信息
        publishFeedReq.appInfo = new AppInfo();
        publishFeedReq.appInfo.appIcon = socialMediaMessage.appLogo;
        publishFeedReq.appInfo.appId = socialMediaMessage.appId;
        publishFeedReq.appInfo.appName = socialMediaMessage.appName;
        publishFeedReq.clientFeedId = serverId;
        publishFeedReq.communityId = communityId;

        // 话题ID
        String topicId = feed.topicId;
        if (!TextUtils.isEmpty(topicId)) {
            publishFeedReq.topicId = topicId;
        }

        // 内容
        publishFeedReq.content = socialMediaMessage.title;

        int type = socialMediaMessage.mediaObject.type();
        publishFeedReq.type = GroupUtil.getContentType(type);

        // 地理位置
        if (socialMediaMessage.location != null) {
            publishFeedReq.locationInfo = new COMLocationInfo();
            publishFeedReq.locationInfo.lat = socialMediaMessage.location.latitude;
            publishFeedReq.locationInfo.lon = socialMediaMessage.location.longitude;
            publishFeedReq.locationName = socialMediaMessage.location.locationName;
            publishFeedReq.locationScheme = socialMediaMessage.location.locationScheme;
        }

        // Topic转换
        List arrayList = new ArrayList();
        if (socialMediaMessage.topics != null) {
            Iterator<TopicObject> it = socialMediaMessage.topics.iterator();
            while (it.hasNext()) {
                TopicObject next = it.next();
                if (next.isSelected) {
                    arrayList.add(next.topicId);
                }
            }
        }
        publishFeedReq.topicIds = arrayList;

        publishFeedReq.realLocation = new COMLocationInfo();
        // realLocation is filled by CommunityLocationHelper and is separate from the user-chosen
        // location above.
        CommunityLocationHelper.fillLocation(publishFeedReq.realLocation);
        // Null, an empty string, "[]" and "{}" all count as no media. In those cases mediaList
        // stays unset on the request.
        boolean empty = TextUtils.isEmpty(mediaList) || "[]".equals(mediaList) || "{}".equals(mediaList);
        if (!empty) {
            publishFeedReq.mediaList = mediaList;
        }
        String reqCommunityId = publishFeedReq.communityId;
        DiskLruCacheService saveService = diskLruCacheService;
        // Pending feeds cached for this community. When load returns null, nothing is recorded,
        // but the card is still built and returned.
        PendingFeeds load = PendingFeeds.load(reqCommunityId, diskLruCacheService);
        if (load != null) {
            String clientFeedId = publishFeedReq.clientFeedId;
            // Recorded under clientFeedId together with the topic, phrase and source, so the
            // publish task and subscriber can find it by that id.
            PendingFeed pendingFeed = new PendingFeed(socialMediaMessage, topicId, publishFeedReq.phrase, sourceId);
            GroupUtil.requireParams(clientFeedId, pendingFeed);
            load.feeds.put(clientFeedId, pendingFeed);
            load.ids.add(clientFeedId);
        }

        // For type 11 with a VideoObject, the rotation is folded into the size. Width 1920, height
        // 1080 and rotation 90 give 90 % 180 = 90, so the result is width 1080, height 1920 and
        // rotation 0. Rotation 180 keeps 1920 by 1080. This runs before convertToBaseCard, so the
        // card sees the normalized size.
        if (type == 11 && (socialMediaMessage.mediaObject instanceof VideoObject)) {
            VideoObject videoObject = (VideoObject) socialMediaMessage.mediaObject;
            boolean upright = videoObject.videoRotation % 180 == 0;
            int width = upright ? videoObject.videoWidth : videoObject.videoHeight;
            int height = upright ? videoObject.videoHeight : videoObject.videoWidth;
            videoObject.videoWidth = width;
            videoObject.videoHeight = height;
            videoObject.videoRotation = 0;
            if (!TextUtils.isEmpty(videoObject.videoType)) {
                extendObject.put("biz_channel", videoObject.videoType);
            }
        }

        if (extendObject.size() > 0) {
            publishFeedReq.extend = extendObject.toJSONString();
        }

        int parseInt;
        int line = 0;
        // parseInt becomes 1 for the content types "video" and "image", as mapped by
        // GroupUtil.getContentType from the media type.
        if ("video".equals(publishFeedReq.type) || "image".equals(publishFeedReq.type)) {
            parseInt = 1;
        } else {
            parseInt = 0;
        }
        // 图片或视频缺少媒体列表时不发送请求
        if (empty && parseInt != 0) {
            // Marks a media post that has no media list. This suppresses the RPC and the card's
            // sending state.
            line = 1;
        }
        if (line != 0) {
            i = 0;
        }
        Object convertToBaseCard = timelinePublishService.convertToBaseCard(socialMediaMessage);
        BaseCard baseCard = null;
        if (convertToBaseCard instanceof BaseCard) {
            baseCard = (BaseCard) convertToBaseCard;
            baseCard.clientCardId = serverId;
            baseCard.bizNo = serverId;
            // State 1 when the request will be sent, and 2 otherwise. 2 is also the value the
            // publish failure paths write.
            baseCard.state = i != 0 ? 1 : 2;
            try {
                if (!isEmpty) {
                    // For a caller-supplied id, createTime is the numeric suffix from
                    // GroupUtil.getIdSuffix. A non-numeric suffix lands in the catch below and
                    // keeps the current time.
                    currentTimeMillis = Long.parseLong(GroupUtil.getIdSuffix(serverId));
                }
                baseCard.createTime = currentTimeMillis;
            } catch (NumberFormatException e) {
                LogCatLog.e("HomeModel", e);
                baseCard.createTime = currentTimeMillis;
            }
            if (load != null) {
                // The card is added only when both the card and the pending list exist. It is then
                // saved with the feed in the single save below.
                load.addCard(new PendingCard(baseCard, publishFeedReq.topicId));
            }
        }
        if (load != null) {
            // Saved before the runnable is scheduled, so the publish task and subscriber can
            // reload the entry by clientFeedId.
            load.save(publishFeedReq.communityId, saveService);
        }
        if (line == 0) {
            // The RPC runs off the calling thread. Its task and subscriber use serverId as the
            // clientFeedId.
            threadPoolExecutor.execute(new PublishFeedRunnable(communityHybridPbRpc, serverId, diskLruCacheService, callback, responsable, publishFeedReq));
        } else if (callback != null) {
            // A skipped media post still notifies the callback, on the main thread. With a null
            // callback, nothing is posted.
            mainHandler.post(new NullCallbackRunnable(callback));
        }
        return baseCard;
    }

    /**
     * On the first call, looks up RpcService from the micro application context and caches its
     * CommunityHybridPbRpc proxy for every later call.
     */
    public static CommunityHybridPbRpc getHybridRpc() {
        if (hybridRpc == null) {
            hybridRpc = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(CommunityHybridPbRpc.class);
        }
        return hybridRpc;
    }

    //删除feed
    public static void deleteFeed(ActivityResponsable responsable, String serverId, RpcCallback2 callback, boolean is_backBlack, String delete_reason) {
        // Uses the static proxy as it currently stands rather than calling getHybridRpc.
        DeleteFeedTask deleteFeedTask = new DeleteFeedTask(CommunityFeedModel.hybridRpc);
        DeletFeedReq deleteFeedReq = new DeletFeedReq();
        deleteFeedReq.feedId = serverId;
        deleteFeedReq.pullToBlack = is_backBlack;
        deleteFeedReq.blackReason = delete_reason;
        // Runs silently. DeleteFeedSubscriber passes the outcome on to callback.
        RpcRunner.runWithProcessor(silentConfig, deleteFeedTask, new DeleteFeedSubscriber(responsable, callback), deleteFeedProcessor, deleteFeedReq);
    }


    // 精华贴

    public static void refineFeed(ActivityResponsable responsable, String communityId, String feedId, boolean isCancel, RpcCallback2 callback) {
        // responsable and callback are required. communityId and feedId go into the request as
        // given.
        GroupUtil.requireParams(responsable, callback);
        RefineFeedReq refineFeedReq = new RefineFeedReq();
        refineFeedReq.communityId = communityId;
        refineFeedReq.feedId = feedId;
        refineFeedReq.cancel = isCancel;
        RpcRunner.runWithProcessor(quietConfig, new RefineFeedTask(), new RefineFeedSubscriber(responsable, callback), refineProcessor, refineFeedReq);
    }

    // 查询feed流
    public static void queryFeeds(CommunityHybridPbRpc rpcProxy, ActivityResponsable responsable, String communityId, RpcCallback2 callback, String lastFeedId, String groupId, String groupType, boolean useCache, int viewedPageNum) {
        // Pages by lastFeedId. groupId and groupType are set only when non-empty, so empty strings
        // leave them unset on the request.
        GroupUtil.requireParams(responsable, callback);
        QueryFeedsReq queryFeedsReq = new QueryFeedsReq();
        queryFeedsReq.communityId = communityId;
        queryFeedsReq.lastFeedId = lastFeedId;
        queryFeedsReq.cache = useCache;
        queryFeedsReq.viewedPageNum = viewedPageNum;
        if (!TextUtils.isEmpty(groupId)) {
            queryFeedsReq.groupId = groupId;
        }
        if (!TextUtils.isEmpty(groupType)) {
            queryFeedsReq.groupType = groupType;
        }
        // Calls through the caller's rpcProxy, not the static hybridRpc.
        RpcRunner.runWithProcessor(silentConfig, new QueryFeedsTask(rpcProxy), new QueryFeedsSubscriber(responsable, callback), feedsProcessor, queryFeedsReq);
    }

    public static void shareCommunity(ShareCommunityReq req, RpcCallback2 callback) {
        // A null request is logged and dropped, and the callback is not called.
        if (req == null) {
            LogCatLog.e("HomeModel", "sharePb is null");
            return;
        }
        // A fresh config for each call: cancellable loading with the flow tip on empty, unlike the
        // shared static configs.
        RpcRunConfig rpcRunConfig = new RpcRunConfig();
        rpcRunConfig.showFlowTipOnEmpty = true;
        rpcRunConfig.loadingMode = LoadingMode.CANCELABLE_LOADING;
        RpcRunner.runWithProcessor(rpcRunConfig, new ShareCommunityTask(req), new ShareCommunitySubscriber(callback), shareProcessor, req);
    }

    // 公共方法 查询贴吧
    public final void queryCommunity(ShareMenuItem share, boolean showLoading, String sourceId, RpcCallback2 callback) {
        // ShareMenuItem fields become request values: name is the community id, icon the version,
        // description the biz type, key the encoded extra data, and enabled the cache flag.
        ActivityResponsable responsable = share.responsable;
        GroupUtil.requireParams(responsable);
        int type = share.type;
        QueryCommunityReq req = new QueryCommunityReq();
        // A non-empty name with type 0 or 2 queries that community id. Otherwise, type 1 queries
        // by bizType with version -1, and any other type sets neither. For example, type 1 with a
        // non-empty name still takes the bizType branch.
        if (TextUtils.isEmpty(share.name) || (type != 0 && 2 != type)) {
            if (1 == type) {
                req.bizType = share.description;
                req.version = -1;
            }
        } else {
            req.communityId = share.name;
            req.version = share.icon;
        }
        req.encodedJsonExtData = share.key;
        if (!TextUtils.isEmpty(sourceId)) {
            req.sourceId = sourceId;
        }
        req.cache = share.enabled;
        req.realLocation = new COMLocationInfo();
        CommunityLocationHelper.fillLocation(req.realLocation);
        // showLoading true selects silentConfig, and false selects tipConfig. The subscriber
        // receives this model and the instance queryProcessor.
        RpcRunner.runWithProcessor(showLoading ? silentConfig : tipConfig, new QueryCommunityTask(this), new QueryCommunitySubscriber(this, responsable, callback), this.queryProcessor, req);
    }
}
