/*
 * Inserts a top menu item into BarcodePayFragment_ when run, passing the two stored strings in
 * their stored order to a static accessor. The insertion is skipped if the fragment has lost its
 * activity, the activity is finishing or the fragment is detached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

final class SafeTwoStringRunnable
  implements Runnable
{
  final String first;
  final String second;
  final BarcodePayFragment_ fragment;
  
  SafeTwoStringRunnable(BarcodePayFragment_ paramBarcodePayFragment_, String paramString1, String paramString2)
  {
    this.fragment = paramBarcodePayFragment_;
    this.first = paramString1;
    this.second = paramString2;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void run()
  {
    if ((this.fragment.getActivity() != null) && (!this.fragment.getActivity().isFinishing()) && (!this.fragment.isDetached())) {
      BarcodePayFragment_.accessInsertTopMenuItem(this.fragment, this.first, this.second);
    }
  }
}
