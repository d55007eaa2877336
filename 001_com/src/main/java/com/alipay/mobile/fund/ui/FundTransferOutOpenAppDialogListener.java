/*
 * Dialog click handler that asks the micro application context to start an app with the ids
 * "20000032" and "20000003" and no parameters, then finishes the given activity, for any button.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

final class FundTransferOutOpenAppDialogListener implements DialogInterface.OnClickListener {
  final FundTransferOutBaseFragment fragment;
  final BaseFragmentActivity activity;
  
  FundTransferOutOpenAppDialogListener(FundTransferOutBaseFragment fragment, BaseFragmentActivity activity) {
    this.fragment = fragment;
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000032", "20000003", null);
    // The activity is finished only after startApp returns.
    activity.finish();
  }
}
