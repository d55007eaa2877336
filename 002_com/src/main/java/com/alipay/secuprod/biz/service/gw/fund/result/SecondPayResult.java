/*
 * Carries what a client needs to set up a second payment for a fund purchase, extending
 * CommonResult with the fund and its details, a token, the amount, fee rates, red-envelope data
 * and the pay channel. Every field is public and is set directly by whoever builds the result.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.biz.service.gw.fund.model.FundDetailDO;
import com.alipay.secuprod.biz.service.gw.fund.model.PayChannel;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * isCanPurchase and hadAccount start as true, so if a builder never sets them the result reports
 * the fund as purchasable and the account as opened. The other booleans start as false. The list
 * fields are raw, so their element types go unchecked.
 */
public class SecondPayResult  extends CommonResult implements Serializable{

    /**
     * 基金详情
     */
    public FundDetailDO          fundDetailDO;
    /**
     * 构造二次支付交易的token
     */
    public String                token;

    /**
     * 基金名字
     */
    public String                fundName;

    /**
     * 基金代码
     */
    public String                fundCode;

    /**
     * 交易金额
     */
    public String                transactionAmount;

    /**
     * 是否可购买
     */
    public boolean               isCanPurchase    = true;

    /**
     * 是否开户
     */
    public boolean               hadAccount       = true;

    /**
     * 手续费
     */
    public List                  finChargeRates;

    /**
     * 零费率文案
     */
    public String                zeroChargeToast;

    /**
     * 零费率原始文案
     */
    public String                originalZeroChargeToast;

    /**
     * 交易号
     */
    public String                transactionId;

    /**
     * 是否有红包
     */
    public boolean               hasRedEnvelopes;

    /**
     * 红包列表
     */
    public List                  fundRedEnvelopeList;

    /**
     * 当前时间
     */
    public String                currentTime;

    /**
     * 红包开关
     */
    public boolean               fundRedEnvelopeSwitch;

    /**
     * 渠道信息
     */
    public PayChannel            payChannel;

}
