/*
 * Handles the dialog's detail button. It opens a fixed, decoded URI with a VIEW intent in a new
 * task, then exits the app the same way ExitClickListener does.
 */
package com.alipay.mobile.base.security;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.alipay.mobile.framework.AlipayApplication;

final class OpenLinkClickListener
        implements DialogInterface.OnClickListener {

    final CI checker;
    final Activity activity;

    OpenLinkClickListener(CI checker, Activity activity) {
        this.checker = checker;
        this.activity = activity;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(
                new String(Base64.decode("aHR0cHM6Ly9xZC5hbGliYWJhLmNvbS96dC9hbGlwYXl4cG9zZWQv", 0))));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The viewer is started before the exit call, so the launch is requested before the
        // process shuts down.
        activity.startActivity(intent);
        try {
            // If the framework exit throws, the activity is finished and the process ends with
            // status -1.
            AlipayApplication.getInstance().getMicroApplicationContext().exit();
        } catch (Throwable ex) {
            activity.finish();
            System.exit(-1);
        }
    }

}
