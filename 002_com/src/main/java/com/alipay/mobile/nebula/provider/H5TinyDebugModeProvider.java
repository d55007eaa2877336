package com.alipay.mobile.nebula.provider;

import java.util.Map;

/**
 * Keeps the tiny apps opened in debug mode and their debug versions.
 */
public interface H5TinyDebugModeProvider {
    void addRecentAppForDebugMode(String appId, String nbsn, String nbsv, String name, String icon, String slogan, String extra);

    Map getAppDebugModeAndVersion(String appId);
}
