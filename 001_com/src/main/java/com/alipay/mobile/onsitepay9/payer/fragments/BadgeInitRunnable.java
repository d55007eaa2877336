/*
 * Sets up the barcode shortcut and the title bar badge for the lite barcode fragment when run. It
 * does nothing unless the host activity exists, is not finishing and shortcuts are supported. It
 * installs the shortcut, refreshes the badge state, then adds the badge only if that refresh left
 * shouldShowBadgeView true.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay9.utils.BarCodeShortCutHelper;

final class BadgeInitRunnable
  implements Runnable
{
  final BarcodePayLiteFragment fragment;
  
  BadgeInitRunnable(BarcodePayLiteFragment paramBarcodePayLiteFragment)
  {
    this.fragment = paramBarcodePayLiteFragment;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void run()
  {
    if ((this.fragment.activity != null) && (!this.fragment.activity.isFinishing()) && (BarCodeShortCutHelper.querySupportShortCut()))
    {
      BarCodeShortCutHelper.installShortCutOnce(this.fragment.getActivity());
      // shouldShowBadgeView is read only after this call, so the log line and the badge decision
      // both reflect the refreshed state.
      this.fragment.updateBadgeState();
      LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "shouldShowBadgeView is " + this.fragment.shouldShowBadgeView);
      if (this.fragment.shouldShowBadgeView) {
        this.fragment.addBadgeViewToTitleBar();
      }
      // Stored on the fragment for later use, and left unchanged whenever the guard above fails.
      this.fragment.pendingRefresh = this.fragment.isShortcutEnabled();
    }
  }
}
