/*
 * Implements FinishListener for the lite barcode fragment with an empty finishSelf, so a finish
 * request routed through it has no effect.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay9.utils.FinishListener;

final class FragmentCallbackAdapter
  implements FinishListener
{
  final BarcodePayLiteFragment fragment;
  
  FragmentCallbackAdapter(BarcodePayLiteFragment paramBarcodePayLiteFragment)
  {
    this.fragment = paramBarcodePayLiteFragment;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  @Override
  public final void finishSelf() {}
}
