/*
 * Looks up every account recorded for one phone number. When any are found, it asks
 * MobileContactPage to show them for selection, along with the stored message and verify flag.
 */
package com.alipay.mobile.contactsapp.Fragment;

import com.alipay.mobile.personalbase.model.MobileRecordAccount;

import java.util.List;

final class MobileContactAccountRunnable implements Runnable
{
  final MobileRecordAccount account;
  final boolean friendVerify;
  final String msg;
  final MobileContactPage page;

  MobileContactAccountRunnable(MobileContactPage paramMobileContactPage, MobileRecordAccount paramMobileRecordAccount, String paramString, boolean paramBoolean)
  {
    this.page = paramMobileContactPage;
    this.account = paramMobileRecordAccount;
    this.msg = paramString;
    this.friendVerify = paramBoolean;
  }

  public final void run()
  {
    List localList = this.page.getRecordDaoOp().queryAccountByPhoneNumber(this.account.phoneNo);
    // isEmpty is called directly on the lookup result. An empty list shows no selection at all.
    if (!localList.isEmpty())
      this.page.showSelectItem(this.msg, localList, this.friendVerify);
  }
}
