/*
 * On click of the search input, opens the app from the app tab and logs a third-level card click,
 * like LogActionClickListener.
 */
package com.alipay.android.phone.home.appgroup;

import android.view.View;

import com.alipay.android.phone.home.util.SpmLogUtil;

final class SearchInputClickListener implements View.OnClickListener {
    final AppGroupActivity activity;

    SearchInputClickListener(AppGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppGroupActivity.launchAppFromAppTab();
        SpmLogUtil.logCardItemThirdClick();
    }
}
