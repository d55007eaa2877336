/*
 * Gives the official-account screens one lazily built shared instance, which resolves RPC proxies
 * for search, statistics, market and recommendation, plus the platform service and a category
 * cache. fetchRecommendList calls the recommendation RPC and can store a successful result on
 * secure disk. recommendWithFollowStatus then reads that stored copy through PublicAddCacheHelper,
 * under the same owner and the same type-based key, and removes accounts the user already follows.
 * Following, local unfollowing and topic lists pass straight through to their service.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.official;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.SecurityDiskCacheService;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.PublicAddCacheHelper;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.alipay.publicexprod.biz.service.rpc.OffcialMarketFacade;
import com.alipay.publicexprod.biz.service.rpc.OfficialRecommendFacade;
import com.alipay.publicexprod.biz.service.rpc.OldSearchFacade;
import com.alipay.publicexprod.biz.service.rpc.RecommendStatisticsFacade;
import com.alipay.publicexprod.core.client.model.OfficialIntelligentRecmdInfo;
import com.alipay.publicexprod.core.client.request.IntelligentRecmdOfficialListReq;
import com.alipay.publicexprod.core.client.request.TopicOfficialListReq;
import com.alipay.publicexprod.core.client.result.OfficialIntelligentMarketResult;
import com.alipay.publicexprod.core.client.result.TopicOfficialListResult;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 公共号接口管理器.
 * <p/>
 * 1.提供公共号Facade获取
 */
public final class OfficialAccountManager {
    public static OfficialAccountManager instance;
    public final OldSearchFacade searchFacade;// 搜索/公共号列表
    public final RecommendStatisticsFacade statisticsFacade;
    /**
     * Reads category lists from disk cache and shares this manager's micro-application context.
     */
    public final PublicCategoryCache categoryCache; // 分类

    private final PublicPlatformService publicPlatformService;
    public final OffcialMarketFacade marketFacade;
    private final OfficialRecommendFacade recommendFacade;// 首页推荐

    /**
     * Every call locks on the class object, so concurrent first callers still build only one
     * manager.
     */
    public static OfficialAccountManager getInstance() {
        synchronized (OfficialAccountManager.class) {
            if (instance == null) {
                instance = new OfficialAccountManager();
            }
            return instance;
        }
    }

    private OfficialAccountManager() {
        // 获取App上下文
        AlipayApplication ctx = AlipayApplication.getInstance();

        MicroApplicationContext microApplicationContext = ctx.getMicroApplicationContext();

        this.categoryCache = new PublicCategoryCache(microApplicationContext);
        // RPC 门面
        {
            // 获取RPC门面类
            RpcService rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
            // All four proxies come from the same RpcService. If the constructor throws,
            // getInstance leaves instance null.
            this.searchFacade = rpcService.getRpcProxy(OldSearchFacade.class);
            this.statisticsFacade = rpcService.getRpcProxy(RecommendStatisticsFacade.class);
            // 公共号市场
            this.marketFacade = rpcService.getRpcProxy(OffcialMarketFacade.class);
            // 首页推荐
            this.recommendFacade = rpcService.getRpcProxy(OfficialRecommendFacade.class);
        }

        {
            // Follow, local unfollow and the local follow query all go through this service.
            this.publicPlatformService = (PublicPlatformService) ctx.getMicroApplicationContext().getExtServiceByInterface(
                PublicPlatformService.class.getName());
        }
    }

    /**
     * 关注
     */
    public PublicResult followAccount(String appId, String followType, String subTplId) {
        // The template id is sent as the request's sourceId, and the platform service's result is
        // returned unchanged.
        FollowReq req = new FollowReq();
        req.followObjectId = appId;
        req.followType = followType;
        req.sourceId = subTplId;
        return publicPlatformService.addFollow(req);
    }

    /**
     * 取消关注
     */
    public boolean unfollowLocal(String appId, String subTplId) {
        return publicPlatformService.removeLocalFollow(appId, subTplId);
    }

