package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;

/**
 * 基金经理关联基金映射关系
 */
public class FundManagerMap extends FundBaseInfo implements Serializable {

    /**
     * 基金经理ID
     */
    public String             managerId;

    /**
     * 上任日期
     */
    public String             officeDate;

    /**
     * 累计任职描述
     */
    public String             termDesc;

    /**
     * 累计收益率（%）
     */
    public String             earnings;

    /**
     * 是否在任
     */
    public boolean            incumbent;

    /**
     * 卸任日期
     */
    public String             dimissionDate;

    /**
     * 是否强制开启基金经理论坛
     */
    public boolean            forumOpen;

}
