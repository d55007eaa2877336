package com.alipay.mobile.socialcardsdk.bizdata.model.card;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * One remind message of the home cards (a comment, a praise and the like), one row of the remind
 * table keyed by its messageId.
 */
public class Remind implements Serializable {

    @DatabaseField(id = true)
    public String messageId;

    /**
     * "update" for a change of a remind already stored; otherwise a new remind.
     */
    @DatabaseField
    public String mType;

    /**
     * Rich text of the remind; the user ids it names are resolved to accounts.
     */
    @DatabaseField
    public String content;

    /**
     * User id of whoever caused the remind.
     */
    @DatabaseField
    public String actorUserId;

    @DatabaseField
    public String sceneCode;

    @DatabaseField
    public long createTime;

    @DatabaseField
    public boolean isRead;

    /**
     * Set when the remind was withdrawn; such rows are still read by the update query.
     */
    @DatabaseField
    public boolean isdelete;
}
