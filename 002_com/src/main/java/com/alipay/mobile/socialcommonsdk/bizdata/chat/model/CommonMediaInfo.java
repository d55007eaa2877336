/*
 * Abstract serializable base of the media info types, carrying a public min_version string and an
 * AppInfo reached through its accessors.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import java.io.Serializable;

/**
 * 表示富媒体数据对应的内容模型。
 */
public abstract class CommonMediaInfo implements Serializable {
    public String   min_version;
    private AppInfo appInfo;
    
    public AppInfo getAppInfo() {
        return appInfo;
    }
    
    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
    
}
