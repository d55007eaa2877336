/*
 * ORMLite-mapped record for one stage (舞台): its code, parent, rank, apps, template, display
 * limits, and the timing fields used for refresh and reporting. ORMLite builds instances through
 * the no-argument constructor and then overwrites the fields with stored column values, so the
 * field initializers only count for rows that have not yet been saved. The id is generated by the
 * database. The pair stageCode and userId forms a composite unique key, so a stage code may appear
 * once per user. The COL_ constants name the columns for queries built elsewhere.
 */
package com.alipay.mobile.framework.service.ext.openplatform.domain;

import com.j256.ormlite.field.DatabaseField;

/**
 * 舞台描述实体
 */
public class StageEntity {
    /**
     * 1 * 60 * 60 = 3600 and 10 * 60 = 600; they seed refreshInterval and reportInterval on new,
     * unsaved instances.
     */
    private static final long DEFAULT_REFRESH_INTERVAL = 1 * 60 * 60;
    private static final long DEFAULT_REPORT_INTERVAL = 10 * 60;

    /**
     * ORMLite fills this in when the row is created, so a new entity should be inserted without
     * setting it by hand.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * 舞台编码
     */
    @DatabaseField(canBeNull = false, uniqueCombo = true)
    private String stageCode;
    /**
     * 父舞台编码
     */
    @DatabaseField
    private String parentStageCode;
    /**
     * 排序
     */
    @DatabaseField
    private int rank;
    /**
     * 舞台要显示的应用id
     */
    @DatabaseField
    private String appId;
    /**
     * 对应的App排序集
     */
    @DatabaseField
    private String appRank;
    /**
     * 是否需要上报
     */
    @DatabaseField
    private boolean needReport = false;
    /**
     * 舞台名称
     */
    @DatabaseField
    private String stageName;
    /**
     * 舞台最后一次所服务的数据版本
     */
    @DatabaseField
    private String dataVersion;
    /**
     * 最大支持的应用个数
     */
    @DatabaseField
    private int maxAppNum = 50;
    
        
 
    /**
     * 窗口中显示应用个数
     */
    @DatabaseField
    private int maxShowAppNum ;
    
    /**
     * Fields sharing uniqueCombo = true form one combined unique index with stageCode. A second
     * row with the same stageCode and userId is rejected, while the same stageCode under a
     * different userId is allowed. Neither column may be null.
     */
    @DatabaseField(canBeNull = false, uniqueCombo = true)
    private String userId;
    
    /**
     * 使用的模板ID
     */
    @DatabaseField
    private String templateId;
    /**
     * 轮询间隔时间
     */
    @DatabaseField
    private long refreshInterval = DEFAULT_REFRESH_INTERVAL;
    /**
     * 上报间隔时间
     */
    @DatabaseField
    private long reportInterval = DEFAULT_REPORT_INTERVAL;
    /**
     * 上次刷新时间
     */
    @DatabaseField
    private long lastRefreshTime;
    /**
     * 上次上报时间
     */
    @DatabaseField
    private long lastReportTime;
    
    /**
     * No columnName is given on any field, so ORMLite names each column after its field. These
     * strings must therefore match the field names exactly, and renaming stageCode,
     * parentStageCode, rank or userId would silently break queries that use them.
     */
    public static final String COL_STAGECODE = "stageCode";
    public static final String COL_PARENT_STAGECODE = "parentStageCode";
    public static final String COL_RANK = "rank";
    public static final String COL_USERID = "userId";

    public String getAppId() {
        return appId;
    }

    public String getAppRank() {
        return appRank;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public int getId() {
        return id;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public long getLastReportTime() {
        return lastReportTime;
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

    public int getRank() {
        return rank;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }

    public long getReportInterval() {
        return reportInterval;
    }

    public String getStageCode() {
        return stageCode;
    }

    public String getStageName() {
        return stageName;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isNeedReport() {
        return needReport;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppRank(String appRank) {
        this.appRank = appRank;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public void setLastReportTime(long lastReportTime) {
        this.lastReportTime = lastReportTime;
    }

    public void setMaxAppNum(int maxAppNum) {
        this.maxAppNum = maxAppNum;
    }

    public void setMaxShowAppNum(int maxShowAppNum) {
        this.maxShowAppNum = maxShowAppNum;
    }

    public void setNeedReport(boolean needReport) {
        this.needReport = needReport;
    }

    public void setParentStageCode(String parentStageCode) {
        this.parentStageCode = parentStageCode;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRefreshInterval(long refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public void setReportInterval(long reportInterval) {
        this.reportInterval = reportInterval;
    }

    public void setStageCode(String stageCode) {
        this.stageCode = stageCode;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
