/*
 * Clear button click handler that hides the fragment's empty view and empties the search input,
 * using GONE so the empty view also takes no layout space.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;

final class MultiFriendSelectClearListener
  implements View.OnClickListener
{
  final MultiFriendSelectFragment fragment;
  
  MultiFriendSelectClearListener(MultiFriendSelectFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final void onClick(View view)
  {
    // Hide the empty view, then clear the search text.
    this.fragment.mEmptyView.setVisibility(View.GONE);
    this.fragment.mSearchInput.setText("");
  }
}
