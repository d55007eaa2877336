/*
 * Delivers a cashier pay-success message to BarcodePayFragment_ when run. The same guard as the
 * other deferred runnables drops the call if the activity is missing or finishing, or the fragment
 * is detached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

final class SafeStringRunnable
  implements Runnable
{
  final String message;
  final BarcodePayFragment_ fragment;
  
  SafeStringRunnable(BarcodePayFragment_ paramBarcodePayFragment_, String paramString)
  {
    this.fragment = paramBarcodePayFragment_;
    this.message = paramString;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void run()
  {
    if ((this.fragment.getActivity() != null) && (!this.fragment.getActivity().isFinishing()) && (!this.fragment.isDetached())) {
      BarcodePayFragment_.accessOnCashierPaySuccess(this.fragment, this.message);
    }
  }
}
