/*
 * Dialog button handler that finishes PayeeActivityNew on click; it does not use the dialog or the
 * button index passed in.
 */
package com.alipay.mobile.payee.ui;

import android.content.DialogInterface;

final class PayeeActivityFinishListener
    implements android.content.DialogInterface.OnClickListener
{
    final PayeeActivityNew activity;

    PayeeActivityFinishListener(PayeeActivityNew payeeactivitynew)
    {
        activity = payeeactivitynew;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.finish();
    }
}
