/*
 * Gateway response adding email, option and agreement strings to the common response fields, all
 * public and serializable.
 */
package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import com.alipay.aliusergw.biz.shared.processer.GwCommonRes;

import java.io.Serializable;

public class EmailActivateRes extends GwCommonRes implements Serializable {
    public String  email;

    public boolean optionStatus;

    public String  showOptionalInfo;

    /**
     * Starts as the string "0", not null, unlike the other fields here.
     */
    public String  simplePassword      = "0";

    public String  agreementURL;
}
