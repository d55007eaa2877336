/*
 * Serializable CommonResult subclass with a notice title and a detail link.
 */
package com.alipay.mobilewealth.biz.service.gw.result.bank;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 快捷通知结果
 */
public class ExpressNoticeResult extends CommonResult implements Serializable {
    /**
     * Plain string, null unless set.
     */
    public String noticeTitle;

    /**
     * 通知详情链接
     */
    public String noticeDetailUrl;

}
