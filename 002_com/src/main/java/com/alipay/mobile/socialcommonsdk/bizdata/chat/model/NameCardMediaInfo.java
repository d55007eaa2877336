package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

/**
 * 个人名片卡片: i is the head image, uid the user id, n the name shown on the card.
 */
public class NameCardMediaInfo extends CommonMediaInfo {
    private String i; // 头像
    private String uid; // 用户id
    private String n; // 名称

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }
}
