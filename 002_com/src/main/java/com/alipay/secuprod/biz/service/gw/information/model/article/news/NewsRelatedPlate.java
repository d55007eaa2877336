/*
 * Plate linked to an article, with its id, name, type and growth.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.news;

import java.io.Serializable;

/**
 * growthDesc holds the display text for growth, and growStatus picks its colour.
 */
public class NewsRelatedPlate implements Serializable {
    /**
     * 板块获取详情接口的id
     */
    public String plateId;
    /**
     * 板块：版块名称
     */
    public String plateName;
    /**
     * 板块涨跌幅
     */
    public String growth;


    /**
     * 板块类型：行业、概念、主题、品牌
     */
    public String plateType;

    /**
     * 0-无色，1-绿色，2-红色
     */
    public int    growStatus;

    /**
     * 涨跌幅文案: +1.79%
     */
    public String growthDesc;
}
