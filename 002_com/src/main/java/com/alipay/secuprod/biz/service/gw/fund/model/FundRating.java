/*
 * Names one rating institution by code and display name.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;

public class FundRating implements Serializable {

    /** 评级机构 */
    public String             code;

    /** 评级机构名称 */
    public String             name;

}
