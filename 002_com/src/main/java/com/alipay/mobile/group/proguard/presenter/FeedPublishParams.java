package com.alipay.mobile.group.proguard.presenter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.GroupView;
import com.alipay.mobile.group.proguard.community.PendingFeed;
import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Everything CommunityPresenter.shareMessage needs to publish one pending feed, handed to
 * ShareMessageTask in one piece. tempId is the client feed id; a null one makes publishFeed
 * generate an id from the current time.
 */
public final class FeedPublishParams {
    public final PendingFeed feed;
    public final String tempId;
    public final String communityId;
    public final ThreadPoolExecutor executor;
    public final MultimediaVideoService videoService;
    public final MultimediaImageService imageService;
    public final ActivityResponsable responsable;
    public final RpcCallback2 callback;
    public final SocialSdkTimelinePublishService publishService;
    public final CommunityHybridPbRpc hybridRpc;
    public final DiskLruCacheService cache;
    /** May be null; shown the card that publishFeed made. */
    public final GroupView listener;

    public FeedPublishParams(PendingFeed feed, String tempId, String communityId, ThreadPoolExecutor executor, MultimediaVideoService videoService, MultimediaImageService imageService, ActivityResponsable responsable, RpcCallback2 callback, SocialSdkTimelinePublishService publishService, CommunityHybridPbRpc hybridRpc, DiskLruCacheService cache, GroupView listener) {
        this.feed = feed;
        this.tempId = tempId;
        this.communityId = communityId;
        this.executor = executor;
        this.videoService = videoService;
        this.imageService = imageService;
        this.responsable = responsable;
        this.callback = callback;
        this.publishService = publishService;
        this.hybridRpc = hybridRpc;
        this.cache = cache;
        this.listener = listener;
    }
}
