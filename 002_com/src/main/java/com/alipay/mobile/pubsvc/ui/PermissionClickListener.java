/*
 * Handles the location-permission entry of the setting screen. Each click shows the location
 * permission dialog for the activity's publicId and publicName, writes a log line, and then calls
 * JumpUtils.goToAppSetting for the same public id.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;
import com.alipay.mobile.pubsvc.ui.util.LocationPermissionHelper;

final class PermissionClickListener implements OnClickListener {
    final SettingActivity activity;

    PermissionClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public final void onClick(View v) {
        LocationPermissionHelper.showLocationPermissionDialog(this.activity, this.activity.publicId, this.activity.publicName);
        LogCatUtil.info("SettingActivity", "click 立即设置, call permission dialog");
        // This runs right after the dialog call on every click; nothing here makes it depend on
        // what the user picks in the dialog.
        JumpUtils.goToAppSetting(this.activity, this.activity.publicId);
    }
}
