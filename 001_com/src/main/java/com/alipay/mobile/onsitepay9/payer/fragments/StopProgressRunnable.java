/*
 * Runnable that stops the progress bar in the fragment's title bar, so the stop can be queued to
 * run later.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

final class StopProgressRunnable implements Runnable
{

  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  StopProgressRunnable(BarcodePayFragment fragment)
  {
    this.fragment = fragment;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  @Override
  public final void run()
  {
    // titleBar is read when run executes, so it must be set by then.
    this.fragment.titleBar.stopProgressBar();
  }

}
