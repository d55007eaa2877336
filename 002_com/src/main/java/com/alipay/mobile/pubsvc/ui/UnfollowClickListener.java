/*
 * Handler for the third-account apply action. It shows the loading dialog and logs the click, then
 * starts applyThirdAccount on the activity.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class UnfollowClickListener implements OnClickListener {
    final SettingActivity_ activity;

    UnfollowClickListener(SettingActivity_ settingActivity_) {
        this.activity = settingActivity_;
    }

    /**
     * Shows the loading dialog, logs the click only when set info exists, then always starts the
     * third-account application.
     */
    public final void onClick(View view) {
        this.activity.showProgressDialog(this.activity.getString(StringIds.loading_dot));
        // The negated OR means logging happens only when accountResult and its
        // officialAccountSetInfo are both non-null. The logged id comes from that set info, not
        // from activity.publicId.
        if (!(this.activity.accountResult == null || this.activity.accountResult.officialAccountSetInfo == null)) {
            LogAgentUtil2.logAddSettingsClick(this.activity.accountResult.officialAccountSetInfo.publicId);
        }
        // applyThirdAccount is called even when accountResult is null.
        this.activity.applyThirdAccount();
    }
}
