package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import java.io.Serializable;
import com.j256.ormlite.field.DatabaseField;

/**
 * The guide tip of a private-letter session with one user for one biz type, stored in the
 * "private_tips" table; a row is keyed by generalUserIdBizType().
 */
public class PrivateTipsObj implements Serializable {
    public static final long serialVersionUID = 1L;
    @DatabaseField(id = true)
    public String userIdBizType;
    @DatabaseField
    public String toUid;
    @DatabaseField
    public String toType;
    @DatabaseField
    public String bizType;
    @DatabaseField
    public String templateData;
    @DatabaseField
    public long modifyTime;

    /**
     * Builds the row key from toUid and bizType, keeps it in userIdBizType and returns it.
     */
    public String generalUserIdBizType() {
        userIdBizType = toUid + "_" + bizType;
        return userIdBizType;
    }
}
