/*
 * Response for the supply-password calls, declaring success, msg and code alongside whatever
 * GwCommonRes provides.
 */
package com.alipay.mobileapp.biz.rpc.unifylogin.vo;

import com.alipay.mobileapp.biz.rpc.unifyregister.vo.GwCommonRes;

import java.io.Serializable;

/**
 * 密码前置响应对象
 */
public class SupplyPassGwRes extends GwCommonRes implements Serializable {
    public boolean success;
    public String  msg;
    public String  code;
}
