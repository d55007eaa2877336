package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import com.alipay.aliusergw.biz.shared.processer.GwCommonReq;

import java.io.Serializable;

/**
 * Adds smsCode, mobileNo and scene to the common gateway request fields.
 */
public class RegStatusReq extends GwCommonReq implements Serializable {
    /** The mobile number the SMS code went to, and the scene of the check. */
    public String mobileNo;
    public String scene;

    public String smsCode;
}
