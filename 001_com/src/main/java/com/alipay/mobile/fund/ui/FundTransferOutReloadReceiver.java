/*
 * Broadcast receiver that calls the transfer-out activity's applyTransferOut when an intent with
 * the NEBULANOTIFY_APFundNeedReloadNotification action arrives; intents with any other action are
 * ignored.
 */
package com.alipay.mobile.fund.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FundTransferOutReloadReceiver extends BroadcastReceiver {
  final FundTransferOutActivity activity;
  
  FundTransferOutReloadReceiver(FundTransferOutActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    // The constant is on the left, so a null action fails the check without throwing.
    if ("NEBULANOTIFY_APFundNeedReloadNotification".equals(intent.getAction())) {
      activity.applyTransferOut();
    }
  }
}
