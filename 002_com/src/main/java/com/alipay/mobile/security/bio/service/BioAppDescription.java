package com.alipay.mobile.security.bio.service;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One biometric application (a detection screen) as registered by a product: the bio type and
 * action it answers, the class that runs it, and the parameters of the current request (token,
 * config, extra properties).
 */
public class BioAppDescription {
    private int bioType;
    private int bioAction;
    private String productID;
    private String appName;
    private String appInterfaceName;
    private String bistoken;
    private String cfg;
    private String tag;
    private String remoteURL;
    private boolean autoClose = true;
    private JSONObject fcSpecialData;
    private Map<String, String> extProperty = new HashMap<String, String>();

    public int getBioType() {
        return bioType;
    }

    public void setBioType(int bioType) {
        this.bioType = bioType;
    }

    public int getBioAction() {
        return bioAction;
    }

    public void setBioAction(int bioAction) {
        this.bioAction = bioAction;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppInterfaceName() {
        return appInterfaceName;
    }

    public void setAppInterfaceName(String appInterfaceName) {
        this.appInterfaceName = appInterfaceName;
    }

    public String getBistoken() {
        return bistoken;
    }

    public void setBistoken(String bistoken) {
        this.bistoken = bistoken;
    }

    public String getCfg() {
        return cfg;
    }

    public void setCfg(String cfg) {
        this.cfg = cfg;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getRemoteURL() {
        return remoteURL;
    }

    public void setRemoteURL(String remoteURL) {
        this.remoteURL = remoteURL;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public JSONObject getFcSpecialData() {
        return fcSpecialData;
    }

    public void setFcSpecialData(JSONObject fcSpecialData) {
        this.fcSpecialData = fcSpecialData;
    }

    /**
     * Never null: a null map is replaced by an empty one.
     */
    public Map<String, String> getExtProperty() {
        return extProperty;
    }

    public void setExtProperty(Map<String, String> extProperty) {
        this.extProperty = extProperty == null ? new HashMap<String, String>() : extProperty;
    }

    public void addExtProperty(String key, String value) {
        extProperty.put(key, value);
    }
}
