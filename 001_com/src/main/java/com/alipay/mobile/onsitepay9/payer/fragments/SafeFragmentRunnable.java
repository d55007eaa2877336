/*
 * Reloads the channel selector of BarcodePayFragment_ through its static accessor when run, but
 * only while the fragment has an activity that is not finishing and is still attached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

final class SafeFragmentRunnable
  implements Runnable
{
  final BarcodePayFragment_ fragment;
  
  SafeFragmentRunnable(BarcodePayFragment_ paramBarcodePayFragment_)
  {
    this.fragment = paramBarcodePayFragment_;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void run()
  {
    if ((this.fragment.getActivity() != null) && (!this.fragment.getActivity().isFinishing()) && (!this.fragment.isDetached())) {
      BarcodePayFragment_.accessReloadChannelSelector(this.fragment);
    }
  }
}
