/*
 * Dialog click listener that acts on the account picked from a list. The clicked position indexes
 * the stored account list directly, so the dialog's items must be in the same order.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.content.DialogInterface;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.List;

final class MobileContactSelectListener implements DialogInterface.OnClickListener
{
  final List accounts;
  final boolean friendVerify;
  final String msg;
  final MobileContactPage page;

  MobileContactSelectListener(MobileContactPage paramMobileContactPage, List paramList, boolean paramBoolean, String paramString)
  {
    this.page = paramMobileContactPage;
    this.accounts = paramList;
    this.friendVerify = paramBoolean;
    this.msg = paramString;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ContactAccount localContactAccount = (ContactAccount)this.accounts.get(paramInt);
    // With friendVerify set, the chosen account goes to friend verification with the stored
    // message; otherwise its profile page opens.
    if (this.friendVerify)
      this.page.startFriendVerify(localContactAccount, this.msg);
    else
      this.page.openProfilePage(localContactAccount);
    // The search text is cleared and the dialog dismissed after either branch.
    this.page.clearSearchText();
    paramDialogInterface.dismiss();
  }
}
