/*
 * Click listener that closes the risk tips by turning the stored show-tips switch off and then
 * clicking the reload button it was given.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import android.widget.Button;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class TipsCloseClickListener implements View.OnClickListener
{

  final Button reloadButton;
  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  TipsCloseClickListener(BarcodePayFragment fragment, Button button)
  {
    this.fragment = fragment;
    this.reloadButton = button;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  @Override
  public final void onClick(View v)
  {
    // The switch is written first, so whatever the reload button's listener does already sees it
    // off.
    ConfigUtilBiz.setShowTipsSwitch(false);
    // performClick runs the button's own click listener, so closing reuses that path.
    this.reloadButton.performClick();
  }

}
