/*
 * Declares the news gateway's lookups for one article: its full detail, a basic detail, its
 * timeliness data on related funds and plates, and related info such as comments and favourite
 * state. It also declares a paged article list for a fund-theme label.
 */
package com.alipay.secuprod.biz.service.gw.information.api.article;

import com.alipay.secuprod.biz.service.gw.information.model.article.news.GetNewsDetailBasicReq;
import com.alipay.secuprod.biz.service.gw.information.model.article.news.GetNewsDetailBasicResp;
import com.alipay.secuprod.biz.service.gw.information.model.article.news.GetNewsDetailReq;
import com.alipay.secuprod.biz.service.gw.information.model.article.news.GetNewsDetailResp;
import com.alipay.secuprod.biz.service.gw.information.model.article.news.GetNewsEffectionReq;
import com.alipay.secuprod.biz.service.gw.information.model.article.news.GetNewsEffectionResp;
import com.alipay.secuprod.biz.service.gw.information.model.article.news.GetNewsListByBaikeReq;
import com.alipay.secuprod.biz.service.gw.information.model.article.news.GetNewsListResp;
import com.alipay.secuprod.biz.service.gw.information.model.article.news.GetNewsRelatedInfoReq;
import com.alipay.secuprod.biz.service.gw.information.model.article.news.GetNewsRelatedInfoResp;

/**
 * Three calls take a NewsBasicReq subclass that carries only newsId. getNewsDetail takes
 * GetNewsDetailReq, which declares its own newsId, and getNewsListByBaike takes paging, label and
 * scene. Each response type extends CommonResult.
 */
public interface NewsManager {
    /**
     * 资讯详情
     */
    GetNewsDetailResp getNewsDetail(GetNewsDetailReq req);

    /**
     * 资讯基础详情
     */
    GetNewsDetailBasicResp getNewsDetailBasic(GetNewsDetailBasicReq req);

    /**
     * 资讯实效性
     */
    GetNewsEffectionResp getNewsEffection(GetNewsEffectionReq req);

    /**
     * 基金主题资讯-百科
     */
    GetNewsListResp getNewsListByBaike(GetNewsListByBaikeReq req);

    /**
     * 资讯评论、点赞、实效性基金概括
     */
    GetNewsRelatedInfoResp getNewsRelatedInfo(GetNewsRelatedInfoReq req);
}
