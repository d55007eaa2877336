/*
 * Click listener that hands a scheme fixed at construction to HelpUtils.handleScheme.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.HelpUtils;

final class UrlClickListener2 implements View.OnClickListener
{

  /**
   * Set once in the constructor, so every click passes this same value.
   */
  final String url;
  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  UrlClickListener2(BarcodePayFragment fragment, String url)
  {
    this.fragment = fragment;
    this.url = url;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  @Override
  public final void onClick(View view)
  {
    HelpUtils.handleScheme(this.url);
  }

}
