/*
 * Maps a string value to a ScanType2 object. The four built-in types sit in scanTypes, and any
 * other non-empty value gets an instance that is created once and cached in the static bizTypes
 * list.
 */
package com.alipay.mobile.scansdk.ui2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanType2 {
    public static ScanType2 MA = new ScanType2("MA");
    public static ScanType2 AR = new ScanType2("AR");
    public static ScanType2 ENTITY_AND_ITEM = new ScanType2("ENTITY_AND_ITEM");
    public static ScanType2 TRANSLATE = new ScanType2("translate");

    public static List<ScanType2> scanTypes = new ArrayList<ScanType2>();
    public static List<ScanType2> bizTypes = new ArrayList<ScanType2>();

    static {
        scanTypes.add(MA);
        scanTypes.add(AR);
        scanTypes.add(ENTITY_AND_ITEM);
        scanTypes.add(TRANSLATE);
    }

    /**
     * Lookup uses case-sensitive TextUtils.equals: built-in types first, then cached biz types,
     * then a new biz type. Calling forValue("xyz") twice returns the same instance. A null or
     * empty value falls back to MA.
     */
    public static ScanType2 forValue(String value) {
        for (ScanType2 scanType : scanTypes) {
            if (TextUtils.equals(scanType.value, value)) {
                return scanType;
            }
        }

        for (ScanType2 scanType : bizTypes) {
            if (TextUtils.equals(scanType.value, value)) {
                return scanType;
            }
        }

        ScanType2 bizType = createBizType(value);
        if (bizType != null) {
            return bizType;
        }

        return MA;
    }

    /**
     * After clearing, forValue makes new instances for biz values, so references obtained earlier
     * no longer match by identity.
     */
    public static void clearBizTypes() {
        bizTypes.clear();
    }

    /**
     * Returns null for null or empty input so that forValue falls back to MA.
     */
    private static ScanType2 createBizType(String biz) {
        if (TextUtils.isEmpty(biz)) {
            return null;
        }

        ScanType2 scanBizType = new ScanType2(biz);
        bizTypes.add(scanBizType);
        return scanBizType;
    }

    private String value;

    public ScanType2(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
