/*
 * Button handler for the dialog raised when a member-list query returns null; any click destroys
 * the income fragment's ActivityApplication with a null argument.
 */
package com.alipay.mobile.contactsapp.fragment;

import android.content.DialogInterface;

final class IncomeRpcDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final IncomeRpcCallback outer;

    IncomeRpcDialogListener(IncomeRpcCallback incomerpccallback)
    {
        outer = incomerpccallback;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        outer.fragment.application.destroy(null);
    }
}
