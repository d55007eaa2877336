/*
 * Shows a state text on BarcodePayFragment_ when run, passing the stored title through a static
 * accessor. Nothing happens if the activity is missing or finishing, or the fragment is detached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

final class SafeTitleRunnable
  implements Runnable
{
  final String title;
  final BarcodePayFragment_ fragment;
  
  SafeTitleRunnable(BarcodePayFragment_ paramBarcodePayFragment_, String paramString)
  {
    this.fragment = paramBarcodePayFragment_;
    this.title = paramString;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void run()
  {
    if ((this.fragment.getActivity() != null) && (!this.fragment.getActivity().isFinishing()) && (!this.fragment.isDetached())) {
      BarcodePayFragment_.accessShowStateText(this.fragment, this.title);
    }
  }
}
