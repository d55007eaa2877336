package com.alipay.mobileappconfig.core.model.hybirdPB;

/**
 * Carries appId, iconUrl, name and display. display defaults to false and the strings may be null.
 */
public class TinyAppEntranceInfo {

    /**
     * <pre>
     *应用编号
     * </pre>
     */
    public String appId;

    /**
     * <pre>
     *应用图标
     * </pre>
     */
    public String iconUrl;

    /**
     * <pre>
     *应用名称
     * </pre>
     */
    public String name;

    /**
     * <pre>
     *是否展示
     * </pre>
     */
    public boolean display = false;
}
