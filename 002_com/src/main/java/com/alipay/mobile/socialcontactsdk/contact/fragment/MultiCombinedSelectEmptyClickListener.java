/*
 * A click listener whose handler takes no action, so the view it is attached to changes nothing on
 * click.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;

final class MultiCombinedSelectEmptyClickListener
  implements View.OnClickListener
{
  final MultiCombinedSelectFragment fragment;
  
  MultiCombinedSelectEmptyClickListener(MultiCombinedSelectFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final void onClick(View view) {}
}
