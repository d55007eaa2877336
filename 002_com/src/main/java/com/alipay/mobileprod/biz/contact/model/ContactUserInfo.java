/*
 * One account tied to a contact, holding its user id, whether it is certified, its account string
 * and its member grade.
 */
package com.alipay.mobileprod.biz.contact.model;

import java.io.Serializable;

/**
 * 支付宝联系人
 */
public class ContactUserInfo implements Serializable {

    /**
     * 用户ID
     */
    public String contactUserId;

    /**
     * 是否实名
     */
    public boolean certifiedFlag;

    /**
     * 用户支付宝账号
     */
    public String alipayContact;

    /**
     * 会员等级
     */
    public int memberGrade;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ContactUserInfo{");
        sb.append("contactUserId='").append(contactUserId).append('\'');
        // The flag and the grade are primitives, so they print unquoted; an unset grade prints as
        // 0 and an unset flag as false.
        sb.append(", certifiedFlag=").append(certifiedFlag);
        sb.append(", alipayContact='").append(alipayContact).append('\'');
        sb.append(", memberGrade=").append(memberGrade);
        sb.append('}');
        return sb.toString();
    }
}
