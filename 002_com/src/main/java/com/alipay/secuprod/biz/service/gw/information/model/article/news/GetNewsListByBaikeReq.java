/*
 * Paged request for fund-theme articles. start, bizNo and scene are all Strings, so the paging
 * offset arrives unparsed.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.news;

import java.io.Serializable;

public class GetNewsListByBaikeReq implements Serializable {

    /**
     * 分页开始位置
     */
    public String start;
    /**
     * 标签：如果有无标签则显示该分类的所有文章
     */
    public String bizNo;
    /**
     * 场景：如果无分类默认显示 最热
     */
    public String scene;
}
