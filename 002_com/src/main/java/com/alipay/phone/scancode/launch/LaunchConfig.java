package com.alipay.phone.scancode.launch;

/**
 * Alipay start app protocol launch config
 */
public final class LaunchConfig {
    /**
     * Every field has a default: the startApp prefix and three empty strings, so none starts as
     * null.
     */
    public String startAppPrefix = "alipays://platformapi/startApp?";
    public String appParams = "";
    public String sourceParams = "";
    public String extraParams = "";
}
