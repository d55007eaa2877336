/*
 * Common shape of a news article: its identity, source, category, title, intro, link and publish
 * time, plus raw lists for thumbnails, marks, linked securities and tags.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ArticleVO implements Serializable {
    /**
     * 全局唯一id
     */
    public String         id;
    /**
     * 外围来源类似这样，来源接口会指定，现在暂且定义如下几个来源：
     ffjj：天天基金自定义格式
     xq_fund：雪球自定义格式
     dfcf：东方财富自定义格式
     */
    public String         origin;
    /**
     * 资讯分类，取值类型：'巨潮公告’、‘巨潮研报’等
     */
    public String         category;
    /**
     * 外部来源唯一ID
     */
    public String         uniqueId;
    /**
     * 文章标题
     */
    public String         title;
    /**
     * 文章描述
     */
    public String         intro;
    /**
     * 文章url
     */
    public String         url;
    /**
     * 发表时间
     */
    public Date           publishTime;

    /**
     * These four lists are raw and have no initial value, so each stays null until a producer
     * assigns it.
     */
    public List thumbs;
    public List marks;
    public List securities;
    public List tags;
}
