/*
 * ORMLite-mapped record of a user's extra contact and setting data, each kept as a plain string.
 */
package com.alipay.mobile.socialcontactsdk.contact.model;

import com.j256.ormlite.field.DatabaseField;

public class ContactExtInfo {
    /**
     * id = true makes userId the primary key, so there is one row per user.
     */
    @DatabaseField(id = true)
    public String userId;
    @DatabaseField
    public String ext;
    //用户相关信息
    @DatabaseField
    public String extContactInfoJsonStr;
    @DatabaseField
    public String extSettingInfoJsonStr;
}
