package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.app.Activity;

/**
 * 在UI线程弹出指纹框
 */
final class ShowDialogTask implements Runnable {

    final FingerprintDialog dialog;
    final Activity activity;
    final String tips;

    ShowDialogTask(FingerprintDialog dialog, Activity activity, String tips) {
        this.dialog = dialog;
        this.activity = activity;
        this.tips = tips;
    }

    @Override
    public final void run() {
        dialog.createDialog(activity, tips, dialog.authenticator);
    }
}
