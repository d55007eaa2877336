/*
 * Dialog button handler that starts a micro app by id from the application's micro application
 * context, then finishes the activity that showed the dialog.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

final class TransferOutLoginDialogListener implements DialogInterface.OnClickListener {
    final BaseFragmentActivity activity;
    final FundTransferOutBaseFragment fragment;

    TransferOutLoginDialogListener(FundTransferOutBaseFragment fundTransferOutBaseFragment, BaseFragmentActivity baseFragmentActivity) {
        this.fragment = fundTransferOutBaseFragment;
        this.activity = baseFragmentActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // finish runs only after startApp returns, so the activity closes once the other app has
        // been requested.
        AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000032", "20000003", null);
        this.activity.finish();
    }
}
