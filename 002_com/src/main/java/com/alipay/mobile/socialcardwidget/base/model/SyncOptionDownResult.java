/*
 * Describes one synced operation record. The helper methods test its tp field against the comment
 * and praise codes, and its op field against the add and delete codes.
 */
package com.alipay.mobile.socialcardwidget.base.model;

import android.text.TextUtils;

public class SyncOptionDownResult {
    public static final String OPTION_ADD = "A";
    public static final String OPTION_DELETE = "D";
    public static final String TYPE_COMMENT = "COMM";
    public static final String TYPE_PRAISE = "PRAISE";
    public String bizNo;
    public String bizType;
    public String clientId;
    public String code;
    public long gmtCreate;
    public long gmtModify;
    public String memo;
    public String op;
    public String sceneCode;
    public String serverId;
    public String tp;

    /**
     * TextUtils.equals returns false for null, so a record with no tp matches neither type check,
     * and a record with no op matches neither operation check.
     */
    public boolean isPraise() {
        return TextUtils.equals(this.tp, "PRAISE");
    }

    public boolean isComment() {
        return TextUtils.equals(this.tp, "COMM");
    }

    public boolean isAdd() {
        return TextUtils.equals(this.op, "A");
    }

    public boolean isDelete() {
        return TextUtils.equals(this.op, "D");
    }
}
