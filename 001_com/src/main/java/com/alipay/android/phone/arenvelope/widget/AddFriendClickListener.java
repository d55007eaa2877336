/*
 * Handles the add-friend button of a SimpleProfileDlg. It always logs the click, and only when
 * both userId and loginId are non-empty does it queue an AddFriendTask on the RPC executor and
 * close the dialog.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

final class AddFriendClickListener implements View.OnClickListener {
    final SimpleProfileDlg dialog;

    AddFriendClickListener(SimpleProfileDlg dialog) {
        this.dialog = dialog;
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        // The click is recorded before the id check, so it is logged even when no request follows.
        SpmHelper.behaviorClick(this.dialog.ctx, "a78.b326.c820.d1355", null, null);
        if (!TextUtils.isEmpty(this.dialog.userId) && !TextUtils.isEmpty(this.dialog.loginId)) {
            this.dialog.scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC).execute(new AddFriendTask(this));
            // Dismissal happens right after queuing, so the dialog may already be closed when
            // AddFriendResultCallBack later reports to it.
            this.dialog.dismiss();
        }
    }
}
