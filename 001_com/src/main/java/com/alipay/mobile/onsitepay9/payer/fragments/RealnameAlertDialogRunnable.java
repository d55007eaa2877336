/*
 * Builds and shows the certification notice dialog on the UI thread, wiring its positive button to
 * StartCertifiedAppListener, which starts the verification app.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.OnsitePayStrings;

final class RealnameAlertDialogRunnable
  implements Runnable
{
  final RealnameAlertCheckRunnable parent;
  
  RealnameAlertDialogRunnable(RealnameAlertCheckRunnable paramRealnameAlertCheckRunnable)
  {
    this.parent = paramRealnameAlertCheckRunnable;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void run()
  {
    // The activity may have gone away between posting and running, in which case no dialog is
    // shown.
    if ((this.parent.fragment.getActivity() == null) || (this.parent.fragment.getActivity().isFinishing())) {
      return;
    }
    LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "提示认证信息");
    AUNoticeDialog localAUNoticeDialog = new AUNoticeDialog(this.parent.fragment.activity, null, this.parent.fragment.getString(OnsitePayStrings.certified_tip), this.parent.fragment.getString(OnsitePayStrings.certified_immediately), this.parent.fragment.getString(OnsitePayStrings.certified_know));
    // Only the positive button gets a listener here.
    localAUNoticeDialog.setPositiveListener(new StartCertifiedAppListener(this));
    localAUNoticeDialog.show();
  }
}
