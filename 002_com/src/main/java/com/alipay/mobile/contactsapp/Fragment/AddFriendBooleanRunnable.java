/*
 * Runnable that passes a stored boolean to callSuperSearchErrorPage on AddFriendSearchPage_. The
 * call happens only while the page has an activity that is not finishing and the page is not
 * detached.
 */
package com.alipay.mobile.contactsapp.Fragment;

final class AddFriendBooleanRunnable implements Runnable
{
  final boolean showLoading;
  final AddFriendSearchPage_ page;

  AddFriendBooleanRunnable(AddFriendSearchPage_ paramAddFriendSearchPage_, boolean paramBoolean)
  {
    this.page = paramAddFriendSearchPage_;
    this.showLoading = paramBoolean;
  }

  public final void run()
  {
    if ((this.page.getActivity() != null) && (!this.page.getActivity().isFinishing()) && (!this.page.isDetached()))
    {
      AddFriendSearchPage_.callSuperSearchErrorPage(this.page, this.showLoading);
    }
  }
}
