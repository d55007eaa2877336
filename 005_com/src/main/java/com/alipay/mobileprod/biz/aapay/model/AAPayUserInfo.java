/*
 * Serializable contact record; sortValue is set to 0, which is also an int's default.
 */
package com.alipay.mobileprod.biz.aapay.model;

import java.io.Serializable;

/**
 * 联系人信息
 *
 *
 */
public class AAPayUserInfo implements Serializable {

    public String userId;
    public String name;
    public String avatarURL;
    public String userLogonId;
    public int sortValue=0;
}
