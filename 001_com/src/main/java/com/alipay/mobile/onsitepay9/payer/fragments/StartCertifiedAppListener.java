/*
 * Starts the real-name verification app when the certification dialog's positive button is tapped.
 * The launch goes through the framework's micro application context with fixed app identifiers and
 * a bundle carrying bizCode set to "onsitepay".
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.AppLoadException;

final class StartCertifiedAppListener
  implements AUNoticeDialog.OnClickPositiveListener
{
  final RealnameAlertDialogRunnable parent;
  
  StartCertifiedAppListener(RealnameAlertDialogRunnable paramRealnameAlertDialogRunnable)
  {
    this.parent = paramRealnameAlertDialogRunnable;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void onClick()
  {
    // If the app cannot be loaded, the AppLoadException is logged and the tap does nothing
    // more. Other exceptions still propagate.
    try
    {
      // A fresh bundle is built on each tap, so repeated taps send identical parameters.
      Bundle localBundle = new Bundle();
      localBundle.putString("bizCode", "onsitepay");
      LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("20000992", "20000038", localBundle);
      return;
    }
    catch (AppLoadException localAppLoadException) {
      LoggerFactory.getTraceLogger().error("StartCertifiedAppListener", "failed to start verification app", localAppLoadException);
    }
  }
}
