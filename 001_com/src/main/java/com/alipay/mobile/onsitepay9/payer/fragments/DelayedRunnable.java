/*
 * Runnable that asks the barcode fragment to refresh its barcode image for one scene.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

final class DelayedRunnable implements Runnable
{

  final String scene;
  final boolean forceRefresh;
  final boolean silent;
  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  DelayedRunnable(BarcodePayFragment fragment, String scene)
  {
    this.fragment = fragment;
    this.scene = scene;
    // Both flags are fixed here, so every instance forces the refresh and is not silent; only the
    // scene varies per caller.
    this.forceRefresh = true;
    this.silent = false;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  @Override
  public final void run()
  {
    this.fragment.refreshBarcodeImage(this.scene, this.forceRefresh, this.silent);
  }

}
