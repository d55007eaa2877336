/*
 * Gateway request, extending GwCommonReq, that carries a login token, an optionStatus flag and the
 * payment, query and simple password strings for the supply-password calls.
 */
package com.alipay.mobileapp.biz.rpc.unifylogin.vo;

import com.alipay.mobileapp.biz.rpc.unifyregister.vo.GwCommonReq;

import java.io.Serializable;

/**
 * 密码前置请求对象
 */
public class SupplyPassGwReq extends GwCommonReq implements Serializable {

    /**  用户登陆token */
    public String  token;
    public boolean optionStatus;

    /** 支付密码 */
    public String  paymentPassword;
    /** 查询密码 */
    public String  queryPassword;
    /** 简单密码 */
    public String  simplePassword;
}
