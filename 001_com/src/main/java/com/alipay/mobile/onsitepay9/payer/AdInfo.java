/*
 * Holds one ad's title, icon, scheme and a string map of extras, and reads the "type" and
 * "share_title" entries out of that map.
 */
package com.alipay.mobile.onsitepay9.payer;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad info data structure.
 *
 */
public final class AdInfo {
    public String title;
    public String icon;
    public String schema;
    /**
     * Starts as an empty map, so both getters return null for a missing key instead of throwing.
     */
    public Map<String, String> ext = new HashMap<String, String>();

    public final String getType() {
        return ext.get("type");
    }

    public final String getShareTitle() {
        return ext.get("share_title");
    }

    @Override
    public final String toString() {
        return String.format("title: %s, icon %s, schema %s, ext: %s", title, icon, schema, ext);
    }
}
