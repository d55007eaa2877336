/*
 * Gateway request adding a password, a client IP and the rdsInfo and wa strings to the common
 * request fields.
 */
package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import com.alipay.aliusergw.biz.shared.processer.GwCommonReq;

import java.io.Serializable;

public class RegisterReq extends GwCommonReq implements Serializable {

    public String password;

    public String clientIp;

    public String rdsInfo;
    public String wa;
}
