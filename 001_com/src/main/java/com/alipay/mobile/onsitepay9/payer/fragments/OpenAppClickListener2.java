/*
 * Click listener that opens another app within the platform by passing a fixed startapp scheme to
 * AppServices.processScheme.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay9.utils.AppServices;

final class OpenAppClickListener2 implements View.OnClickListener
{

  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  OpenAppClickListener2(BarcodePayFragment fragment)
  {
    this.fragment = fragment;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  @Override
  public final void onClick(View view)
  {
    // The clicked view is ignored, so every click opens the same target.
    AppServices.processScheme("examplepay://platformapi.example/startapp?appId=20000123");
  }

}
