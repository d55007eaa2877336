package com.alipay.mobile.framework.app;

import com.alipay.mobile.framework.MicroDescription;

/**
 * Declares an app: its id, the class of its MicroApplication and, for apps that an engine builds,
 * the engine type.
 */
public class ApplicationDescription extends MicroDescription {
    private String mAppId;
    private String mEngineType;

    public String getAppId() {
        return mAppId;
    }

    public ApplicationDescription setAppId(String appId) {
        this.mAppId = appId;
        return this;
    }

    public String getEngineType() {
        return mEngineType;
    }

    public ApplicationDescription setEngineType(String engineType) {
        this.mEngineType = engineType;
        return this;
    }

    @Override
    public String toString() {
        return "ApplicationDescription[appId=" + mAppId + ", name=" + getName() + ", className="
                + getClassName() + ", engineType=" + mEngineType + "]";
    }
}
