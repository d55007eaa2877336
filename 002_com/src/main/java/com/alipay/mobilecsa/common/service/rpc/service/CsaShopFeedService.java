/*
 * RPC contract for shop feeds with five calls: a paged list for one shop, liking a feed, the
 * latest feeds across several shop ids, the feeds of the user's collected shops, and the detail of
 * a single feed. Liking reuses PriseObjectRequest, the same request type that
 * CommentService.praiseObject takes. It is declared to return only the base response type, so
 * callers get no typed payload back. None of the methods declare a login, signature or operation
 * type annotation.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.PriseObjectRequest;
import com.alipay.mobilecsa.common.service.rpc.request.feed.CollectShopFeedRequest;
import com.alipay.mobilecsa.common.service.rpc.request.feed.FeedByShopIdsQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.feed.ShopFeedDetailRequest;
import com.alipay.mobilecsa.common.service.rpc.request.feed.ShopFeedRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.feed.CollectShopFeedListResponse;
import com.alipay.mobilecsa.common.service.rpc.response.feed.LatestFeedsResponse;
import com.alipay.mobilecsa.common.service.rpc.response.feed.ShopFeedDetailResponse;
import com.alipay.mobilecsa.common.service.rpc.response.feed.ShopFeedResponse;

public interface CsaShopFeedService {
    /**
     * 查询店铺feed列表
     */
    public ShopFeedResponse queryShopFeedByPage(ShopFeedRequest request);
    /**
     * 口碑feed流点赞
     */
    public BaseRpcResponse praiseShopFeed(PriseObjectRequest request);
    /**
     * 按多个商户查询feed列表
     */
    public LatestFeedsResponse queryLatestFeedsByShopIds(FeedByShopIdsQueryRequest request);
    /**
     * 我收藏的商户动态列表
     * @param request CollectShopFeedRequest 
     * @return CollectShopFeedListResponse
     */
    public CollectShopFeedListResponse queryCollectShopFeeds(CollectShopFeedRequest request);
    
    /**
     * 查询feed详情
     * @param feedDetailRequest ShopFeedDetailRequest
     * @return ShopFeedDetailResponse
     */
    public ShopFeedDetailResponse queryShopFeedDetail(ShopFeedDetailRequest feedDetailRequest);
}
