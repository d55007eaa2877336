/*
 * Runnable that calls exitActivity on the transfer-in result screen, unless that activity is
 * already finishing.
 */
package com.alipay.mobile.fund.ui;

final class FundTransferInResultReloadTask implements Runnable {
  final FundTransferInResultActivity_ activity;
  
  FundTransferInResultReloadTask(FundTransferInResultActivity_ activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    if(!activity.isFinishing()) {
      activity.exitActivity();
    }
  }
}
