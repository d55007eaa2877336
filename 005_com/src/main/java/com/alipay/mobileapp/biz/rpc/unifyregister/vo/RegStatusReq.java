package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import com.alipay.aliusergw.biz.shared.processer.GwCommonReq;

import java.io.Serializable;

/**
 * Adds only smsCode to the common gateway request fields.
 */
public class RegStatusReq extends GwCommonReq implements Serializable {

    public String smsCode;
}
