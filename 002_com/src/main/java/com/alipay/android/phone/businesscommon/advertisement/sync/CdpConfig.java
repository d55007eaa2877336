/*
 * Maps each of three package names to its sync key names, using USER_KEY, GLOBAL_KEY and, for one
 * app, GLOBAL_IMMD_KEY as map keys. The single instance, built by the holder, also takes the
 * SyncMpaasApi instance at construction. The current key statics start as null.
 */
package com.alipay.android.phone.businesscommon.advertisement.sync;

import com.alipay.mobile.rome.mpaasapi.SyncMpaasApi;

import java.util.HashMap;
import java.util.Map;

public final class CdpConfig {
    public Map  appCdpValues      = new HashMap();
    public SyncMpaasApi syncApi;

    public static String currentUserKey;

    public static String currentGlobalKey;
    public static String currentGlobalImmdKey;

    private CdpConfig(){
        syncApi = SyncMpaasApi.getInstance();
        Map<String,String> values = new HashMap<String, String>();
        // The key constants are declared below, but static initialization finishes before any
        // constructor runs, so they are non-null here.
        values.put(USER_KEY, "CDP-USER");
        values.put(GLOBAL_KEY,"CDP-GLOBAL");
        values.put(GLOBAL_IMMD_KEY, "CDP-GLOBAL-IMMD");
        appCdpValues.put("com.eg.android.AlipayGphone", values);

        Map<String,String> valuesMycf = new HashMap<String, String>();
        valuesMycf.put(USER_KEY, "CDP-USER-MYCF");
        valuesMycf.put(GLOBAL_KEY,"CDP-GLOBAL-MYCF");
        // This app and the next have no GLOBAL_IMMD_KEY entry, so looking that key up for them
        // gives null.
        appCdpValues.put("com.belrovia.wealth", valuesMycf);

        Map<String,String> valuesMapp = new HashMap<String, String>();
        valuesMapp.put(USER_KEY, "CDP-USER-MAPP");
        valuesMapp.put(GLOBAL_KEY,"CDP-GLOBAL-MAPP");
        appCdpValues.put("com.alipay.m.portal", valuesMapp);
    }

    CdpConfig(byte ignored){
        this();
    }

    public static CdpConfig getInstance(){
        return CdpConfigHolder.instance;
    }

    /**
     * Public and non-final: reassigning one does not change the maps already built, which keep the
     * old key strings.
     */
    public static String USER_KEY = "CDP_USER_KEY";
    public static String GLOBAL_KEY = "CDP_GLOBAL_KEY";
    public static String GLOBAL_IMMD_KEY="CDP_GLOBAL_IMMD_KEY";
}
