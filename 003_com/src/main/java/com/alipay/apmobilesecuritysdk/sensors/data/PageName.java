/*
 * Maps page keys, either activity class names or numeric strings, to the negative codes -1 through
 * -9, so that collected sensor data can be tagged with the page it came from.
 */
package com.alipay.apmobilesecuritysdk.sensors.data;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.HashMap;
import java.util.Map;

public enum PageName {
    QUAN_BU("com.alipay.android.phone.home.appgroup.AppGroupActivity", -1),
    SAO_YI_SAO("com.alipay.mobile.scan.as.main.MainCaptureActivity", -2),
    FU_KUAN("com.alipay.mobile.onsitepay9.payer.OspTabHostActivity", -3),
    KA_JUAN("com.alipay.mobile.alipassapp.ui.list.activity.KbListActivity", -4),
    DAO_WEI("com.alipay.android.phone.wallet.everywhere.MainActivity", -5),
    SHOU_YE("20000002", -6),
    KOU_BEI("20000238", -7),
    PENG_YOU("20000217", -8),
    WO_DE("20000004", -9);

    private String pageKey;
    private int sensorCode;
    /**
     * Filled once in the static block below. Keys are distinct, so each key maps to exactly one
     * code.
     */
    private static Map<String, Integer> codeByKey = new HashMap<String, Integer>();

    static {
        // Java initializes the enum constants first, then this map, then this block. The map
        // therefore cannot be filled from the constructor, where it would still be null.
        codeByKey.put(QUAN_BU.pageKey, QUAN_BU.sensorCode);
        codeByKey.put(SAO_YI_SAO.pageKey, SAO_YI_SAO.sensorCode);
        codeByKey.put(FU_KUAN.pageKey, FU_KUAN.sensorCode);
        codeByKey.put(KA_JUAN.pageKey, KA_JUAN.sensorCode);
        codeByKey.put(DAO_WEI.pageKey, DAO_WEI.sensorCode);
        codeByKey.put(SHOU_YE.pageKey, SHOU_YE.sensorCode);
        codeByKey.put(KOU_BEI.pageKey, KOU_BEI.sensorCode);
        codeByKey.put(PENG_YOU.pageKey, PENG_YOU.sensorCode);
        codeByKey.put(WO_DE.pageKey, WO_DE.sensorCode);
    }


    PageName(String pageKey, int sensorCode) {
        this.pageKey = pageKey;
        this.sensorCode = sensorCode;
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Any key not in the map, null included, returns 0, and callers treat 0 as an unknown page.
     * For example, "20000238" gives -7.
     */
    public static int getPageCode(String key) {
        if(codeByKey.containsKey(key)) {
            return codeByKey.get(key).intValue();
        } else {
            return 0;
        }
    }
}
