/*
 * Delivers a channel-info query result to the transfer-in activity when run, and drops it if the
 * activity is already finishing so a closing screen is not updated.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryRecommendChannelInfoResult;

final class FundTransferInDataRunnable implements Runnable {
  
  final FundTransferInActivity_ activity;
  
  final QueryRecommendChannelInfoResult result;
  
  FundTransferInDataRunnable(FundTransferInActivity_ activity, QueryRecommendChannelInfoResult result) {
    this.activity = activity;
    this.result = result;
  }
  
  @Override
  public void run() {
    if(!activity.isFinishing()) {
      activity.onChannelInfoResult(result);
    }
  }
}
