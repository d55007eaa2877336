/*
 * Adds the original publish time and author to ArticleVO.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.news;

import com.alipay.secuprod.biz.service.gw.information.model.article.ArticleVO;

import java.io.Serializable;
import java.util.Date;

/**
 * origin here hides ArticleVO.origin, so code holding an ArticleVO-typed reference reads a
 * separate field.
 */
public class NewsBasicVO extends ArticleVO implements Serializable {

    /**
     * 原始文章来源:东方财富、天天基金
     */
    public String origin;
    /**
     * 原始文章发布时间
     */
    public Date   originPublishTime;
    /**
     * 原始文章作者
     */
    public String originAuthor;
}
