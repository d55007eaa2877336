package com.alipay.mobile.framework.service.ext.openplatform.app;

import java.util.List;

/**
 * 阶段bean
 */
public class Stage {

    /**
     * stageCode
     */
    private String stageCode;

    /**
     * 父stageCode
     */
    private String parentStageCode;

    /**
     * stageName
     */
    private String stageName;

    /**
     * stage中包含的应用
     */
    private List apps;

    /**
     * Defaults to false, so a Stage is shown unless the flag is set explicitly.
     */
    private boolean needHide;

    /**
     * 时限应用
     */
    private String timeLimitApp;

    /**
     * @return the apps
     */
    public List getApps() {
        // Returns the stored list itself, not a copy. Changes made through it are seen by every
        // holder of this Stage. The list is raw, so element types are not checked here.
        return this.apps;
    }

    /**
     * @return the parentStageCode
     */
    public String getParentStageCode() {
        return this.parentStageCode;
    }

    /**
     * @return the stageCode
     */
    public String getStageCode() {
        return this.stageCode;
    }

    /**
     * @return the stageName
     */
    public String getStageName() {
        return this.stageName;
    }

    /**
     * @return the timeLimitApp
     */
    public String getTimeLimitApp() {
        return this.timeLimitApp;
    }

    /**
     * @return the needHide
     */
    public boolean isNeedHide() {
        return this.needHide;
    }

    /**
     * @param apps
     *            the apps to set
     */
    public void setApps(List apps) {
        // Keeps the caller's list reference as is, including null. Later changes the caller makes
        // to that list show up in this Stage.
        this.apps = apps;
    }

    /**
     * @param needHide
     *            the needHide to set
     */
    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }

    /**
     * @param parentStageCode
     *            the parentStageCode to set
     */
    public void setParentStageCode(String parentStageCode) {
        this.parentStageCode = parentStageCode;
    }

    /**
     * @param stageCode
     *            the stageCode to set
     */
    public void setStageCode(String stageCode) {
        this.stageCode = stageCode;
    }

    /**
     * @param stageName
     *            the stageName to set
     */
    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * @param timeLimitApp
     *            the timeLimitApp to set
     */
    public void setTimeLimitApp(String timeLimitApp) {
        this.timeLimitApp = timeLimitApp;
    }
}
