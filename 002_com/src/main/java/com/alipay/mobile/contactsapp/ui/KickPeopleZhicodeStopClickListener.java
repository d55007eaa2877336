package com.alipay.mobile.contactsapp.ui;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.contactsapp.R;

final class KickPeopleZhicodeStopClickListener implements OnClickListener {
    final AlertDialog dialog;
    final KickPeopleOutActivity activity;

    KickPeopleZhicodeStopClickListener(KickPeopleOutActivity kickpeopleoutactivity, AlertDialog alertdialog) {
        activity = kickpeopleoutactivity;
        dialog = alertdialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
        // When isShareCodeStopped returns true, the activity only toasts and finishes after a delay.
        // Otherwise it shows progress and calls stopShareCode.
        if (KickPeopleOutActivity.isShareCodeStopped(activity)) {
            activity.toast(activity.getString(R.string.zhicode_stopped), 0);
            activity.finishDelayed();
        } else {
            activity.showProgressDialog(activity.getString(R.string.stopping));
            activity.stopShareCode();
        }
    }
}
