/*
 * Holds an App together with a flag saying whether it is installed, filled through setters and
 * read through getters. The flag is false until setInstalled is called.
 */
package com.alipay.mobile.framework.service.ext.openplatform.modle;

import com.alipay.mobile.framework.service.ext.openplatform.app.App;

/**
 * HCF检查结果Modle
 * 保存App信息和安装状态
 */
public class HcfCheckModel {
    /**
     * App信息
     */
    private App app;
    /**
     * 安装状态
     */
    private boolean isInstalled;

    /**
     * 获取App信息
     */
    public App getApp() {
        return app;
    }

    /**
     * 获取安装状态
     */
    public boolean isInstalled() {
        return isInstalled;
    }

    /**
     * 设置App信息
     */
    public void setApp(App app) {
        this.app = app;
    }

    /**
     * 设置安装状态
     */
    public void setInstalled(boolean isInstalled) {
        this.isInstalled = isInstalled;
    }
}
