/*
 * Fills a PARAM model with a city code and coordinates. It prefers the values carried in an Intent
 * and falls back to the cached location for any value the Intent lacks.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.utils.LbsHelper;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class ParamHelper {
    /**
     * Returns 0 for a null, blank or unparsable string. A parse failure is logged, not thrown.
     */
    private static double parseDoubleOrZero(String str){
        if(!StringUtils.isBlank(str)){
            try {
                return Double.parseDouble(str);
            } catch (Exception e) {
                O2OLog.getInstance().error("StackTrace", e);
            }
        }
        return 0;
    }

    public static void getLatAndLon(Intent intent, PARAM model) {
        double lon = parseDoubleOrZero(intent.getStringExtra("longitude"));
        double lat = parseDoubleOrZero(intent.getStringExtra("latitude"));
        String cityCode = intent.getStringExtra("adCode");
        LbsHelper.KBLbsInfo info = LbsHelper.getCacheLbs();
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = info.adCode;
        }
        // The cache is used only when both coordinates are zero. If the Intent gives longitude 120
        // but no latitude, the latitude stays 0 and the cache is not used.
        if (lon == 0 && lat == 0) {
            lon = info.longitude;
            lat = info.latitude;
        }

        // Logs only when neither the Intent nor the cache supplied a code, so adCode may still be
        // stored empty or null.
        if (TextUtils.isEmpty(cityCode)){
            O2OLog.getInstance().error("ParamHelper", "no cache city Info..");
        }
        model.adCode = cityCode;
        model.longitude = lon;
        model.latitude = lat;
    }
}
