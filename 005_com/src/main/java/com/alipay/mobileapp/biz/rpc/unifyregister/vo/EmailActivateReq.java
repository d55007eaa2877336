package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import com.alipay.aliusergw.biz.shared.processer.GwCommonReq;

import java.io.Serializable;

/**
 * Adds only the emailUrl string to the common gateway request fields.
 */
public class EmailActivateReq extends GwCommonReq implements Serializable {
    public String  emailUrl;
}
