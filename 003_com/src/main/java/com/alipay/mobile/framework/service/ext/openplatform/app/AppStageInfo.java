/*
 * Plain public-field holder for how an app appears in a stage: id, name, texts, icon URLs, display
 * and move flags, schema URI and extra strings. isGray starts false.
 */
package com.alipay.mobile.framework.service.ext.openplatform.app;

public class AppStageInfo {
    public String appId;
    public String bundleExtra;
    public String desc;
    public boolean display;
    public String iconUrl;
    public boolean isGray = false;
    public String language;
    public boolean moveable;
    public String name;
    public String preIconUrl;
    public String slogan;
    public String stageExtProp;
    public String stageSchemaUri;
}
