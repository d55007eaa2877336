/*
 * Carries a JSON object and a string to the cashier confirm-and-pay step of BarcodePayFragment_,
 * run later through a static accessor. Both values are passed as given, and the call is skipped
 * once the activity is gone or finishing, or the fragment is detached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

import org.json.JSONObject;

final class SafeJsonRunnable
  implements Runnable
{
  final JSONObject json;
  final String text;
  final BarcodePayFragment_ fragment;
  
  SafeJsonRunnable(BarcodePayFragment_ paramBarcodePayFragment_, JSONObject paramJSONObject, String paramString)
  {
    this.fragment = paramBarcodePayFragment_;
    this.json = paramJSONObject;
    this.text = paramString;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void run()
  {
    if ((this.fragment.getActivity() != null) && (!this.fragment.getActivity().isFinishing()) && (!this.fragment.isDetached())) {
      BarcodePayFragment_.accessDoCashierConfirmAndPay(this.fragment, this.json, this.text);
    }
  }
}
