/*
 * Opens the account's button URL in the built-in browser when the setting activity's view is
 * clicked. It drops clicks that arrive too soon after the last accepted one by using the
 * activity's shared loadTime field.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class BrowserOpenClickListener implements OnClickListener {
    final SettingActivity_ activity;

    BrowserOpenClickListener(SettingActivity_ settingActivity_) {
        this.activity = settingActivity_;
    }

    public final void onClick(View view) {
        // ignore repeated clicks within one second
        long t = System.currentTimeMillis() - this.activity.loadTime;
        // For example, with loadTime 10000, a click at 10400 gives t=400 and is ignored, while one
        // at 11000 gives t=1000 and opens. A t of 0 or less also opens, which covers a clock that
        // went backwards.
        if (t <= 0 || t >= 1000) {
            // loadTime is stamped before the browser call, so a second click within 1000 ms is
            // dropped even if the open is still in progress.
            this.activity.loadTime = System.currentTimeMillis();
            // Passes accountResult.buttonUrl, publicId, the pub_setting_history string and
            // isProxy. The other arguments are fixed.
            ActionType.showBuildInBrowserActivity(this.activity.accountResult.buttonUrl, null, this.activity.publicId, null, false, true, this.activity.getString(StringIds.pub_setting_history), this.activity.isProxy, true, "", null);
        }
    }
}
