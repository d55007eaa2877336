/*
 * Profile of one fund manager: identifiers, personal and career details, cumulative return,
 * whether still in office, and record timestamps.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 基金经理
 */
public class FundManager implements Serializable {

    /** 基金经理编码 */
    public String             guid;

    /** 五行系统流水 */
    public String             managerId;

    /** 用户编码 */
    public String             userId;

    /** 姓名 */
    public String             name;

    /** 性別名称 */
    public String             gender;

    /** logo */
    public String             logoUrl;

    /** 上任日期 */
    public String             officeDate;

    /** 累计任职描述 */
    public String             termDesc;

    /** 累计收益率（%) */
    public String             earnings;

    /** 是否在任 */
    public boolean            incumbent;

    /** 卸任日期 */
    public String             dimissionDate;

    /** 生日 */
    public String             birthday;

    /** 教育程度 */
    public String             educationLevel;

    /** 个人简介 */
    public String             background;

    /**
     * gmtCreate and gmtModified are Dates, unlike officeDate and dimissionDate, which are Strings;
     * nothing here sets them, so they stay null until assigned.
     */
    public Date               gmtCreate;

    public Date               gmtModified;

    /**
     * syncTime is also a Date and stays null until a caller assigns it.
     */
    public Date               syncTime;

}
