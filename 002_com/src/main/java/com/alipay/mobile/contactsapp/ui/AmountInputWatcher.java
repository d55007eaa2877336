/*
 * Reacts to edits in an amount field by copying the parsed value and a has-amount flag into the
 * owning KeepAccountsActivity, then asking it to refresh its confirm button. The inherited
 * MoneyChecker handling runs first, and this class reads the inherited validText afterwards.
 */
package com.alipay.mobile.contactsapp.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.alipay.mobile.contactsapp.utils.MoneyChecker;

final class AmountInputWatcher extends MoneyChecker
{
  final KeepAccountsActivity activity;

  AmountInputWatcher(KeepAccountsActivity activity, EditText editText)
  {
    super(editText);
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    // Stays 0.0 if parsing throws, so unparseable text stores 0.0, which passes the cap check
    // below.
    double amount = 0.0D;
    super.afterTextChanged(editable);
    if (TextUtils.isEmpty(this.validText))
    {
      this.activity.amount = 0.0D;
      this.activity.hasAmount = false;
    }
    else
    {
      // Parses only when the stored amount differs from getAmount(). Example: "1500000" parses to
      // 1500000.0, which is above the 1000000.0 cap, so the previous amount is kept while
      // hasAmount still becomes true.
      if (this.activity.amount != getAmount())
      {
        try
        {
          amount = Double.valueOf(this.validText).doubleValue();
        }
        catch (Exception exception)
        {
        }
        if (amount <= 1000000.0D)
          this.activity.amount = amount;
      }
      this.activity.hasAmount = true;
    }
    KeepAccountsActivity.updateConfirmButton(this.activity);
  }
}
