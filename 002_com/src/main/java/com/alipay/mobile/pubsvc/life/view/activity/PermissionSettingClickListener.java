/*
 * Handles the permission-setting button. It first marks LifeSettingActivity as needing a refresh,
 * then logs the tap and opens the app settings page for the activity's publicId.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;

final class PermissionSettingClickListener implements View.OnClickListener {
    final LifeSettingActivity activity;

    PermissionSettingClickListener(LifeSettingActivity lifeSettingActivity) {
        this.activity = lifeSettingActivity;
    }

    public final void onClick(View v) {
        LifeSettingActivity.markNeedRefresh(this.activity);
        LogCatUtil.info("PP_LifeSettingActivity", "click 立即设置, call permission dialog");
        JumpUtils.goToAppSetting(this.activity, this.activity.publicId);
    }
}
