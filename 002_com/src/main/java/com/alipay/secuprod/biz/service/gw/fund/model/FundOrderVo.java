package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;

/**
 * 基金排行
 */
public class FundOrderVo extends FundBaseInfo implements Serializable {

    /** 基金评级 */
    public String             grade;

    /** 成立以来 */
    public String             sinceEstablishment;

    /** 近一周 */
    public String             lastWeek;

    /** 近一个月 */
    public String             lastMonth;

    /** 近六月 */
    public String             lastHalfYear;

    /** 今年以来 */
    public String             thisYear;

    /** 近一年 */
    public String             lastYear;

    /** 近两年 */
    public String             last2Year;

    /** 近三年 */
    public String             last3Year;

    /** 近五年 */
    public String             last5Year;
    
    /** 成份代号*/
     public String             sortRule;

    /** 成份排名*/
    public String             sortValue;

    /** 基金排名百分号 */
    public String             sortRate;

}
