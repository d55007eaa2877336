/*
 * Small helpers for the O2O home page: a location-failure hint, a city code comparison, and two
 * route messages addressed to O2oMarketingPresenter that close the inland mask or report a main
 * page error.
 */
package com.alipay.android.phone.discovery.o2ohome.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;

public class TinyAssistant {
    public static String getLocationFailText(Context context) {
        // Returns the permission hint only on Android M or later and only when location permission
        // is denied; otherwise it returns an empty string.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !LBSLocationWrap.isDeniedLocationPermission()) ? "" : context.getString(R.string.location_failure_permission);
    }

    public static boolean isSameCity(String cityCode, String otherCityCode) {
        // Empty codes never match: isSameCity("", "") and isSameCity(null, null) are both false,
        // while two equal non-empty codes are true.
        return !TextUtils.isEmpty(cityCode) && TextUtils.equals(cityCode, otherCityCode);
    }

    public static void postMsgCloseMask() {
        BaseRouteMessage baseRouteMessage = new BaseRouteMessage();
        // The identifier equals Constants.ROUTE_UI_CLOSE_INLAND_MASK but is written as a literal,
        // so the two must change together.
        baseRouteMessage.setIdentifier("ROUTE_UI_CLOSE_INLAND_MASK");
        RouteManager.getInstance().post(baseRouteMessage, "O2oMarketingPresenter");
    }

    public static void postMsgMainPageError() {
        BaseRouteMessage baseRouteMessage = new BaseRouteMessage();
        baseRouteMessage.setIdentifier("ROUTE_UI_MAIN_PAGE_ERROR");
        RouteManager.getInstance().post(baseRouteMessage, "O2oMarketingPresenter");
    }
}
