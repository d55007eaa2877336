/*
 * Turns a click into message 102 on the fragment's messageHandler, so the refresh runs through the
 * handler's queue rather than directly in the click callback.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class RefreshClickListener
  implements View.OnClickListener
{
  final BarcodePayLiteFragment fragment;
  
  RefreshClickListener(BarcodePayLiteFragment paramBarcodePayLiteFragment)
  {
    this.fragment = paramBarcodePayLiteFragment;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void onClick(View paramView)
  {
    this.fragment.messageHandler.sendEmptyMessage(102);
  }
}
