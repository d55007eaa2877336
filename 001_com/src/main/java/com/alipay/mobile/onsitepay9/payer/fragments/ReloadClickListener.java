/*
 * Click listener that hides the fragment's risk tips on every click, whatever view was clicked.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class ReloadClickListener implements View.OnClickListener
{

  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  ReloadClickListener(BarcodePayFragment fragment)
  {
    this.fragment = fragment;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  @Override
  public final void onClick(View v)
  {
    this.fragment.hideRiskTips();
  }

}
