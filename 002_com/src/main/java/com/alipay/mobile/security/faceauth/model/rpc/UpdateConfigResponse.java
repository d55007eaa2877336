/*
 * Upload response extended with a version and a JSON result string, both null until set, and
 * delivered to UploadListener.onUpConfig.
 */
package com.alipay.mobile.security.faceauth.model.rpc;

/**
 * 上传配置返回值
 *
 */
public class UpdateConfigResponse extends UploadResponse {

    private String version;

    private String jsonResulst;

    public String getJsonResulst() {
        return jsonResulst;
    }

    public String getVersion() {
        return version;
    }

    public void setJsonResulst(String jsonResulst) {
        this.jsonResulst = jsonResulst;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
