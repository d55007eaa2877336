/*
 * Holds one result entry made of a mini-program id, a display name, an icon URL and a schema URL.
 * Every field starts null and changes only through its setter. Getters return the stored reference
 * as it is, so callers must handle null for any field that was never set.
 */
package com.alipay.mobile.framework.service.ext.openplatform.modle;

public class IntelligentOutMode {

    /**
     * 小程序 Id
     */
    private String appId;

    /**
     * Icon Url
     */
    private String iconUrl;

    /**
     * App 名称
     */
    private String name;

    /**
     * Schema Url
     */
    private String schemaUrl;

    /**
     * 获取小程序Id
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 获取Icon Url
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * 获取App名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取Schema Url
     */
    public String getSchemaUrl() {
        return schemaUrl;
    }

    /**
     * 设置小程序Id
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * 设置Icon Url
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * 设置App名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置Schema Url
     */
    public void setSchemaUrl(String schemaUrl) {
        this.schemaUrl = schemaUrl;
    }
}
