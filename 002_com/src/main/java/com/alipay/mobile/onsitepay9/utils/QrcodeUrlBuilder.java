/*
 * Builds the URL of the offline QR-code page, with the caller's original screen brightness
 * appended as the last query parameter. A non-empty OSP_BUSCODE_URL config value replaces the
 * built-in default URL.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.text.TextUtils;

/**
 * 托管Qrcode界面URL构造工具.
 */
public final class QrcodeUrlBuilder {

    public static String buildOfflineQrcodeUrl(final float originBrightness) {
        String result;
        String offlineQrcodeUrl = ServiceUtil2.getConfigService()
            .getConfig("OSP_BUSCODE_URL");
        // True when the config is null or empty, which selects the default URL.
        boolean notContainsQuestionMark = TextUtils.isEmpty(offlineQrcodeUrl);
        // The default already ends with the parameter name, so only the brightness value is
        // appended to it.
        String defaultValue = "alipays://platformapi/startapp?appId=60000098&skipAuth=true&"
            +
            "url=%2Fwww%2Foffline_qrcode.html%3Fsource%3DonsitePay%26__webview_options__%3D"
            + "snapshot%253Dno%2526transparentTitle%253Dauto%2526canPullDown%253DNO&originBrightness=";
        if (notContainsQuestionMark) {
            result = defaultValue.concat(String.valueOf(originBrightness));
        } else {
            boolean containsQuestionMark = offlineQrcodeUrl.contains("?");
            if (containsQuestionMark) {
                if (offlineQrcodeUrl.endsWith("?") || offlineQrcodeUrl.endsWith("&")) {
                    offlineQrcodeUrl = offlineQrcodeUrl.concat("originBrightness=");
                } else {
                    offlineQrcodeUrl = offlineQrcodeUrl.concat("&originBrightness=");
                }
            } else {
                offlineQrcodeUrl += "?originBrightness=";
            }
            result = offlineQrcodeUrl.concat(String.valueOf(originBrightness));
        }
        return result;
    }
}
