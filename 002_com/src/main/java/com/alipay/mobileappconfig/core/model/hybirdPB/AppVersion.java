package com.alipay.mobileappconfig.core.model.hybirdPB;

/**
 * Pairs an appId with its package version string. Either may be null.
 */
public class AppVersion {

    /**
     * <pre>
     *应用编号
     * </pre>
     */
    public String appId;

    /**
     * <pre>
     *应用离线包版本号
     * </pre>
     */
    public String version;

}
