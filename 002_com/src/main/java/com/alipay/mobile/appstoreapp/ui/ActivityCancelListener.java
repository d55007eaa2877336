/*
 * Finishes the InsertAppActivity when its progress dialog is cancelled, logging the cancel first.
 */
package com.alipay.mobile.appstoreapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ActivityCancelListener implements OnCancelListener {
    final InsertAppActivity activity;

    ActivityCancelListener(InsertAppActivity insertAppActivity) {
        this.activity = insertAppActivity;
    }

    /**
     * ShowProgressRunnable registers this as the dialog's cancel listener, so a back press or an
     * outside touch ends the whole insert flow.
     */
    public final void onCancel(DialogInterface dialog) {
        LoggerFactory.getTraceLogger().debug("InsertAppActivity", "onCancel");
        this.activity.finish();
    }
}
