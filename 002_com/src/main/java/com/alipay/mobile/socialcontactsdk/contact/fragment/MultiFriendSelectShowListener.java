/*
 * Click handler for the max tips banner that sets bannerShown and hides the banner with GONE, so
 * it leaves the layout.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;

final class MultiFriendSelectShowListener
  implements View.OnClickListener
{
  final MultiFriendSelectFragment fragment;
  
  MultiFriendSelectShowListener(MultiFriendSelectFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final void onClick(View view)
  {
    // Mark the banner as dismissed, then hide it.
    this.fragment.bannerShown = true;
    this.fragment.maxTipsBanner.setVisibility(View.GONE);
  }
}
