/*
 * Shows the outcome of an add-follow request on the detail screen. It always dismisses the
 * progress dialog first and then branches on resultCode. A 200 toasts the server message,
 * broadcasts the follow and schedules BaseDetailFollowDoneRunnable one second later. A 410 shows
 * the message in a plain dialog, and any other code shows a generic failure toast.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.os.Handler;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.publiccore.client.result.AddFollowResult;

final class BaseDetailFollowResultRunnable implements Runnable {
    final BaseDetailActivity activity;
    final AddFollowResult result;

    BaseDetailFollowResultRunnable(BaseDetailActivity baseDetailActivity, AddFollowResult addFollowResult) {
        this.activity = baseDetailActivity;
        this.result = addFollowResult;
    }

    public final void run() {
        this.activity.dismissProgressDialog();
        // A null result stops here, so the user sees nothing beyond the dismissed progress dialog.
        if (this.result != null) {
            if (this.result.resultCode == 200) {
                SimpleToast.makeToast(this.activity, 0, this.result.resultMsg, 1).show();
                this.activity.sendFollowBroadcast();
                // new Handler() binds to the calling thread's looper, so this branch needs a
                // looper thread such as the UI thread.
                new Handler().postDelayed(new BaseDetailFollowDoneRunnable(this), 1000L);
            } else if (this.result.resultCode == 400) {
                // For 400, removeLocalFollow runs on publicId before resultMsg is shown; confirming the
                // notice finishes the activity.
                this.activity.removeLocalFollow(this.activity.publicId);
                AUNoticeDialog noticeDialog = new AUNoticeDialog(this.activity, "", this.result.resultMsg, this.activity.getString(StringIds.ok), null, false);
                noticeDialog.setPositiveListener(new BaseDetailResultDialogListener(this));
                noticeDialog.show();
            } else if (this.result.resultCode == 410) {
                // No positive listener is set here, so unlike the 400 case the activity is not
                // finished from this dialog.
                new AUNoticeDialog(this.activity, "", this.result.resultMsg, this.activity.getString(StringIds.ok), null, false).show();
            } else {
                SimpleToast.makeToast(this.activity, StringIds.detail_add_failed, 1).show();
            }
        }
    }
}
