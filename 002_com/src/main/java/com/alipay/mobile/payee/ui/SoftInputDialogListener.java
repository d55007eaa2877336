/*
 * Dialog button handler that reopens the soft keyboard on the money input, with a delay argument
 * of 300, when the pay form has no amount yet; otherwise it does nothing.
 */
package com.alipay.mobile.payee.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alipay.mobile.beehive.util.KeyBoardUtil;

final class SoftInputDialogListener implements DialogInterface.OnClickListener
{
    final PayeeQRPayFormActivity activity;

    SoftInputDialogListener(PayeeQRPayFormActivity payeeqrpayformactivity)
    {
        activity = payeeqrpayformactivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        if(TextUtils.isEmpty(activity.amount))
            KeyBoardUtil.showSoftInput(activity, activity.moneyInput.getEditText(), 300L);
    }
}
