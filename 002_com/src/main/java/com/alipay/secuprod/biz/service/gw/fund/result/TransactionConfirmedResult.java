package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 提交二次支付的返回信息
 */
public class TransactionConfirmedResult extends CommonResult implements Serializable {

    /**
     * 二次支付交易号
     */
    public String             transactionId;

}
