package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import com.alipay.aliusergw.biz.shared.processer.GwCommonReq;

import java.io.Serializable;

/**
 * Adds the token and the emailUrl string to the common gateway request fields.
 */
public class EmailActivateReq extends GwCommonReq implements Serializable {
    /** Token of the registration step. */
    public String token;
    public String  emailUrl;
}
