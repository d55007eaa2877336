/*
 * Dialog button handler for any button. It asks the auto transfer-out manager to open the auto
 * transfer-out flow with the stored application, and then to finish the stored activity. The which
 * argument is not read.
 */
package com.alipay.mobile.fund.manager;

import android.app.Activity;
import android.content.DialogInterface;

import com.alipay.mobile.framework.app.MicroApplication;

final class AutoTransferOutDialogListener implements DialogInterface.OnClickListener {
    final MicroApplication application;
    final Activity activity;
    final FundAutoTransferOutClientManager manager;

    AutoTransferOutDialogListener(FundAutoTransferOutClientManager manager, MicroApplication application, Activity activity) {
        this.manager = manager;
        this.application = application;
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.manager.openAutoTransferOut(this.application);
        this.manager.finishActivity(this.activity);
    }
}
