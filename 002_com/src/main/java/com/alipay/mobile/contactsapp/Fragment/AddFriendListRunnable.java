package com.alipay.mobile.contactsapp.Fragment;

import java.util.List;

/**
 * Carries a result list to AddFriendSearchPage_ through callSuperShowSelectAccount; results that arrive after the
 * page detaches are dropped.
 */
final class AddFriendListRunnable implements Runnable
{
  final List results;
  final AddFriendSearchPage_ page;

  AddFriendListRunnable(AddFriendSearchPage_ paramAddFriendSearchPage_, List paramList)
  {
    this.page = paramAddFriendSearchPage_;
    this.results = paramList;
  }

  public final void run()
  {
    // Only deliver the results while the page is still attached to a live activity
    if ((this.page.getActivity() != null) && (!this.page.getActivity().isFinishing()) && (!this.page.isDetached()))
    {
      AddFriendSearchPage_.callSuperShowSelectAccount(this.page, this.results);
    }
  }
}
