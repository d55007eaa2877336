/*
 * Carries a selection change to MultiCombinedSelectFragment_.refreshSelection, passing selected,
 * account and notify in that order, and does nothing once the fragment has no live activity or is
 * detached.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class MultiCombinedSelectRefreshRunnable
  implements Runnable
{
  final boolean selected;
  final ContactAccount account;
  final boolean notify;
  final MultiCombinedSelectFragment_ fragment;
  
  MultiCombinedSelectRefreshRunnable(MultiCombinedSelectFragment_ fragment, boolean selected, ContactAccount account, boolean notify)
  {
    this.fragment = fragment;
    this.selected = selected;
    this.account = account;
    this.notify = notify;
  }
  
  public final void run()
  {
    if ((this.fragment.getActivity() == null) || (this.fragment.getActivity().isFinishing()) || (this.fragment.isDetached())) {
      return;
    }
    MultiCombinedSelectFragment_.refreshSelection(this.fragment, this.selected, this.account, this.notify);
  }
}
