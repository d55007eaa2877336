/*
 * Dialog button handler for the SMS check fragment that starts a micro app by id from the
 * fragment's micro application context.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.AppLoadException;

final class SmsCheckAppStartDialogListener implements DialogInterface.OnClickListener {
    final FundTransferOutSmsCheckFragment fragment;

    SmsCheckAppStartDialogListener(FundTransferOutSmsCheckFragment fundTransferOutSmsCheckFragment) {
        this.fragment = fundTransferOutSmsCheckFragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            FundTransferOutSmsCheckFragment.getMicroApplicationContext().startApp("20000032", "20000013", null);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }
}
