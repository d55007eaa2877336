/*
 * Static helpers that build SPM codes and send click events through SpmMonitorWrap. A template
 * ending in %d gets a 1-based index, so index 0 yields ".1". Extra data travels as maps: passId
 * and belongSet for pass and group events, groupType for group events, and card_id or coupon_id
 * plus an optional number for card and coupon clicks.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.ui.carddetail.v2.CardDetailActivity;

import java.util.HashMap;
import java.util.Map;

public final class SpmTracker2 {
    /**
     * Formats one int into the template, so the template needs exactly one integer conversion.
     * ("a144.b1358.c3027.%d", 3) gives "a144.b1358.c3027.3".
     */
    public static String formatSpmId(String str, int i) {
        return String.format(str, new Object[]{Integer.valueOf(i)});
    }

    public static void trackSpmClick(Object obj, int i) {
        SpmMonitorWrap.behaviorClick(obj, formatSpmId("a144.b1358.c3027.%d", i + 1), new String[0]);
    }

    /**
     * str is a template and i is 0-based. The click carries passId and belongSet.
     */
    public static void trackSpmClickWithParams(String str, Object obj, String str2, String str3, int i) {
        String formatSpmId = formatSpmId(str, i + 1);
        Map hashMap = new HashMap();
        hashMap.put("passId", str2);
        hashMap.put("belongSet", str3);
        SpmMonitorWrap.behaviorClick(obj, formatSpmId, hashMap, new String[0]);
    }

    public static void trackSpmClickWithGroup(String str, String str2, Object obj, String str3) {
        // Uses the same fixed code as trackGroupClick.
        trackSpmClickWithMap(str, str2, "a144.b1642.c3043.d4333", obj, str3);
    }

    /**
     * str3 is a complete code and is not formatted.
     */
    public static void trackSpmClickWithMap(String str, String str2, String str3, Object obj, String str4) {
        Map hashMap = new HashMap();
        hashMap.put("passId", str);
        hashMap.put("groupType", str4);
        hashMap.put("belongSet", str2);
        SpmMonitorWrap.behaviorClick(obj, str3, hashMap, new String[0]);
    }

    /** 格式化spm码*/
    public static String formatSpmCode(String spmCode, int postion) {
        // Same result as formatSpmId; the int is boxed by varargs.
        return String.format(spmCode, postion);
    }

    /** 点击统计*/
    public static void trackCardDetailClick(View view, int index, boolean credit, Map args) {
        String spmCode;
        if (credit) {
            spmCode = "a144.b1960.c12210.%d";
        } else {
            spmCode = "a144.b1960.c4091.%d";
        }
        // The suffix is index + 1, matching the "number" that trackCardClick records.
        // For index 2 the code ends in ".3" and number is "3".
        spmCode = formatSpmCode(spmCode, index + 1);
        trackCardClick(view, spmCode, CardDetailActivity.templateId, index, args);
    }

    /** 卡详点击统计*/
    public static void trackCardDetailAction(View view, boolean applyPrivilege) {
        String spmCode;
        if (applyPrivilege) {
            spmCode = "a144.b1960.c4094.d6160";
        } else {
            spmCode = "a144.b1960.c4094.d6161";
        }
        // templateId is sent as card_id, with no number and no extra map.
        trackCouponClickDefault(view, spmCode, CardDetailActivity.templateId);
    }

    /** 凭证点击统计*/
    public static void trackPassClick(View view, String whiteNameSpmCode, Object activity, String templateId, String myGroupType, int index) {
        // The view is tagged with the code before the click is logged, and the click is reported
        // against the given activity object.
        String spmCode = formatSpmCode(whiteNameSpmCode, index + 1);
        SpmMonitorWrap.setViewSpmTag(spmCode, view);
        HashMap<String, String> args = new HashMap<>();
        args.put("passId", templateId);
        args.put("belongSet", myGroupType);
        SpmMonitorWrap.behaviorClick(activity, spmCode, args);
    }

    /** 使用默认的Spm点击*/
    public static void trackCouponClickDefault(View view, String spmCode, String couponId) {
        // An index of -1 and a null map leave only card_id in the event.
        trackCardClick(view, spmCode, couponId, -1, null);
    }

    /** 卡券点击统计*/
    public static void trackCouponClick(View view, String spmCode, String couponId, int index) {
        HashMap<String, String> args = new HashMap<>();
        args.put("coupon_id", couponId);
        // A negative index omits number; index 0 records "1".
        if (index >= 0) {
            args.put("number", (index + 1) + "");
        }
        SpmMonitorWrap.setViewSpmTag(spmCode, view);
        // The click is reported against the view's context, not a passed page object.
        SpmMonitorWrap.behaviorClick(view.getContext(), spmCode, args);
    }

    /** 卡片点击统计*/
    public static void trackCardClick(View view, String spmCode, String cardId, int index, Map args) {
        HashMap<String, Object> extargs = new HashMap<>();
        extargs.put("card_id", cardId);
        // number is put after putAll, so for index >= 0 it replaces any "number" supplied in args.
        if (args != null && !args.isEmpty()) {
            extargs.putAll(args);
        }
        if (index >= 0) {
            extargs.put("number", (index + 1) + "");
        }
        SpmMonitorWrap.setViewSpmTag(spmCode, view);
        SpmMonitorWrap.behaviorClick(view.getContext(), spmCode, extargs);
    }

    /** 组点击统计*/
    public static void trackGroupClick(String passId, String belongSet, Object view, String groupType) {
        trackGroupEvent(passId, belongSet, "a144.b1642.c3043.d4333", view, groupType);
    }

    /** 组事件统计*/
    private static void trackGroupEvent(String passId, String belongSet, String spmCode, Object view, String groupType) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("passId", passId);
        args.put("groupType", groupType);
        args.put("belongSet", belongSet);
        SpmMonitorWrap.behaviorClick(view, spmCode, args);
    }

    /** 组曝光统计*/
    public static void trackGroupExposure(String passId, String belongSet, Object view, String groupType) {
        trackGroupEvent(passId, belongSet, "a144.b1642.c3044.d4332", view, groupType);
    }

    /** 组可见统计*/
    public static void trackGroupView(String passId, String belongSet, Object view, String groupType) {
        trackGroupEvent(passId, belongSet, "a144.b1642.c3045.d4331", view, groupType);
    }
}
