/*
 * Related info for one article, extending CommonResult with favourite state, comment count,
 * related funds, plates, specials and promoted articles, and an article version string.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.news;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * Several fields share names and types with GetNewsEffectionResp and GetNewsDetailResp, so a
 * producer can copy them across one to one.
 */
public class GetNewsRelatedInfoResp extends CommonResult implements Serializable {

    /**
     * 是否被当前用户收藏
     */
    public boolean favorited;

    public String           relatedFundTitle;

    public String           relatedFundPerformDesc;

    /**
     * Stays false when a producer leaves it unset.
     */
    public boolean          hasMoreEffection;
    /**
     * 关联公募
     */
    public List             relatedFunds;

    /**
     * 关联板块
     */
    public List             relatedPlates;

    /**
     * 关联专题
     */
    public List             relatedSpecials;

    /**
     * 关联推广文章
     */
    public List             relatedArticles;

    /**
     * 评论数
     */
    public long             commentCount;

    /**
     * 迭代版本
     */
    public String           articleVersion;
}
