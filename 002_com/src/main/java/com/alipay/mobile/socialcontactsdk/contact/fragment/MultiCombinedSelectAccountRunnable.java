/*
 * Resolves a tapped contact by phone number: it loads all accounts stored under that number from
 * the CombinedMobileRecordDaoOp cache object, then either updates an existing selection or asks
 * the fragment to offer those accounts for choice.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.CombinedMobileRecordDaoOp;

import java.util.Iterator;
import java.util.List;

final class MultiCombinedSelectAccountRunnable
  implements Runnable
{
  final ContactAccount account;
  final boolean selected;
  final MultiCombinedSelectFragment fragment;
  
  MultiCombinedSelectAccountRunnable(MultiCombinedSelectFragment fragment, ContactAccount account, boolean selected)
  {
    this.fragment = fragment;
    this.account = account;
    this.selected = selected;
  }
  
  public final void run()
  {
    List accounts = UserIndependentCache.getCacheObj(CombinedMobileRecordDaoOp.class).queryAccountByPhoneNumber(this.account.phoneNo);
    // With no matching accounts, only the progress dialog is dismissed and no selection changes.
    if ((accounts == null) || (accounts.isEmpty()))
    {
      this.fragment.activity.dismissProgressDialog();
      return;
    }
    // selectedKeys is looked up by the account's phone number, not by its userId.
    boolean contains = this.fragment.selectedKeys.contains(this.account.phoneNo);
    if (contains)
    {
      // Prefer the already selected account that shares this phone number
      ContactAccount target = this.account;
      // Falls back to this.account when none of the phone's accounts has a userId in
      // selectedAccounts; e.g. with accounts A and B and only B selected, target becomes the
      // stored B.
      Iterator iterator = accounts.iterator();
      while (iterator.hasNext())
      {
        ContactAccount candidate = (ContactAccount)iterator.next();
        if (this.fragment.selectedAccounts.containsKey(candidate.userId))
        {
          target = this.fragment.selectedAccounts.get(candidate.userId);
          break;
        }
      }
      this.fragment.refreshSelection(contains, target, this.selected);
      return;
    }
    this.fragment.showSelectItem(accounts);
  }
}
