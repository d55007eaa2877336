/*
 * Runnable that closes the fragment's full-screen code view and then logs that the dismissal ran.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay9.utils.DebugLog;

final class DismissRunnable2 implements Runnable
{

  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  DismissRunnable2(BarcodePayFragment fragment)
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
    // fullScreenView is read when run executes, not when the runnable is built, so it must be set
    // by then.
    this.fragment.fullScreenView.dismiss();
    DebugLog.logDebug("dismiss done real");
  }

}
