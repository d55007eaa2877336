package com.alipay.android.phone.arenvelope.widget;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

import java.util.Map;

/**
 * Spm tracking of the AR envelope's views: page in and out, clicks and exposures, written through
 * SpmTracker under the envelope's biz code unless the caller names another one.
 */
public class SpmHelper {
    private static final String BIZ_CODE = "arenvelope";

    public static void onPageIn(String spm, Object page) {
        SpmTracker.onPageResume(page, spm);
    }

    public static void onPageOut(String spm, Object page) {
        SpmTracker.onPagePause(page, spm, BIZ_CODE, null);
    }

    public static void behaviorClick(Object page, String spm, String bizCode, Map<String, String> params) {
        SpmTracker.click(page, spm, bizCode == null ? BIZ_CODE : bizCode, params);
    }

    public static void behaviorExposure(Object page, String spm, String bizCode, Map<String, String> params) {
        SpmTracker.expose(page, spm, bizCode == null ? BIZ_CODE : bizCode, params);
    }
}
