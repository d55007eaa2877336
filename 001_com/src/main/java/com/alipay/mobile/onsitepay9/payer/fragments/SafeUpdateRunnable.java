/*
 * Hides the state text of BarcodePayFragment_ when run, via a static accessor. The call is skipped
 * if the activity is missing or finishing, or the fragment is detached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

final class SafeUpdateRunnable
  implements Runnable
{
  final BarcodePayFragment_ fragment;
  
  SafeUpdateRunnable(BarcodePayFragment_ paramBarcodePayFragment_)
  {
    this.fragment = paramBarcodePayFragment_;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void run()
  {
    if ((this.fragment.getActivity() != null) && (!this.fragment.getActivity().isFinishing()) && (!this.fragment.isDetached())) {
      BarcodePayFragment_.accessHideStateText(this.fragment);
    }
  }
}
