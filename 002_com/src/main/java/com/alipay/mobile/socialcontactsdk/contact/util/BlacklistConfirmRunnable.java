/*
 * Shows a confirmation dialog before a blacklist change. The activity, user id, both flags and the
 * listener are captured here and read later through ConfirmClickListener and
 * BlacklistSetAfterConfirmRunnable, which runs the RPC on a background thread once the user
 * confirms. Cancelling runs nothing.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

import android.app.Activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.socialcontactsdk.R;

final class BlacklistConfirmRunnable implements Runnable {
    final Activity activity;
    final String userId;
    final boolean addFlag;
    final boolean notifyFlag;
    final FriendsInfoUtil.OnBlacklistSetListener listener;

    BlacklistConfirmRunnable(Activity activity, String userId, boolean addFlag, boolean notifyFlag, FriendsInfoUtil.OnBlacklistSetListener onBlacklistSetListener) {
        this.activity = activity;
        this.userId = userId;
        this.addFlag = addFlag;
        this.notifyFlag = notifyFlag;
        this.listener = onBlacklistSetListener;
    }

    public final void run() {
        // All four dialog strings come from the activity's resources, so run must happen while the
        // activity is usable, normally on its UI thread.
        AUNoticeDialog noticeDialog = new AUNoticeDialog(this.activity, this.activity.getString(R.string.add_to_blacklist), this.activity.getString(R.string.set_to_blacklist_warning), this.activity.getString(R.string.confirm), this.activity.getString(R.string.cancel));
        noticeDialog.setPositiveListener(new ConfirmClickListener(this));
        noticeDialog.setNegativeListener(new CancelClickListener(this));
        // An exception from showing the dialog is logged instead of thrown, so the caller's thread
        // keeps running and no RPC is made.
        try {
            noticeDialog.show();
            // These are set after show(), so touching outside the dialog or pressing back also
            // dismisses it.
            noticeDialog.setCanceledOnTouchOutside(true);
            noticeDialog.setCancelable(true);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
        }
    }
}
