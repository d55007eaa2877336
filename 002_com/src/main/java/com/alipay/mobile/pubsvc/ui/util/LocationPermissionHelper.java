/*
 * Shows a dialog about location access whose wording depends on whether the app already holds the
 * location permission. It can also run an upload task on a background executor.
 */
package com.alipay.mobile.pubsvc.ui.util;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.lbs.LBSCommonUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class LocationPermissionHelper {
    public static void showLocationPermissionDialog(Context context, String str, String str2) {
        // A null context or an empty str logs a warning and shows nothing.
        if (context == null || TextUtils.isEmpty(str)) {
            LogCatUtil.warn("PP_LocationPermissionHelper", "param null");
            return;
        }
        // With permission granted, str2 goes into the title; without it, str2 goes into the body
        // text.
        AUNoticeDialog aUNoticeDialog = LBSCommonUtil.hasLocationPermission() ? new AUNoticeDialog(context, context.getString(StringIds.location_permission_dialog_title, str2), context.getString(StringIds.location_permission_dialog_text), context.getString(StringIds.location_permission_dialog_positive), context.getString(StringIds.location_permission_dialog_negative), false) : new AUNoticeDialog(context, context.getString(StringIds.no_location_permission_dialog_title), context.getString(StringIds.no_location_permission_dialog_text, str2), context.getString(StringIds.no_location_permission_dialog_positive), context.getString(StringIds.no_location_permission_dialog_negative), false);
        aUNoticeDialog.setOnKeyListener(new LocationDialogKeyListener());
        aUNoticeDialog.setPositiveListener(new LocationPermissionPositiveListener(str, context));
        aUNoticeDialog.setNegativeListener(new LocationPermissionNegativeListener(str));
        aUNoticeDialog.show();
        LogCatUtil.debug("PP_LocationPermissionHelper", "show dialog");
    }

    static void executeInBackground(boolean flag, String str) {
        // The task runs on BackgroundExecutor, so the caller does not wait for it.
        BackgroundExecutor.execute(new UploadGisSwitchTask(flag, str));
    }
}
