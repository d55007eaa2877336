/*
 * Lazily created, process-wide holder of sync settings: the mPaaS sync API instance, three logical
 * key names, and a table from package name to concrete sync channel names. The singleton is built
 * on the first getInstance call through the holder-class idiom, so the constructor runs once,
 * under class-initialisation locking. The biz type fields are not assigned here and stay null
 * until other code sets them; SyncMessageHandler compares incoming biz values against them.
 */
package com.alipay.android.phone.businesscommon.advertisement.sync;

import com.alipay.mobile.rome.mpaasapi.SyncMpaasApi;

import java.util.HashMap;
import java.util.Map;

/** Config for sync service */
public final class SyncConfig {
    public SyncMpaasApi                         mpaasApi;

    public static String                        userKey         = "CDP_USER_KEY";
    public static String                        globalKey       = "CDP_GLOBAL_KEY";
    public static String                        globalImmdKey   = "CDP_GLOBAL_IMMD_KEY";

    public static String                        userBizType;
    public static String                        globalBizType;
    public static String                        globalImmdBizType;

    /**
     * The outer key is a package name, and the inner map goes from userKey/globalKey/globalImmdKey
     * to a channel name. Only the first package has a globalImmdKey entry, so that lookup gives
     * null for the other two.
     */
    public Map<String, Map<String, String>>     keysByApp;

    private SyncConfig() {
        keysByApp = new HashMap<String, Map<String, String>>();
        mpaasApi = SyncMpaasApi.getInstance();

        Map<String, String> mapKey = new HashMap<String, String>();
        mapKey.put(userKey, "CDP-USER");
        mapKey.put(globalKey, "CDP-GLOBAL");
        mapKey.put(globalImmdKey, "CDP-GLOBAL-IMMD");
        keysByApp.put("com.eg.android.AlipayGphone", mapKey);

        mapKey = new HashMap<String, String>();
        mapKey.put(userKey, "CDP-USER-MYCF");
        mapKey.put(globalKey, "CDP-GLOBAL-MYCF");
        keysByApp.put("com.belrovia.wealth", mapKey);

        mapKey = new HashMap<String, String>();
        mapKey.put(userKey, "CDP-USER-MAPP");
        mapKey.put(globalKey, "CDP-GLOBAL-MAPP");
        keysByApp.put("com.alipay.m.portal", mapKey);
    }

    /**
     * The holder class is initialised only when getInstance first reads it, which delays building
     * the config until then.
     */
    static class SyncConfigHolder {
        static SyncConfig instance = new SyncConfig();
    }

    public static SyncConfig getInstance() {
        return SyncConfig.SyncConfigHolder.instance;
    }
}
