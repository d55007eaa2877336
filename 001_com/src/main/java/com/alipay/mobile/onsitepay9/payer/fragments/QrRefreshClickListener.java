/*
 * Click listener that shows the payer id full screen as a QR code, based on the fragment's QR
 * image view.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class QrRefreshClickListener implements View.OnClickListener
{

  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  QrRefreshClickListener(BarcodePayFragment fragment)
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
    // Nothing opens while the network is marked disconnected or the loopRunning flag is set; that
    // flag is read through get on each click.
    if(!this.fragment.networkDisconnected && !this.fragment.loopRunning.get())
      {
        this.fragment.showFullScreenCode(this.fragment.payerId, "qrcode", 0.0F, this.fragment.qrCodeImageView);
      }
  }

}
