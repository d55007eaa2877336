/*
 * Plain holder of stage view data with public mutable fields and no behavior; a new instance has
 * null strings and false flags until they are assigned.
 */
package com.alipay.mobile.framework.service.ext.openplatform.app;

/**
 * 阶段view数据bean
 */
public class AppStageInfo {

    /**
     * appId
     */
    public String appId;

    /**
     * name
     */
    public String name;

    /**
     * iconUrl
     */
    public String iconUrl;

    /**
     * preIconName
     */
    public String preIconName;

    /**
     * preIconUrl
     */
    public String preIconUrl;

    /**
     * desc
     */
    public String desc;

    /**
     * language
     */
    public String language;

    public boolean moveable;

    /**
     * The explicit false matches the boolean default, so isGray starts out false just as moveable
     * and display do.
     */
    public boolean isGray = false;

    public boolean display;

    /**
     * slogan
     */
    public String slogan;

    public String stageSchemaUri;

    /**
     * 透传参数
     */
    public String bundleExtra;

    /**
     * 透传参数
     */
    public String stageExtProp;

}
