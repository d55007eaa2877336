/*
 * Handles a back button click by passing it to the fragment's activity as a back press.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;

final class GroupSingleSelectIndexedBackListener
  implements View.OnClickListener
{
  final GroupSingleSelectIndexedFragment fragment;
  
  GroupSingleSelectIndexedBackListener(GroupSingleSelectIndexedFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final void onClick(View view)
  {
    // A null activity means the click does nothing.
    if (this.fragment.activity != null) {
      this.fragment.activity.onBackPressed();
    }
  }
}
