/*
 * Full news detail response: the article as a NewsVO with its formatted body, plus favourite
 * state, comment count, related specials and articles, source organisation and disclaimer.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.news;

import com.alipay.secuprod.biz.service.gw.information.model.article.org.ArticleOrgBasicVO;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * If a producer leaves them unset, favorited stays false and commentCount stays 0.
 */
public class GetNewsDetailResp extends CommonResult implements Serializable {

    public NewsVO news;

    /**
     * 是否被当前用户收藏
     */
    public boolean favorited;
    /**
     * 评论数
     */
    public long    commentCount;

    /**
     * 关联专题
     */
    public List relatedSpecials;

    /**
     * 关联推广文章
     */
    public List relatedArticles;

    /**
     * 文章来源机构
     */
    public ArticleOrgBasicVO org;

    /**
     * 建议免责声明
     */
    public String infoDisclaimer;
}
