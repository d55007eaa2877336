/*
 * Delivers a list to MultiCombinedSelectFragment_.updateList when run, unless the fragment has
 * lost its activity, the activity is finishing, or the fragment is detached.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import java.util.List;

final class MultiCombinedSelectUpdateRunnable
  implements Runnable
{
  final List list;
  final MultiCombinedSelectFragment_ fragment;
  
  MultiCombinedSelectUpdateRunnable(MultiCombinedSelectFragment_ fragment, List list)
  {
    this.fragment = fragment;
    this.list = list;
  }
  
  public final void run()
  {
    if ((this.fragment.getActivity() == null) || (this.fragment.getActivity().isFinishing()) || (this.fragment.isDetached())) {
      return;
    }
    MultiCombinedSelectFragment_.updateList(this.fragment, this.list);
  }
}
