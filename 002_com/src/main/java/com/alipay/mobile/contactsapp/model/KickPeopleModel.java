/*
 * Plain mutable holder with two string fields, uid and lid, exposed through getters and setters
 * with no checks; both start null.
 */
package com.alipay.mobile.contactsapp.model;

public class KickPeopleModel {

    /**
     * 被删除人UID
     */
    private String uid;
    /**
     * 群FID或者群小组id
     */
    private String lid;

    public String getLid() {
        return lid;
    }

    public String getUid() {
        return uid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
