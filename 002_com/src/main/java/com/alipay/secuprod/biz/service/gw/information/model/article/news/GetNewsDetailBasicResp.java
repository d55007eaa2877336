/*
 * Response for the basic detail view of one article, extending CommonResult with the id, title,
 * intro, disclaimer, images, category, publish time, source organisation, H5 data, H5 link and
 * content.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.news;

import com.alipay.secuprod.biz.service.gw.information.model.article.org.ArticleOrgInfo;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Unlike GetNewsDetailResp, this type keeps content as a plain String and the front-end data as a
 * raw Map, and it carries no favourite state or comment count.
 */
public class GetNewsDetailBasicResp extends CommonResult implements Serializable {
    /**
     * 文章ID
     */
    public String articleId;
    /**
     * 文章标题
     */
    public String title;
    /**
     * 文章描述
     */
    public String intro;
    /**
     * 建议免责声明
     */
    public String infoDisclaimer;
    /**
     * 图片组
     */
    public List   thumbs;
    /**
     * 文章类型
     */
    public String category;
    /**
     * 文章发布时间
     */
    public Date   publishTime;
    /**
     * 文章原始来源信息
     */
    public ArticleOrgInfo originOrgInfo;
    /**
     * 前端H5所需的数据格式
     */
    public Map    contentData;
    /**
     * 文章H5地址, 如果当前文章有内部H5,则填内部H5，否则返回原始地址
     */
    public String h5Url;
    /**
     * 文章内容
     */
    public String content;

}
