/*
 * Delivers a list to MultiCombinedSelectFragment_.applyList when run, unless the fragment has no
 * activity, its activity is finishing, or the fragment is detached.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import java.util.List;

final class MultiCombinedSelectListRunnable
  implements Runnable
{
  final List list;
  final MultiCombinedSelectFragment_ fragment;
  
  MultiCombinedSelectListRunnable(MultiCombinedSelectFragment_ fragment, List list)
  {
    this.fragment = fragment;
    this.list = list;
  }
  
  public final void run()
  {
    if ((this.fragment.getActivity() == null) || (this.fragment.getActivity().isFinishing()) || (this.fragment.isDetached())) {
      return;
    }
    MultiCombinedSelectFragment_.applyList(this.fragment, this.list);
  }
}
