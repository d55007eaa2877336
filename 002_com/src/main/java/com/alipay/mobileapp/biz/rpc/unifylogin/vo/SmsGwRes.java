package com.alipay.mobileapp.biz.rpc.unifylogin.vo;

import java.io.Serializable;

public class SmsGwRes implements Serializable {
    /**
     * A primitive boolean, so it stays false unless explicitly set.
     */
    public boolean success;

    /** success or failure message */
    public String  msg;

    /** err code */
    public String  code;
}
