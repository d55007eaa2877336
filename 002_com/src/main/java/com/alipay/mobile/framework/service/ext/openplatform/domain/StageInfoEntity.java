/*
 * Plain bean for one stage record of a user, holding an int id, the user id, a stage code, a stage
 * name and a string for how the stage's apps show. It carries no ORMLite annotations, unlike the
 * stage view entity.
 */
package com.alipay.mobile.framework.service.ext.openplatform.domain;

public class StageInfoEntity {
	/**
	 * These column names for query keys are spelled exactly like the fields stageCode and userId.
	 */
	public static final String COL_STAGECODE = "stageCode";
	public static final String COL_USERID = "userId";
	private int id;
    private String userId;
    private String stageCode;
	private String stageName;
    private String appStageShow;
	
	public String getAppStageShow(){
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
