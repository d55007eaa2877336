/*
 * Finds the class that implements global search for a bundle, using a two-entry table filled once
 * when the class loads and never changed afterwards.
 */
package com.alipay.android.phone.businesscommon.globalsearch.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Maps bundle names to the class names of their global search biz implementations.
 */
public final class BizRegistry {

    private static final Map<String, String> pluginClassMap = new HashMap<String, String>();
    static {
        pluginClassMap.put("android-phone-wallet-publicplatformcommon",
                "com.alipay.mobile.android.main.publichome.dbhelper.GlobalSearchBiz");
        pluginClassMap.put("android-phone-wallet-messageboxstatic",
                "com.alipay.android.phone.messageboxstatic.biz.GlobalSearchBiz");
    }

    /**
     * Returns null for any bundle not in the table.
     */
    public static String getBizClass(String pkg) {
        return pluginClassMap.get(pkg);
    }

    /**
     * Returns a fresh set on each call, so callers may change it without touching the table.
     */
    public static Set<String> getPackageKeys() {
        Set<String> keys = new HashSet<String>();
        for (String key : pluginClassMap.keySet()) {
            keys.add(key);
        }
        return keys;
    }
}
