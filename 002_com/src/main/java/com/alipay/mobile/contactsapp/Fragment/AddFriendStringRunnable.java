/*
 * Runnable that passes a stored string to callSuperProcessSearchErr on AddFriendSearchPage_. It
 * skips the call when the page's activity is null or finishing, or the page is detached.
 */
package com.alipay.mobile.contactsapp.Fragment;

final class AddFriendStringRunnable implements Runnable
{
  final String name;
  final AddFriendSearchPage_ page;

  AddFriendStringRunnable(AddFriendSearchPage_ paramAddFriendSearchPage_, String paramString)
  {
    this.page = paramAddFriendSearchPage_;
    this.name = paramString;
  }

  public final void run()
  {
    if ((this.page.getActivity() != null) && (!this.page.getActivity().isFinishing()) && (!this.page.isDetached()))
    {
      AddFriendSearchPage_.callSuperProcessSearchErr(this.page, this.name);
    }
  }
}
