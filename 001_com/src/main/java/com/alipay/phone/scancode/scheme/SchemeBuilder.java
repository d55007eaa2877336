package com.alipay.phone.scancode.scheme;

import android.net.Uri;

/**
 * Builds the alipays:// scheme uri from appId, bizType and bizData.
 */
public final class SchemeBuilder {

    /**
     * Returns the scheme uri, or null when bizType is null, "web" or "mspay".
     */
    public static Uri buildSchemeUri(SchemeParams schemeParams) {
        if (schemeParams.bizType != null) {
            // Type matches ignore case; webview builds the same uri as any other non-excluded
            // type.
            if (schemeParams.bizType.equalsIgnoreCase("webview")) {
                String pageSchema = schemeParams.schemePrefix + "appId="
                        + schemeParams.appId + "&bizType=" + schemeParams.bizType + "&bizData=";
                // Null or empty bizData still yields a uri, ending in an empty bizData= value.
                if (schemeParams.bizData != null && schemeParams.bizData.length() > 0) {
                    // Encoding keeps any & or = inside bizData from splitting into extra query
                    // parameters.
                    pageSchema += Uri.encode(schemeParams.bizData);
                }
                return Uri.parse(pageSchema);
            } else if (schemeParams.bizType.equalsIgnoreCase("web") || schemeParams.bizType
                    .equalsIgnoreCase("mspay")) {
                // no scheme for web and mspay
            } else {
                String pageSchema = schemeParams.schemePrefix + "appId="
                        + schemeParams.appId + "&bizType=" + schemeParams.bizType + "&bizData=";
                if (schemeParams.bizData != null && schemeParams.bizData.length() > 0) {
                    pageSchema += Uri.encode(schemeParams.bizData);
                }
                return Uri.parse(pageSchema);
            }
        }
        return null;
    }
}
