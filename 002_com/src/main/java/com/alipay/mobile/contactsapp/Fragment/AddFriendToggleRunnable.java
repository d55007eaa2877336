/*
 * Runnable that passes a stored flag to callSuperSearchTipPage on AddFriendSearchPage_. It does
 * nothing once the page's activity is null or finishing, or the page is detached.
 */
package com.alipay.mobile.contactsapp.Fragment;

final class AddFriendToggleRunnable implements Runnable
{
  final boolean isShow;
  final AddFriendSearchPage_ page;

  AddFriendToggleRunnable(AddFriendSearchPage_ paramAddFriendSearchPage_, boolean paramBoolean)
  {
    this.page = paramAddFriendSearchPage_;
    this.isShow = paramBoolean;
  }

  public final void run()
  {
    if ((this.page.getActivity() != null) && (!this.page.getActivity().isFinishing()) && (!this.page.isDetached()))
    {
      AddFriendSearchPage_.callSuperSearchTipPage(this.page, this.isShow);
    }
  }
}
