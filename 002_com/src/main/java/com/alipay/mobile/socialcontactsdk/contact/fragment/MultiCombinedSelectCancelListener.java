/*
 * Handles a dialog cancel by clearing selectDialogShowing, so the flag is reset even when no
 * choice is made.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.content.DialogInterface;

final class MultiCombinedSelectCancelListener
  implements DialogInterface.OnCancelListener
{
  final MultiCombinedSelectFragment fragment;
  
  MultiCombinedSelectCancelListener(MultiCombinedSelectFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final void onCancel(DialogInterface dialog)
  {
    this.fragment.selectDialogShowing = false;
  }
}
