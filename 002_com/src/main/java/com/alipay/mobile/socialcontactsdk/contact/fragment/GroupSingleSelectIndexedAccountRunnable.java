/*
 * Carries a ContactAccount to GroupSingleSelectIndexedFragment_ and applies it through the static
 * applyAccount when run.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class GroupSingleSelectIndexedAccountRunnable
  implements Runnable
{
  final ContactAccount account;
  final GroupSingleSelectIndexedFragment_ fragment;
  
  GroupSingleSelectIndexedAccountRunnable(GroupSingleSelectIndexedFragment_ fragment, ContactAccount account)
  {
    this.fragment = fragment;
    this.account = account;
  }
  
  public final void run()
  {
    // Skips applyAccount when the fragment has lost its activity, the activity is finishing, or
    // the fragment is detached.
    if ((this.fragment.getActivity() == null) || (this.fragment.getActivity().isFinishing()) || (this.fragment.isDetached())) {
      return;
    }
    GroupSingleSelectIndexedFragment_.applyAccount(this.fragment, this.account);
  }
}
