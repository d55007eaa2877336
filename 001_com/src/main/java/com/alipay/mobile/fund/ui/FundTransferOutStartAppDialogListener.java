/*
 * Dialog click handler that asks the micro application context to start an app with the ids
 * "20000032" and "20000013" and no parameters, for any button. An AppLoadException is logged with
 * its stack trace and is not rethrown.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.AppLoadException;

final class FundTransferOutStartAppDialogListener implements DialogInterface.OnClickListener {
  
  final FundTransferOutBaseFragment fragment;
  
  FundTransferOutStartAppDialogListener(FundTransferOutBaseFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      FundTransferOutBaseFragment.getMicroApplicationContext().startApp("20000032", "20000013", null);
    } catch (AppLoadException e) {
		LoggerFactory.getTraceLogger().error("StackTrace", e);
    }
  }
}
