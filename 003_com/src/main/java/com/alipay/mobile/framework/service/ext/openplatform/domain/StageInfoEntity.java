/*
 * ORMLite entity that stores a stage name and an appStageShow string for each pair of user and
 * stage code. The id is generated by the database. The COL_ constants equal the userId and
 * stageCode field names for use in queries.
 */
package com.alipay.mobile.framework.service.ext.openplatform.domain;

import com.j256.ormlite.field.DatabaseField;

public class StageInfoEntity {
    public final static String COL_USERID     = "userId";

    public final static String COL_STAGECODE  = "stageCode";

    @DatabaseField(generatedId = true)
    private int                id;

    /**
     * userId and stageCode are both non-null and share a uniqueCombo, so only the pair must be
     * unique. User "u" may have stages "a" and "b", but a second ("u", "a") row is rejected.
     */
    @DatabaseField(canBeNull = false, uniqueCombo = true)
    private String             userId;

    @DatabaseField(canBeNull = false, uniqueCombo = true)
    private String             stageCode;

    @DatabaseField
    private String             stageName;

    @DatabaseField
    private String             appStageShow;

    public String getAppStageShow() {
        return appStageShow;
    }

    public int getId() {
        return id;
    }

    public String getStageCode() {
        return stageCode;
    }

    public String getStageName() {
        return stageName;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppStageShow(String appStageShow) {
        this.appStageShow = appStageShow;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStageCode(String stageCode) {
        this.stageCode = stageCode;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
