/*
 * Runnable that hands a stored result list to callSuperShowSelectItem on AddFriendSearchPage_. If
 * the page's activity is null or finishing, or the page is detached when it runs, the list is
 * dropped.
 */
package com.alipay.mobile.contactsapp.Fragment;

import java.util.List;

final class AddFriendResultsRunnable implements Runnable
{
  final List results;
  final AddFriendSearchPage_ page;

  AddFriendResultsRunnable(AddFriendSearchPage_ paramAddFriendSearchPage_, List paramList)
  {
    this.page = paramAddFriendSearchPage_;
    this.results = paramList;
  }

  public final void run()
  {
    if ((this.page.getActivity() != null) && (!this.page.getActivity().isFinishing()) && (!this.page.isDetached()))
    {
      AddFriendSearchPage_.callSuperShowSelectItem(this.page, this.results);
    }
  }
}
