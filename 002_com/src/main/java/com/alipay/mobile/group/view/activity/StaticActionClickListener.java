/*
 * Opens the help page through the static GroupSettingActivity_.openHelpPage; the held activity and
 * the clicked view are not used.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class StaticActionClickListener implements OnClickListener {
    final GroupSettingActivity_ activity;

    StaticActionClickListener(final GroupSettingActivity_ activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        GroupSettingActivity_.openHelpPage();
    }
}
