/*
 * Confirm handler for the create-bill dialog that submits the bill again with hasConfirmed forced
 * to true, reusing the original request's confirmCode and securityId.
 */
package com.alipay.mobile.payee.ui;

import android.content.DialogInterface;

final class VerifyConfirmDialogListener implements DialogInterface.OnClickListener
{
    final CreateMoneyBillRunnable parent;

    VerifyConfirmDialogListener(CreateMoneyBillRunnable createmoneybillrunnable)
    {
        parent = createmoneybillrunnable;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        parent.activity.createMoneyBill(true, parent.req.confirmCode, parent.req.securityId);
    }
}
