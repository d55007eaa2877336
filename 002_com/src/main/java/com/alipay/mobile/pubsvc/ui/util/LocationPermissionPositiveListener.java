/*
 * Handles the positive button of the location permission dialog. It first reports the choice in
 * the background. Then, if the system location permission is still missing, it sends the user to
 * the app settings page, passing source along.
 */
package com.alipay.mobile.pubsvc.ui.util;

import android.content.Context;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.lbs.LBSCommonUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;

/**
 * Positive button of the location permission dialog. source is passed to
 * LocationPermissionHelper.executeInBackground and to the settings jump.
 */
final class LocationPermissionPositiveListener implements AUNoticeDialog.OnClickPositiveListener {
    final String source;
    final Context context;

    LocationPermissionPositiveListener(String str, Context context) {
        this.source = str;
        this.context = context;
    }

    public final void onClick() {
        LogCatUtil.debug("PP_LocationPermissionHelper", " click positive");
        LocationPermissionHelper.executeInBackground(true, this.source);
        // The report is made before this check, so it happens whether or not the permission is
        // already granted.
        if (!LBSCommonUtil.hasLocationPermission()) {
            LogCatUtil.info("PP_LocationPermissionHelper",
                    "onClick LocationPermission Dialog, isAppPermissionOPen = false");
            JumpUtils.goToAppSetting(this.context, this.source);
        }
    }
}
