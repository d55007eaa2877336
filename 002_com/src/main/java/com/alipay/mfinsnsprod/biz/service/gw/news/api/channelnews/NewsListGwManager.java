/*
 * Declares five gateway news operations. Two list fetches cover an index list paged by a string
 * cursor and a channel list with flags and a page size. One call refreshes extra data for given
 * news ids. Two express-news calls are keyed by the last fetched id and, for pull-down refresh, by
 * latestId.
 */
package com.alipay.mfinsnsprod.biz.service.gw.news.api.channelnews;

import com.alipay.mfinsnsprod.biz.service.gw.news.request.channelnews.ChannelArticleRequest;
import com.alipay.mfinsnsprod.biz.service.gw.news.request.channelnews.ProdExpressRequest;
import com.alipay.mfinsnsprod.biz.service.gw.news.request.channelnews.ProdNewsExtDataRequest;
import com.alipay.mfinsnsprod.biz.service.gw.news.request.channelnews.ProdNewsListRequest;
import com.alipay.mfinsnsprod.biz.service.gw.news.request.channelnews.ProdRefreshExpressRequest;
import com.alipay.mfinsnsprod.biz.service.gw.news.result.channelnews.ChannelExpressResult;
import com.alipay.mfinsnsprod.biz.service.gw.news.result.channelnews.ProdNewsExtDataResult;
import com.alipay.mfinsnsprod.biz.service.gw.news.result.channelnews.ProdNewsListResult;

/**
 * Both list methods return ProdNewsListResult and both express methods return
 * ChannelExpressResult, so changing either result type affects two operations.
 */
public interface NewsListGwManager {
    /** 
     * 获取资讯列表
     */
    public ProdNewsListResult getIndexNewsList( ProdNewsListRequest prodNewsListRequest );
  
    /** 
     * 获取频道资讯列表
     */
    public ProdNewsListResult getChannelNewsList(ChannelArticleRequest request) ;
    
    /** 
     * 刷新资讯额外数据
     */
    public ProdNewsExtDataResult refreshNewsExtData( ProdNewsExtDataRequest prodNewsExtDataRequest );

    /**
     * 获取快讯
     */
    public ChannelExpressResult getExpressColumnArticle(ProdExpressRequest prodExpressRequest);

    /**
     * 快讯下拉刷新
     */
    public ChannelExpressResult refreshExpressColumn(ProdRefreshExpressRequest prodRefreshExpressRequest);
}
