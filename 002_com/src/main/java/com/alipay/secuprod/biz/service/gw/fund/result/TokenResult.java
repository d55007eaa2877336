package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 构造token的返回信息
 */
public class TokenResult extends CommonResult implements Serializable {

    /**
     * 构造二次支付交易的token
     */
    public String             token;

}
