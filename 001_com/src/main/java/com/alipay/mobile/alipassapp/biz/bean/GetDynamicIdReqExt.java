/*
 * Holds one business-type string that is given at construction and can be read or replaced
 * afterwards through its getter and setter.
 */
package com.alipay.mobile.alipassapp.biz.bean;

import com.alipay.android.hackbyte.ClassVerifier;

public class GetDynamicIdReqExt {
    private String bizType;

    public GetDynamicIdReqExt(String bizType) {
        this.bizType = bizType;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}
