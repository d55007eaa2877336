/*
 * Forwards a negative-button click on the dialog built by AlertRunnable to the listener from the
 * intercepted alert call, logging rather than rethrowing anything it throws.
 */
package com.alipay.mobile.apiexecutor.app;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class AlertNegativeListener
    implements APNoticePopDialog.OnClickNegativeListener
{
  final AlertRunnable alertTask;
  final APNoticePopDialog dialog;

  AlertNegativeListener(AlertRunnable alertTask, APNoticePopDialog dialog)
  {
    this.alertTask = alertTask;
    this.dialog = dialog;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final void onClick() {
    try {
      // Slot 5 holds the negative listener; a null slot makes the click a no-op, and which is
      // passed as 1.
      if (this.alertTask.args[5] != null)
        ((DialogInterface.OnClickListener)this.alertTask.args[5]).onClick(dialog, 1);
    } catch (Throwable e) {
      LoggerFactory.getTraceLogger().error("commonui", "exception", e);
    }
  }
}
