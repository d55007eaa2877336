/*
 * Click listener that sends empty message 102 to the fragment's UI handler, which does the work on
 * its own thread.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class RefreshClickListener2 implements View.OnClickListener
{

  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  RefreshClickListener2(BarcodePayFragment fragment)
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
    // The seed-init receiver sends this same message on success, so a click and a finished seed
    // init take one path.
    this.fragment.uiHandler.sendEmptyMessage(102);
  }

}