    /**
     * 首页推荐
     *
     * @param hasDiskCache 是否写入磁盘缓存
     */
    public OfficialIntelligentMarketResult fetchRecommendList(String platform, String type, String categoryId, boolean hasDiskCache) {
        // 准备
        IntelligentRecmdOfficialListReq req = new IntelligentRecmdOfficialListReq();
        // categoryId is sent as the request's publicId, and the page size is fixed at 20.
        req.platform = platform;
        req.type = type;
        req.pageSize = 20;
        req.publicId = categoryId;

        // The disk write is skipped when the result is null, its resultCode is not 200, or
        // hasDiskCache is false. The result is returned in every case.
        OfficialIntelligentMarketResult result = recommendFacade.getRecmdOfficialList(req);
        if (result != null
            && result.resultCode == 200
            && hasDiskCache
            && result != null
            && 200 == result.resultCode
            ) {
            // The result is serialized to JSON bytes with the platform default charset, which is
            // the charset loadRecommendList uses to decode them.
            SecurityDiskCacheService securityDiskCacheService = (SecurityDiskCacheService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(SecurityDiskCacheService.class.getName());
            String cacheData = JSON.toJSONString(result);
            // close is in finally, so the cache is released even if put throws. That exception
            // still reaches the caller.
            securityDiskCacheService.open();
            try {
            // Type "003" has its own key, and every other type shares publicAddNewCacheKey, so the
            // last non-003 fetch overwrites the one before it.
            if ("003".equals(type)) {
                securityDiskCacheService.put("publicAddCacheOwner", "publicAddCacheGroup", "publicAddCacheKey",
                    cacheData.getBytes(Charset.defaultCharset()), System.currentTimeMillis(), Integer.MAX_VALUE,
                    "text/json");
            } else {
                securityDiskCacheService.put("publicAddCacheOwner", "publicAddCacheGroup", "publicAddNewCacheKey",
                    cacheData.getBytes(Charset.defaultCharset()), System.currentTimeMillis(), Integer.MAX_VALUE,
                    "text/json");
            }
            LoggerFactory.getTraceLogger().info("PublicAddCacheHelper", "store publicAddCacheKey data, to disk");
            } finally {
                securityDiskCacheService.close();
            }
        }
        return result;
    }

    /**
     * 首页推荐 (带关注状态)
     */
    public OfficialIntelligentMarketResult recommendWithFollowStatus(String type) {
        //获取本地列表数据
        OfficialIntelligentMarketResult result = PublicAddCacheHelper.loadRecommendList(type);
        // Reads only the disk copy, never the RPC. A missing or unreadable entry comes back as
        // null.
        if (result == null) {
            return result;
        }
        if (result.officialIntenRecmdInfoList == null) {
            return result;
        }
        //从数据库拿本地缓存的用户关注列表
        List<FollowAccountBaseInfo> localFollowList = publicPlatformService.queryUserFollowAccountFromLocal(PubSvcUtil.getCurrentUserId());
        // 关注列表
        Set<String> followSet = new HashSet<String>();
        // Followed ids go into a set so each recommendation is checked in constant time. The local
        // query must return a non-null list.
        for (FollowAccountBaseInfo info : localFollowList) {
            followSet.add(info.followObjectId);
        }
        // 判断是否关注过此公共号
        List<OfficialIntelligentRecmdInfo> filterlist1 = new ArrayList<OfficialIntelligentRecmdInfo>();
        // Followed entries are flagged "1" and dropped, and the rest are flagged "0" and kept in
        // order. For example, cached A, B, C with B followed gives a list of A and C.
        for (OfficialIntelligentRecmdInfo info : result.officialIntenRecmdInfoList) {
            if (followSet.contains(info.publicId)) {
                info.isFollowed = "1";
            } else {
                info.isFollowed = "0";
                filterlist1.add(info);
            }
        }
        // Only the parsed copy is filtered; the disk entry still holds every account.
        result.officialIntenRecmdInfoList = filterlist1;
        return result;
    }

    /**
     * 话题集市
     */
    public TopicOfficialListResult getTopicList(String topicCode, String publicId) {
        // The topic code and public id pass through unchanged, the page size is fixed at 20, and
        // the facade's result is returned as is.
        TopicOfficialListReq req = new TopicOfficialListReq();
        req.topicCode = topicCode;
        req.publicId = publicId;
        req.pageSize = 20;
        return marketFacade.getTopicOfficialList(req);
    }
}
