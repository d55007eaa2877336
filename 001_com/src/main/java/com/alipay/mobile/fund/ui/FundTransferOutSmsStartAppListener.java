/*
 * Dialog click handler that asks the micro application context to start an app with the ids
 * "20000032" and "20000013" and no parameters, for any button. An AppLoadException from the start
 * is logged with its stack trace to the trace logger and goes no further, so the click never
 * throws it.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.AppLoadException;

final class FundTransferOutSmsStartAppListener implements DialogInterface.OnClickListener {
  
  final FundTransferOutSmsCheckFragment fragment;
  
  FundTransferOutSmsStartAppListener(FundTransferOutSmsCheckFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      FundTransferOutSmsCheckFragment.getMicroApplicationContext().startApp("20000032", "20000013", null);
    } catch (AppLoadException e) {
		LoggerFactory.getTraceLogger().error("StackTrace", e);
    }
  }
}
