/*
 * Confirm button click handler that forwards each click to the fragment's processSureButton,
 * whatever view was clicked.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;

final class MultiCombinedSelectSureListener
  implements View.OnClickListener
{
  final MultiCombinedSelectFragment fragment;
  
  MultiCombinedSelectSureListener(MultiCombinedSelectFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final void onClick(View view)
  {
    this.fragment.processSureButton();
  }
}
