/*
 * Back-button listener that hides the soft keyboard for the input box before running the
 * activity's normal back handling.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;

import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

final class KeyboardHideClickListener
  implements View.OnClickListener
{
  final ChargeFundActivity activity;

  KeyboardHideClickListener(ChargeFundActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    KeyBoardUtil.hideKeyBoard(this.activity.context, this.activity.inputBox);
    this.activity.onBackPressed();
  }
}
