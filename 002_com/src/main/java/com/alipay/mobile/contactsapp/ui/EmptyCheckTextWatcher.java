/*
 * Watches the amount field's text and keeps KeepAccountsActivity's hasHint flag in step with
 * whether the trimmed text is empty, then refreshes the confirm button. All work happens in
 * onTextChanged.
 */
package com.alipay.mobile.contactsapp.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class EmptyCheckTextWatcher
  implements TextWatcher
{
  final KeepAccountsActivity activity;

  EmptyCheckTextWatcher(KeepAccountsActivity activity)
  {
    this.activity = activity;
  }

  public final void afterTextChanged(Editable editable)
  {
  }

  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Whitespace-only input such as "  " trims to empty, so it also clears the amount to 0.0 and
    // sets hasHint to false.
    if (TextUtils.isEmpty(text.toString().trim()))
    {
      this.activity.amount = 0.0D;
      this.activity.hasHint = false;
    }
    else
    {
      this.activity.hasHint = true;
    }
    KeepAccountsActivity.updateConfirmButton(this.activity);
  }
}
