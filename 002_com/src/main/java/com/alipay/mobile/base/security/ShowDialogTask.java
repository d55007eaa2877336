/*
 * Runs on the main thread and shows a non-cancelable warning dialog on the top activity. The
 * positive button exits the app through ExitClickListener, and the negative button opens the
 * detail link through OpenLinkClickListener. It builds the same dialog as CI.ShowDialogRunnable,
 * but discards errors without logging them.
 */
package com.alipay.mobile.base.security;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Base64;

import com.alipay.android.tablauncher.R;

final class ShowDialogTask
        implements Runnable {

    final InjectionCheckTask task;

    ShowDialogTask(InjectionCheckTask task) {
        this.task = task;
    }

    public final void run() {

        // The checker is taken from the task only to pass to the listeners.
        CI checker = task.checker;
        Activity activity = CI.getTopActivity2();

        // Any exception while building or showing the dialog is dropped, so neither a dialog nor a
        // log entry appears.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(new String(Base64.decode("6Z2e5rOV5pON5L2c77yM5b2T5YmN5omL5py65LiN5a6J5YWo77yB", 0), "utf-8"));

            builder.setPositiveButton(new String(Base64.decode("56Gu5a6a", 0), "utf-8"),
                    new ExitClickListener(checker, activity));
            builder.setNegativeButton(R.string.detail, new OpenLinkClickListener(checker, activity));
            builder.setCancelable(false);
            builder.show();

        } catch (Exception e) {
        }

    }

}
