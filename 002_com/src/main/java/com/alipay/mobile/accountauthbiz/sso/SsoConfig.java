/*
 * Reads SSO switches and the signature list from the application's ConfigService and turns the two
 * switch values into per-version enable flags.
 */
package com.alipay.mobile.accountauthbiz.sso;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

 public final class SsoConfig {

    public static final String REF_CFG_LOGIN_SSO_SIGNATURE = "CFG_LOGIN_SSO_SIGNATURE";
    public static final String REF_CFG_LOGIN_SSO_V1 = "CFG_LOGIN_SSO_V1";
    public static final String REF_CFG_LOGIN_SSO_V2 = "CFG_LOGIN_SSO_V2";

    /**
     * 读取配置开关的值，配置服务不可用时返回空串
     */
    static String getConfig(String key) {
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        if (configService == null) {
            return "";
        }
        return configService.getConfig(key);
    }

    /**
     * 取配置，根据版本判断是否开启。
     */
    public static boolean isSsoVersionEnabled(int ver) {
        boolean enabled = false;

        String cfg = null;
        // Version 3 is opt-in, enabled only by "YES" in any case. Version 2 is opt-out, enabled by
        // anything but "NO", even an empty value. Any other version returns false.
        if (ver == 3) {
            cfg = getConfig(REF_CFG_LOGIN_SSO_V2);
            enabled = "YES".equalsIgnoreCase(cfg);
        } else if (ver == 2) {
            cfg = getConfig(REF_CFG_LOGIN_SSO_V1);
            enabled = !"NO".equalsIgnoreCase(cfg);
        }

        return enabled;
    }
}
