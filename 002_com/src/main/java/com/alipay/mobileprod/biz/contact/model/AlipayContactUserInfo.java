/*
 * A plain serializable record of one contact's identity and display data: user id, logon id, real
 * name, nickname and avatar URL.
 */
package com.alipay.mobileprod.biz.contact.model;

import java.io.Serializable;

/**
 * 支付宝联系人
 */
public class AlipayContactUserInfo implements Serializable {
    public String userId;
    public String userLogonId;
    public String name;
    public String nickName;
    public String avatarURL;

    @Override
    public String toString() {
        // This class has no parent, so unlike the request and response types its toString ends
        // with a bare brace and appends nothing more; every field is quoted, and a null field
        // shows as null.
        StringBuilder sb = new StringBuilder("AlipayContactUserInfo{");
        sb.append("userId='").append(userId).append('\'');
        sb.append(", userLogonId='").append(userLogonId).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", nickName='").append(nickName).append('\'');
        sb.append(", avatarURL='").append(avatarURL).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
