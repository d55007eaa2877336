/*
 * Plain holder for one dynamic configuration item, with every field kept as a string and no
 * behavior.
 */
package com.lorrezo.android.abintellegince.model;

/**
 * 动态配置对象。
 */
public class DynamicConfigItem {
    public String configItemId;
    public String configItemName;
    public String configData;
    public String bizConfigCode;
    public String topic;
    public String version;
    public String status;
    public String extInfo;
}
