package com.alipay.mobile.contactsapp.ui;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.contactsapp.R;

final class KickPeopleStopClickListener implements OnClickListener {
    final KickPeopleOutActivity activity;
    final AlertDialog dialog;

    KickPeopleStopClickListener(KickPeopleOutActivity kickpeopleoutactivity, AlertDialog alertdialog) {
        activity = kickpeopleoutactivity;
        dialog = alertdialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
        // When isQrcodeStopped returns true, the activity only toasts and finishes after a delay.
        // Otherwise it shows progress and calls stopQrcode.
        if (KickPeopleOutActivity.isQrcodeStopped(activity)) {
            activity.toast(activity.getString(R.string.qrcode_stopped), 0);
            activity.finishDelayed();
        } else {
            activity.showProgressDialog(activity.getString(R.string.stopping));
            activity.stopQrcode();
        }
    }
}
