/*
 * Extends ScanParameter with version, install, uninstall and extra data strings for the apps list
 * of a KgbRequest.
 */
package com.alibaba.wlc.service.kgb.bean;

import com.alibaba.wlc.service.app.bean.ScanParameter;

public class AppParameter extends ScanParameter {
    /**
     * app版本号
     */
    public String version;
    /**
     * 安装时间
     */
    public String installTime;
    /**
     * 卸载时间
     */
    public String uninstallTime;
    /**
     * 附加数据
     */
    public String extraData;

    public AppParameter() {
    }

    /**
     * Object.clone already copies these extra string fields along with the inherited ones.
     */
    @Override
    public AppParameter clone() throws CloneNotSupportedException {
        return (AppParameter) super.clone();
    }
}
