/*
 * Content of one fund card: headline and sub-headline text pairs, a link target, the fund's
 * identifiers, name, type and yield, plus an scm string and a list of tags. FundDataGridDO holds
 * these cards in fundList.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * tag and every other field start null, since nothing here initializes them.
 */
public class FundCardDataDO extends ToString implements Serializable {

    /** 基金标题 */
    public String             title;

    /** 基金核心标题 */
    public String             coreDesc;

    /** 基金核心文案 */
    public String             coreContent;

    /** 基金子标题 */
    public String             subDesc;

    /** 基金子文案 */
    public String             subContent;

    /** 跳转链接 */
    public String             actionUrl;

    /** 基金代码 */
    public String             fundCode;

    /** 产品编码 */
    public String             productId;

    /** 基金简称 */
    public String             fundName;

    /** 基金类型 */
    public String             fundType;

    /** 收益 */
    public String             yield;

    /** scm */
    public String             scm;

    /** tag */
    public List<String>       tag;

}
