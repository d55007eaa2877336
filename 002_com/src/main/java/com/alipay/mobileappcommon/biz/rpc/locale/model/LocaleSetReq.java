/*
 * Serializable request carrying a locale string and the user id.
 */
package com.alipay.mobileappcommon.biz.rpc.locale.model;

import java.io.Serializable;

public class LocaleSetReq implements Serializable {
    //语言时区的格式为：zh_CN_#Hans_CN(中文、简体)
    public String locale;
    public String userId;
}
