/*
 * Click handler for the dialog shown after a successful automatic transfer-out update. It opens
 * the transfer-out list page for the stored micro application, then asks the manager to post a
 * finish of the stored activity on the main thread.
 */
package com.alipay.mobile.fund.manager;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.MicroApplication;

final class AutoTransferOutDialogListener implements OnClickListener {
    final MicroApplication application;
    final Activity activity;
    final FundAutoTransferOutClientManager manager;

    AutoTransferOutDialogListener(FundAutoTransferOutClientManager manager, MicroApplication microApplication, Activity activity) {
        this.manager = manager;
        this.application = microApplication;
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The which argument is ignored. openListPage starts the list activity with clear-top and
     * single-top flags, and postToMainThread does nothing for a null activity.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.manager.openListPage(this.application);
        this.manager.postToMainThread(this.activity);
    }
}
