/*
 * Serializable reply holding a success flag, a locale string and a reason text.
 */
package com.alipay.mobileappcommon.biz.rpc.locale.model;

import java.io.Serializable;

public class LocaleSetResp implements Serializable {
    public boolean success;
    //语言时区的格式为：zh_CN_#Hans_CN(中文、简体)
    public String locale;
    public String reason;
}
