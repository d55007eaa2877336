/*
 * Config request carrying a version string, which is empty rather than null until set; setVersion
 * stores whatever it gets, null included.
 */
package com.alipay.mobile.security.faceauth.model.rpc;

/**
 * 请求配置
 * 
 * 
 */
public class UpdateConfigRequest extends Request {

    private String version = "";

    public String getVersion() {
        return version;
    }

    /**
     * 版本
     * 
     * @param version
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
