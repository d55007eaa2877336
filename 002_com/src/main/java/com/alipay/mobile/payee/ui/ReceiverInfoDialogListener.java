/*
 * Dialog button handler that closes the pay form after a failed receiver-info result, reaching the
 * activity through its ReceiverInfoRunnable.
 */
package com.alipay.mobile.payee.ui;

import android.content.DialogInterface;

final class ReceiverInfoDialogListener implements DialogInterface.OnClickListener
{
    final ReceiverInfoRunnable parent;

    ReceiverInfoDialogListener(ReceiverInfoRunnable receiverinforunnable)
    {
        parent = receiverinforunnable;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        parent.activity.finish();
    }
}
