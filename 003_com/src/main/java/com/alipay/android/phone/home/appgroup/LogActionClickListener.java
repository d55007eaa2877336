/*
 * On click, opens the app from the app tab and records a third-level card click, the same two
 * calls SearchInputClickListener makes.
 */
package com.alipay.android.phone.home.appgroup;

import android.view.View;

import com.alipay.android.phone.home.util.SpmLogUtil;

final class LogActionClickListener implements View.OnClickListener {
    final AppGroupActivity activity;

    LogActionClickListener(AppGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppGroupActivity.launchAppFromAppTab();
        SpmLogUtil.logCardItemThirdClick();
    }
}
