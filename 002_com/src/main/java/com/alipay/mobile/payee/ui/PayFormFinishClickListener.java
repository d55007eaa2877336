/*
 * Dialog button handler that closes PayeeQRPayFormActivity; it ignores the dialog and the button
 * index it receives.
 */
package com.alipay.mobile.payee.ui;

import android.content.DialogInterface;

final class PayFormFinishClickListener implements DialogInterface.OnClickListener
{
    final PayeeQRPayFormActivity activity;

    PayFormFinishClickListener(PayeeQRPayFormActivity payeeqrpayformactivity)
    {
        activity = payeeqrpayformactivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        activity.finish();
    }
}
