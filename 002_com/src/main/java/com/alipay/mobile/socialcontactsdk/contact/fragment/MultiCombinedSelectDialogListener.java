/*
 * Click handler for a list dialog over the given accounts: the tapped row's account goes to
 * refreshSelectionUi, then the dialog is dismissed and selectDialogShowing is cleared.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.content.DialogInterface;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.List;

final class MultiCombinedSelectDialogListener
  implements DialogInterface.OnClickListener
{
  final List accounts;
  final MultiCombinedSelectFragment fragment;
  
  MultiCombinedSelectDialogListener(MultiCombinedSelectFragment fragment, List accounts)
  {
    this.fragment = fragment;
    this.accounts = accounts;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    // which is the tapped row's index, so the dialog's rows must be in the same order as accounts.
    ContactAccount account = (ContactAccount)this.accounts.get(which);
    this.fragment.refreshSelectionUi(false, account, true);
    dialog.dismiss();
    this.fragment.selectDialogShowing = false;
  }
}
