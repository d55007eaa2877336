package com.alipay.mobile.nebula.permission;

/**
 * The JSAPI permission table: each API's level and whitelist, from online config and the preset.
 */
public interface H5PermissionManager {
    /**
     * Loads the preset and the online config into the table.
     */
    void setDefaultPermissionConfig();

    String getAliLevel(String apiName);

    boolean urlInWhiteList(String apiName, String url);
}
