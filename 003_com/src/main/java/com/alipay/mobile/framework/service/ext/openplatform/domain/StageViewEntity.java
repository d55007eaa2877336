/*
 * Describes one second-level stage view as an ORMLite-mapped row: the parent stage it sits under,
 * its name, its app list text, its rank, and the timing and limit values for refreshing and
 * reporting it. Rows are per user. userId and secondStageCode are both non-null and marked
 * uniqueCombo, so the pair must be unique, while id is a key the database generates. Fields are
 * reached only through plain getters and setters, and ignoreOrder is the one field kept out of the
 * table.
 */
package com.alipay.mobile.framework.service.ext.openplatform.domain;

import com.alipay.android.hackbyte.ClassVerifier;
import com.j256.ormlite.field.DatabaseField;

/**
 * <pre>
 * 阶段view实体
 * 
 * </pre>
 */
public class StageViewEntity {
	
	/**
	 * ORMLite names each column after its field by default, so these strings equal the field names
	 * parentStageCode, secondStageCode, stageRank and userId; renaming one of those fields without
	 * changing its constant breaks queries that use it.
	 */
	public static final String COL_PARENT_STAGECODE = "parentStageCode";
	public static final String COL_SEC_STAGECODE = "secondStageCode";
	public static final String COL_RANK = "stageRank";
	public static final String COL_USERID = "userId";
	
	/** 用户ID */
	@DatabaseField(canBeNull = false, uniqueCombo = true)
	private String userId;
	
	/**
	 * The database assigns this value when a row is created, and ORMLite updates and deletes by
	 * this id, so it must stay as loaded for those calls to reach the right row.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	
	/** 第二阶段唯一标识（stageCode） */
	@DatabaseField(canBeNull = false, uniqueCombo = true)
	private String secondStageCode;
	
	/** 第二阶段名称 */
	@DatabaseField
	private String secondStageName;
	
	/** 语言表示 */
	@DatabaseField
	private String language;
	
	/** 所在的父阶段stageCode */
	@DatabaseField
	private String parentStageCode;
	
	/** 其中显示的应用appList */
	@DatabaseField
	private String appList;
	
	/** 排列位置 */
	@DatabaseField
	private int stageRank;
	
	/** 是否需要上报 */
	@DatabaseField
	private boolean needReport = false;
	
	/** 上次上报时间 */
	@DatabaseField
    private long lastReportTime;
    
    /** 上次刷新时间 */
	@DatabaseField
    private long lastRefreshTime;
    
    /** 刷新间隔，单位秒 */
	private static final long DEFAULT_REFRESH_INTERVAL = 60*60;
    /**
     * New objects start with 60*60 = 3600 seconds; a row read from the table replaces it with the
     * stored value.
     */
    @DatabaseField
    private long refreshInterval = DEFAULT_REFRESH_INTERVAL;
    
    /** 上报间隔，单位秒 */
	private static final long DEFAULT_REPORT_INTERVAL = 10*60;
    /**
     * With no initializer this starts at 0, while limitInterval below starts at
     * DEFAULT_REPORT_INTERVAL, 10*60 = 600 seconds.
     */
    @DatabaseField
    private long reportInterval;
    
    /** 本地限制刷新间隔，单位秒 */
    @DatabaseField
    private long limitInterval = DEFAULT_REPORT_INTERVAL;
    
    /** 数据版本 */
	@DatabaseField
	private String dataVersion;
    
    /** 最大app数目 */
    @DatabaseField
    private int maxAppNum = 50;
    
    /** 最大展示应用数 */
    @DatabaseField
    private int maxShowAppNum;
    
    /** shades */
    @DatabaseField
    private String shades;
    
    /** 是否需要隐藏 */
    @DatabaseField
    private boolean needHide = false;
    
    /** 是否忽略排序（不持久化） */
    private boolean ignoreOrder = false;

	public StageViewEntity() {
		// Boolean.FALSE unboxes to false, so this block never runs and construction does nothing
		// beyond the field initializers; ORMLite needs this no-argument constructor to build
		// objects from rows.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public String getAppList() {
		return appList;
	}

	public String getDataVersion() {
		return dataVersion;
	}

	public int getId() {
		return id;
	}

	public String getLanguage() {
		return language;
	}

	public long getLastRefreshTime() {
		return lastRefreshTime;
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

	public String getParentStageCode() {
		return parentStageCode;
	}

	public long getRefreshInterval() {
		return refreshInterval;
	}

	public long getReportInterval() {
		return reportInterval;
	}

	public String getSecondStageCode() {
		return secondStageCode;
	}

	public String getSecondStageName() {
		return secondStageName;
	}

	public String getShades() {
		return shades;
	}

	public int getStageRank() {
		return stageRank;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * ignoreOrder has no DatabaseField, so it is not saved, and an object loaded from the table
	 * reports false until it is set.
	 */
	public boolean isIgnoreOrder() {
		return ignoreOrder;
	}

	public boolean isNeedHide() {
		return needHide;
	}

	public boolean isNeedReport() {
		return needReport;
	}

	public void setAppList(String appList) {
		this.appList = appList;
	}

	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIgnoreOrder(boolean ignoreOrder) {
		this.ignoreOrder = ignoreOrder;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLastRefreshTime(long lastRefreshTime) {
		this.lastRefreshTime = lastRefreshTime;
	}

	public void setLastReportTime(long lastReportTime) {
		this.lastReportTime = lastReportTime;
	}

	public void setLimitInterval(long limitInterval) {
		this.limitInterval = limitInterval;
	}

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

	public void setParentStageCode(String parentStageCode) {
		this.parentStageCode = parentStageCode;
	}

	public void setRefreshInterval(long refreshInterval) {
		this.refreshInterval = refreshInterval;
	}

	public void setReportInterval(long reportInterval) {
		this.reportInterval = reportInterval;
	}

	public void setSecondStageCode(String secondStageCode) {
		this.secondStageCode = secondStageCode;
	}

	public void setSecondStageName(String secondStageName) {
		this.secondStageName = secondStageName;
	}

	public void setShades(String shades) {
		this.shades = shades;
	}

	public void setStageRank(int stageRank) {
		this.stageRank = stageRank;
	}

	/**
	 * userId and secondStageCode are non-null columns, so both must be set before the row is
	 * created or the insert fails.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
