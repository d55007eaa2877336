package com.alipay.mobile.pubsvc.ui.util;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.utils.LogCatUtil;

/**
 * Negative button of the location permission dialog; passes false and the source to
 * LocationPermissionHelper.executeInBackground.
 */
final class LocationPermissionNegativeListener implements AUNoticeDialog.OnClickNegativeListener {
    final String source;

    LocationPermissionNegativeListener(String str) {
        source = str;
    }

    public final void onClick() {
        LogCatUtil.debug("PP_LocationPermissionHelper", " click negative");
        LocationPermissionHelper.executeInBackground(false, source);
    }
}
