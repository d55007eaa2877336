package com.alipay.mobile.socialcontactsdk.contact.model;

/**
 * Plain holder. The two JSON fields are kept as raw strings and are not parsed here.
 */
public class ContactExtInfo {
    public String userId;
    public String ext;
    //用户相关信息
    public String extContactInfoJsonStr;
    public String extSettingInfoJsonStr;
}
