/*
 * Mutable holder for a stage: its code, its name, the code of its parent stage and the App objects
 * it contains. setApps keeps a reference to the given list, so later changes to that list show
 * through getApps. Each field stays null until it is set.
 */
package com.alipay.mobile.framework.service.ext.openplatform.app;

import java.util.List;

public class Stage {
    private List<App> apps;
    private String parentStageCode;
    private String stageCode;
    private String stageName;

    public List<App> getApps() {
        return this.apps;
    }

    public String getParentStageCode() {
        return this.parentStageCode;
    }

    public String getStageCode() {
        return this.stageCode;
    }

    public String getStageName() {
        return this.stageName;
    }

    public void setApps(List<App> list) {
        this.apps = list;
    }

    public void setParentStageCode(String str) {
        this.parentStageCode = str;
    }

    public void setStageCode(String str) {
        this.stageCode = str;
    }

    public void setStageName(String str) {
        this.stageName = str;
    }
}
