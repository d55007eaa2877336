/*
 * Keeps the pay form's amount in step with the money input. After every edit the text is
 * reformatted into activity.amount, and the next button is enabled only when that amount is
 * positive.
 */
package com.alipay.mobile.payee.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.mobile.payee.util.PayeeUtil;

final class PayeeInputWatcher
    implements TextWatcher
{
    final PayeeQRPayFormActivity activity;

    PayeeInputWatcher(PayeeQRPayFormActivity payeeqrpayformactivity)
    {
        activity = payeeqrpayformactivity;
    }

    public final void afterTextChanged(Editable editable)
    {
        activity.amount = PayeeUtil.formatAmount(activity.moneyInput.getEditText().getText().toString());
        activity.nextButton.setEnabled(PayeeUtil.isPositiveAmount(activity.amount));
    }

    /**
     * The before and during callbacks are empty because only the text after the edit is used.
     */
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
