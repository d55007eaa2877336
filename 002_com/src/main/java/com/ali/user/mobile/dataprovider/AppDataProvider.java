/*
 * Abstract source of host-app data: environment, app name, device id, app key, product id and
 * version, and TID info. Subclasses must implement each of these. Preinstall info is optional and
 * has a default.
 */
package com.ali.user.mobile.dataprovider;

import com.ali.user.mobile.info.TidInfo;

/**
 * 业务分支侧需继承此类，并实现其抽象方法
 */
public abstract class AppDataProvider {
    /**
     * aliuser依赖注入点
     */
    public abstract Object getEnvInfo();

    /**
     * aliuser依赖注入点
     */
    public abstract String getAppName();

    /**
     * aliuser依赖注入点
     */
    public abstract String getDeviceId();

    /**
     * aliuser依赖注入点
     */
    public abstract String getAppKey();

    /**
     * aliuser依赖注入点
     */
    public abstract String getProductId();

    /**
     * aliuser依赖注入点
     */
    public abstract String getProductVersion();

    /**
     * aliuser依赖注入点
     */
    public abstract TidInfo getTidInfo();

    /**
     * 预置安装信息，默认为空
     */
    public String getPreInstallInfo() {
        // Subclasses override this only when they have preinstall data to supply.
        return "";
    }
}
