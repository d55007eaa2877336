package com.alipay.mobile.security.faceauth.api;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * What a face detection run is started with: who asks (app id, action, scene, tag), where results
 * go (remote url, protocol), the device id, page options, and extra properties. It travels in
 * intents, so it is Serializable.
 */
public class AntDetectParameter implements Serializable {
    private int action;
    private int appID;
    private int scene;
    private String tag;
    private String extJson;
    private String apdid;
    private String remoteUrl;
    private String protocol;
    private boolean autoClose = true;
    private boolean enableNavPage;
    private boolean enablePrePoseAlert;
    private final Map<String, String> extProperty = new HashMap<String, String>();

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getAppID() {
        return appID;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getExtJson() {
        return extJson;
    }

    public void setExtJson(String extJson) {
        this.extJson = extJson;
    }

    public String getApdid() {
        return apdid;
    }

    public void setApdid(String apdid) {
        this.apdid = apdid;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public boolean enableNavPage() {
        return enableNavPage;
    }

    public void setEnableNavPage(boolean enableNavPage) {
        this.enableNavPage = enableNavPage;
    }

    public boolean enablePrePoseAlert() {
        return enablePrePoseAlert;
    }

    public void setEnablePrePoseAlert(boolean enablePrePoseAlert) {
        this.enablePrePoseAlert = enablePrePoseAlert;
    }

    public Map<String, String> getExtProperty() {
        return extProperty;
    }

    public void addExtProperty(String key, String value) {
        extProperty.put(key, value);
    }
}
