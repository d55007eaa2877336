/*
 * Plain holder for a comment-voucher sync record whose fields are all public strings, with no
 * getters, setters or checks.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.db.model;

public class O2OCommentVoucherSyncData {
    public String key;
    public String activityId;
    public String activityName;
    public String commentContent;
    public String commentId;
    public String commentUserId;
    public String commentUserLogo;
    public String commentUserName;
    public String itemId;
    public String itemName;
    public String pubVoucherTime;
    public String shopId;
    public String shopLogo;
    public String shopName;
    public String time;
    public String desc;

    /**
     * Sets only key and leaves every other field null.
     */
    public O2OCommentVoucherSyncData(String key) {
        this.key = key;
    }

    /**
     * The no-argument form leaves every field null, key included.
     */
    public O2OCommentVoucherSyncData() {
    }
}
