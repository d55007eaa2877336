/*
 * ORMLite-mapped row describing one second-level stage shown to a user: its parent and own stage
 * codes, name, rank and language, its app lists as strings, and settings for refreshing,
 * reporting, hiding and app counts. Every stored field carries @DatabaseField with no columnName,
 * so columns take the field names, which the COL_ constants repeat for building queries. The id is
 * generated on insert, and the userId plus secondStageCode pair is the unique key, so one user
 * holds at most one row per second stage.
 */
package com.alipay.mobile.framework.service.ext.openplatform.domain;

import com.j256.ormlite.field.DatabaseField;

public class StageViewEntity {
    /**
     * Each value equals the matching field name, which ORMLite uses as the column name since no
     * columnName is given.
     */
    public static final String COL_USERID = "userId";
    public static final String COL_RANK = "stageRank";
    public static final String COL_PARENT_STAGECODE = "parentStageCode";
    public static final String COL_SEC_STAGECODE = "secondStageCode";

    /**
     * This evaluates to 3600 (60*60*1), and the 1L makes the product a long. It seeds
     * refreshInterval.
     */
    private static final long DEFAULT_REFRESH_INTERVAL = 60 * 60 * 1L;
    /**
     * This evaluates to 600 (10*60*1) and seeds limitInterval, while reportInterval has no
     * initializer and starts at 0.
     */
    private static final long DEFAULT_REPORT_INTERVAL = 10 * 60 * 1L;
    
    /**
     * ORMLite assigns this value when the row is inserted, so a new object holds 0 until then.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Not null, and together with secondStageCode it forms a unique combination, so inserting
     * another row for the same user and second stage breaks the unique constraint.
     */
    @DatabaseField(canBeNull = false, uniqueCombo = true)
    private String userId;
    @DatabaseField
    private String parentStageCode;
    @DatabaseField(canBeNull = false, uniqueCombo = true)
    private String secondStageCode;
	@DatabaseField
	private String secondStageName;
    @DatabaseField
    private int stageRank;
    @DatabaseField
    private String language;
    /**
     * appList and timeLimitApp are kept as single string columns, and this class does not parse
     * them.
     */
    @DatabaseField
    private String appList;
    @DatabaseField
    private String timeLimitApp;
    @DatabaseField
    private String dataVersion;
    @DatabaseField
    private String shades;
    /**
     * Field initializers only give new objects their defaults, while rows read from the database
     * get the stored column values instead.
     */
    @DatabaseField
    private long refreshInterval=DEFAULT_REFRESH_INTERVAL;
    @DatabaseField
    private long lastRefreshTime;
    @DatabaseField
    private long reportInterval;
    @DatabaseField
    private long limitInterval=DEFAULT_REPORT_INTERVAL;
    @DatabaseField
    private long lastReportTime;
    @DatabaseField
    private int maxAppNum = 50; //最大的有效app的数量
    /**
     * Starts at 0, just as needHide, needReport and ignoreOrder start false, until a setter or a
     * loaded row changes it.
     */
    @DatabaseField
    private int maxShowAppNum=0;
    @DatabaseField
    private boolean needHide=false;
    @DatabaseField
    private boolean needReport=false;
    @DatabaseField
    private int reportType;
    @DatabaseField
    private boolean ignoreOrder=false;
    
    public String getAppList() {
        return appList;
    }

    public int getId() {
    	return id;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public long getRefreshInterval() {
		return refreshInterval;
	}
    public long getLastRefreshTime() {
		return lastRefreshTime;
	}
    public long getReportInterval() {
		return reportInterval;
	}

	public long getLastReportTime() {
		return lastReportTime;
	}

	public long getLimitInterval() {
		return limitInterval;
	}

	public int getMaxAppNum() {

		return maxAppNum;
	}

	public int getMaxShowAppNum() {
		return maxShowAppNum;
	}

	public boolean isNeedHide() {
		return needHide;
	}

	public boolean isNeedReport() {
		return needReport;
	}

	public int getReportType() {
		return reportType;
	}

	public boolean isIgnoreOrder() {
		return ignoreOrder;
	}


    public String getParentStageCode() {
        return parentStageCode;
    }


    public String getUserId() {
        return userId;
    }

    public String getLanguage() {
        return language;
    }

    public int getStageRank(){
    	return stageRank;
    }

    public String getSecondStageName() {
        return secondStageName;
    }

	public String getSecondStageCode() {
		return secondStageCode;
	}
	
    public String getTimeLimitApp() {
        return timeLimitApp;
    }

    public String getShades() {
		return shades;
	}


    public void setAppList(String appList) {
        this.appList = appList;
    }

    public void setId(int id) {
    	this.id =id;
    }


    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public void setParentStageCode(String code) {
        this.parentStageCode = code;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setStageRank(int stageRank){
    	this.stageRank = stageRank;
    }

	public void setSecondStageName(String secondStageName) {
		this.secondStageName = secondStageName;
	}

	public void setSecondStageCode(String secondStageCode) {
		this.secondStageCode = secondStageCode;
	}

	public void setTimeLimitApp(String timeLimitApp){
		this.timeLimitApp=timeLimitApp;
	}



	public void setRefreshInterval(long refreshInterval) {
		this.refreshInterval = refreshInterval;
	}

	public void setLastRefreshTime(long lastRefreshTime) {
		this.lastRefreshTime = lastRefreshTime;
	}

	public void setLastReportTime(long lastReportTime) {
		this.lastReportTime = lastReportTime;
	}

	public void setReportInterval(long reportInterval) {
		this.reportInterval = reportInterval;
	}

	/**
	 * Overwrites the 600 default, and the value is stored without any check.
	 */
	public void setLimitInterval(long limitInterval) {
		this.limitInterval = limitInterval;
	}

	/**
	 * There is no range check, so any int, including zero or a negative, is stored as given.
	 */
	public void setMaxAppNum(int maxAppNum) {
		this.maxAppNum = maxAppNum;
	}

	public void setMaxShowAppNum(int maxShowAppNum) {
		this.maxShowAppNum = maxShowAppNum;
	}

	public void setNeedHide(boolean needHide) {
		this.needHide = needHide;
	}

	public void setNeedReport(boolean needReport) {
		this.needReport = needReport;
	}

	public void setReportType(int reportType) {
		this.reportType = reportType;
	}

	public void setIgnoreOrder(boolean ignoreOrder) {
		this.ignoreOrder = ignoreOrder;
	}

	public void setShades(String shades) {
		this.shades = shades;
	}
}
