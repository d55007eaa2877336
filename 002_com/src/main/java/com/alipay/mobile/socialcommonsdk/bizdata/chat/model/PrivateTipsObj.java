package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import java.io.Serializable;

/**
 * The guide tip of a private-letter session with one user for one biz type, stored in the
 * "private_tips" table; a row is keyed by generalUserIdBizType().
 */
public class PrivateTipsObj implements Serializable {
    public static final long serialVersionUID = 1L;
    public String userIdBizType;
    public String toUid;
    public String toType;
    public String bizType;
    public String templateData;
    public long modifyTime;

    /**
     * Builds the row key from toUid and bizType, keeps it in userIdBizType and returns it.
     */
    public String generalUserIdBizType() {
        userIdBizType = toUid + "_" + bizType;
        return userIdBizType;
    }
}
