/*
 * Explains a fund's trading state: a title, the status, a description, a disclaimer, and the
 * purchase and redemption times, all as strings.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundTradeStatusIntroVO extends ToString implements Serializable {

    /** 基金交易状态名称 */
    public String title;

    /**
     * 交易状态
     */
    public String status;

    /**
     * 说明
     */
    public String descr;

    /**
     * 免责
     */
    public String disclaimer;

    /**
     * 购买时间
     */
    public String purchaseTime;

    /**
     * 赎回时间
     */
    public String redeemTime;

}
