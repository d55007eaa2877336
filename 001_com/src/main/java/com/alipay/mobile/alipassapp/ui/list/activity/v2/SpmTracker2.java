package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.HashMap;
import java.util.Map;

/**
 * Click tracking helpers. Positions come in zero-based and are shifted to one-based before
 * formatting.
 */
public final class SpmTracker2 {
    public static String formatSpmId(String str, int i) {
        // The pattern needs one integer placeholder. For example, ("a144.b1358.c3027.%d", 3) gives
        // "a144.b1358.c3027.3".
        return String.format(str, new Object[]{Integer.valueOf(i)});
    }

    public static void trackSpmClick(Object obj, int i) {
        SpmMonitorWrap.behaviorClick(obj, formatSpmId("a144.b1358.c3027.%d", i + 1), new String[0]);
    }

    public static void trackSpmClickWithParams(String str, Object obj, String str2, String str3, int i) {
        String formatSpmId = formatSpmId(str, i + 1);
        Map hashMap = new HashMap();
        hashMap.put("passId", str2);
        hashMap.put("belongSet", str3);
        SpmMonitorWrap.behaviorClick(obj, formatSpmId, hashMap, new String[0]);
    }

    public static void trackSpmClickWithGroup(String str, String str2, Object obj, String str3) {
        trackSpmClickWithMap(str, str2, "a144.b1642.c3043.d4333", obj, str3);
    }

    /**
     * The argument order differs from the map order: the second string is belongSet and the last
     * is groupType.
     */
    public static void trackSpmClickWithMap(String str, String str2, String str3, Object obj, String str4) {
        Map hashMap = new HashMap();
        hashMap.put("passId", str);
        hashMap.put("groupType", str4);
        hashMap.put("belongSet", str2);
        SpmMonitorWrap.behaviorClick(obj, str3, hashMap, new String[0]);
    }
}
