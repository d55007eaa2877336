package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.biz.service.gw.fund.model.TransactionRecord;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 根据交易号返回交易信息
 *
 */
public class TransactionResult extends CommonResult implements Serializable {

    /**
     * 定投基金经理头像url
     */
    public String fundManagerVProfile;

    /**
     * 定投基金经理标题
     */
    public String fundManagerTitle;

    /**
     * 交易记录
     */
    public TransactionRecord   transaction;

    /**
     * 构造二次支付交易的token
     */
    public String              token;

}
