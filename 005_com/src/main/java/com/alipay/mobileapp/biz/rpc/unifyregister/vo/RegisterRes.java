/*
 * Gateway response that adds one h5Url string to the common response fields.
 */
package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import com.alipay.aliusergw.biz.shared.processer.GwCommonRes;

import java.io.Serializable;

public class RegisterRes extends GwCommonRes implements Serializable {

    public String h5Url;
}
