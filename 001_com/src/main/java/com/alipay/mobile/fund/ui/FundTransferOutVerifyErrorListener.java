/*
 * Dialog click handler for the alert raised by the verify listener. It is built with that listener
 * and an activity, and any button finishes the activity.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

final class FundTransferOutVerifyErrorListener implements DialogInterface.OnClickListener {
  final FundTransferOutVerifyListener listener;
  final BaseFragmentActivity activity;
  
  FundTransferOutVerifyErrorListener(FundTransferOutVerifyListener listener, BaseFragmentActivity activity) {
    this.listener = listener;
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
