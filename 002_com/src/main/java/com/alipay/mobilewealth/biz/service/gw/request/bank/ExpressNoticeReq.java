/*
 * Serializable request with two strings, an access source and a filter config key, and no
 * behaviour of its own.
 */
package com.alipay.mobilewealth.biz.service.gw.request.bank;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class ExpressNoticeReq extends ToString implements Serializable {
    //接入来源
    public String sourceFrom;
    //过滤参数
    public String filterConfKey;
}
