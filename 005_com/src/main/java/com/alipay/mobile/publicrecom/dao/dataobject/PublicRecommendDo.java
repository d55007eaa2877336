/*
 * Maps one recommended public account for one user to a row of the public_recommends table;
 * ORMLite stores every annotated public field, and localStatus marks whether the row is normal or
 * locally deleted.
 */
package com.alipay.mobile.publicrecom.dao.dataobject;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "public_recommends")
public class PublicRecommendDo {
    public static final String DELETE_TYPE_FOR_CLEAN = "clean";
    public static final String DELETE_TYPE_FOR_SINGLE = "single";
    /**
     * These are the values written to localStatus; the DAO's status update moves rows from 0 to 1.
     */
    public static final int LOCAL_DELETED_STATUS = 1;
    public static final int LOCAL_NORMAL_STATUS = 0;
    @DatabaseField
    public String algorithmReason;
    @DatabaseField
    public boolean followed;
    @DatabaseField
    public String gotoUrl;
    @DatabaseField
    public String icon;
    /**
     * Assigned by the database on insert and used by createOrUpdate to find an existing row.
     */
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public int localStatus = 0;
    @DatabaseField
    public String name;
    @DatabaseField
    public String publicId;
    @DatabaseField
    public String recmdReason;
    @DatabaseField
    public boolean redDotShown;
    @DatabaseField
    public String ruleIds;
    /**
     * Set to the construction time in milliseconds and stored with the row.
     */
    @DatabaseField
    public long testLong = System.currentTimeMillis();
    @DatabaseField
    public String userId;

    public boolean isFollowed() {
        return this.followed;
    }

    public boolean isRedDotShown() {
        return this.redDotShown;
    }

    /**
     * Leaves out gotoUrl, algorithmReason, ruleIds and testLong.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PublicRecommendDo [id=").append(this.id).append(", userId=").append(this.userId).append(", icon=").append(this.icon).append(", followed=").append(this.followed).append(", redDotShown=").append(this.redDotShown).append(", name=").append(this.name).append(", publicId=").append(this.publicId).append(", recmdReason=").append(this.recmdReason).append(", localStatus=").append(this.localStatus).append("]");
        return sb.toString();
    }
}
