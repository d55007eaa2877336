/*
 * Runnable that shows a progress dialog with the loading text on the given
 * FunctionSettingActivity.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class ShowProgressRunnable implements Runnable {
    final FunctionSettingActivity activity;
    
    ShowProgressRunnable(FunctionSettingActivity fsa) {
        activity = fsa;
    }

    public final void run() {
        activity.showProgressDialog(activity.getString(StringIds.loading_dot));
    }
}
