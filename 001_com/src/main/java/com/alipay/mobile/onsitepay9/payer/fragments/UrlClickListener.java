/*
 * Opens a URL captured at construction whenever its view is clicked, by passing it to
 * HelpUtils.handleScheme. The clicked view is ignored, so one instance can serve several views.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.HelpUtils;

final class UrlClickListener
  implements View.OnClickListener
{
  final String url;
  final BarcodePayLiteFragment fragment;
  
  UrlClickListener(BarcodePayLiteFragment paramBarcodePayLiteFragment, String paramString)
  {
    this.fragment = paramBarcodePayLiteFragment;
    this.url = paramString;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void onClick(View paramView)
  {
    HelpUtils.handleScheme(this.url);
  }
}
