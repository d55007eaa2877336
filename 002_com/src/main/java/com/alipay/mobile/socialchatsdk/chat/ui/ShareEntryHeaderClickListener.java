/*
 * Click listener for the header text that logs the tap under the Socialsdk_Share tag and then lets
 * the activity's static header handler act on it.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.view.View;

import com.alipay.mobile.common.logging.LogCatLog;

final class ShareEntryHeaderClickListener implements View.OnClickListener {
    final ShareEntryActivity activity;
    ShareEntryHeaderClickListener(ShareEntryActivity shareEntryActivity) {
        this.activity = shareEntryActivity;
    }
    @Override
    public final void onClick(View view) {
    	LogCatLog.i("Socialsdk_Share", "mHeaderText 被点击....");
    	ShareEntryActivity.handleHeaderClick(this.activity);
    }
}
