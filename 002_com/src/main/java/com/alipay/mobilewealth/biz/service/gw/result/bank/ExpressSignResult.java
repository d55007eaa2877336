/*
 * Serializable CommonResult subclass returning a sign id and a return link.
 */
package com.alipay.mobilewealth.biz.service.gw.result.bank;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 快捷支付签约结果
 */
public class ExpressSignResult extends CommonResult implements Serializable {
    /**
     * Plain string, null unless set.
     */
    public String signId;

    /**
     * 签约后的跳转链接
     */
    public String returnUrl;

}
