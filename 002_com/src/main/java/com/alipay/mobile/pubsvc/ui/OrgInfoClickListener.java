/*
 * Opens the orgInfoUrl of a set info captured at construction through JumpUtils.handleActionUrl.
 * The stored activity is not read on click.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;
import com.alipay.publiccore.client.model.OfficialAccountSetInfo;

final class OrgInfoClickListener implements OnClickListener {
    final SettingActivity activity;
    /**
     * Captured once, so a click opens the URL of this set info even if the activity later loads a
     * different one.
     */
    final OfficialAccountSetInfo setInfo;

    OrgInfoClickListener(SettingActivity settingActivity, OfficialAccountSetInfo officialAccountSetInfo) {
        this.activity = settingActivity;
        this.setInfo = officialAccountSetInfo;
    }

    public final void onClick(View v) {
        JumpUtils.handleActionUrl(this.setInfo.orgInfoUrl);
    }
}
