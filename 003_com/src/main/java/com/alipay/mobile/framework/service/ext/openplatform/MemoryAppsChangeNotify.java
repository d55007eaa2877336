/*
 * Carries a parent stage code fixed at construction and a mutable source value, which stays 0
 * until setSource is called.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

public class MemoryAppsChangeNotify {
    public static final int ACTION_MEMORY_APPS_CHANGE = 1;
    private int source;
    private final String parentStageCode;

    public MemoryAppsChangeNotify(String parentStageCode) {
        this.parentStageCode = parentStageCode;
    }

    public String getParentStageCode() {
        return parentStageCode;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
