/*
 * Runnable that switches the transfer-in result screen to its success state, skipped when the
 * activity is already finishing.
 */
package com.alipay.mobile.fund.ui;

final class FundTransferInResultRefreshTask implements Runnable {
  
  final FundTransferInResultActivity_ activity;
  
  FundTransferInResultRefreshTask(FundTransferInResultActivity_ activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    if(!activity.isFinishing()) {
      activity.showSuccessState();
    }
  }
}
