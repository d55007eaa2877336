/*
 * Checks whether a real-name certification prompt should appear and, if so, posts the dialog
 * runnable to the UI thread of the fragment's activity.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay9.utils.AppServices;

final class RealnameAlertCheckRunnable
  implements Runnable
{
  final BarcodePayLiteFragment fragment;
  
  RealnameAlertCheckRunnable(BarcodePayLiteFragment paramBarcodePayLiteFragment)
  {
    this.fragment = paramBarcodePayLiteFragment;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void run()
  {
    String str = AppServices.getConfigService().getConfig("ONSITEPAY_REALNAME_ALERT_SWITCH");
    // The alert is on unless the config equals FALSE, ignoring case, and a missing value counts as
    // on. Certified users never see it.
    if (((str == null) || ("FALSE".compareToIgnoreCase(str) != 0)) && (!BarcodePayLiteFragment.isUserCertified())) {
      this.fragment.activity.runOnUiThread(new RealnameAlertDialogRunnable(this));
    }
  }
}
