/*
 * Dialog button handler for transfer-out fragments that starts a micro app by id from the
 * fragment's micro application context.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.AppLoadException;

final class TransferOutAppStartDialogListener implements DialogInterface.OnClickListener {
    final FundTransferOutBaseFragment fragment;

    TransferOutAppStartDialogListener(FundTransferOutBaseFragment fundTransferOutBaseFragment) {
        this.fragment = fundTransferOutBaseFragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            FundTransferOutBaseFragment.getMicroApplicationContext().startApp("20000032", "20000013", null);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }
}
