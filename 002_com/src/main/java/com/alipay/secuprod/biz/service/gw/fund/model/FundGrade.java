/*
 * Adds a rating, the rating institution and the rating date to the FundBaseInfo fields of one
 * fund.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;

public class FundGrade extends FundBaseInfo implements Serializable {

    /** 评级 */
    public String             grade;

    /**
     * 评级机构
     */
    public String             gradeInst;

    /** 评级日期 */
    public String             gradeDate;

}
