/*
 * Click handler for the max tips banner that sets suppressMaxTip and hides the banner with GONE,
 * so the banner also gives up its layout space.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;

final class MultiCombinedSelectShowListener
  implements View.OnClickListener
{
  final MultiCombinedSelectFragment fragment;
  
  MultiCombinedSelectShowListener(MultiCombinedSelectFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final void onClick(View view)
  {
    // Record the dismissal in suppressMaxTip, then hide the banner.
    this.fragment.suppressMaxTip = true;
    this.fragment.maxTipsBanner.setVisibility(View.GONE);
  }
}
