/*
 * ORMLite entity that keeps one recent-list string per user. The id is generated by the database,
 * and userId is required and unique, so each user has at most one row. COL_USERID equals the
 * userId field name for use in queries.
 */
package com.alipay.mobile.framework.service.ext.openplatform.domain;

import com.j256.ormlite.field.DatabaseField;

public class RecentListEntity {
    public final static String COL_USERID    = "userId";

    @DatabaseField(generatedId = true)
    private int                id;

    @DatabaseField(canBeNull = false, unique = true)
    private String             userId;

    @DatabaseField
    private String             recentList;

    public int getId() {
        return id;
    }

    public String getRecentList() {
        return recentList;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRecentList(String recentList) {
        this.recentList = recentList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
