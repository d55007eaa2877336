/*
 * Dialog button listener that, unless dismissOnly is true, starts the owner transfer to the
 * selected account's user id.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;

final class ExitConfirmListener
  implements DialogInterface.OnClickListener
{
  /**
   * Unboxed on each click, so it must not be null.
   */
  final Boolean dismissOnly;
  final GroupSingleSelectActivity activity;

  ExitConfirmListener(GroupSingleSelectActivity activity, Boolean dismissOnly)
  {
    this.activity = activity;
    this.dismissOnly = dismissOnly;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    if (!this.dismissOnly.booleanValue())
      GroupSingleSelectActivity.startTransferOwner(this.activity, this.activity.selectedAccount.getUserId());
  }
}
