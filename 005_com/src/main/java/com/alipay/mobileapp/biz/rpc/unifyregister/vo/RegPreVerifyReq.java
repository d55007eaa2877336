package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import com.alipay.aliusergw.biz.shared.processer.GwCommonReq;

import java.io.Serializable;

/**
 * Field names such as wa are serialized as written, so renaming any of them changes the serialized
 * form.
 */
public class RegPreVerifyReq extends GwCommonReq implements Serializable {
    /** Token of the registration step and the mobile number being registered. */
    public String token;
    public String mobileNo;

    public String countryCode;

    public String queryPassword;

    public String nickName;
    public String headImg;
    public String checkCode;
    public String securityId;
    public String rdsInfo;
    public String wa;
}
