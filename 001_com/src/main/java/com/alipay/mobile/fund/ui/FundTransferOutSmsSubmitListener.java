/*
 * On click, closes the soft keyboard over the SMS check view and starts the verify RPC with the
 * entered text as its only argument, which the validate task reads as params[0].
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.mobile.common.misc.ExtViewUtil;

final class FundTransferOutSmsSubmitListener implements View.OnClickListener {
  final FundTransferOutSmsCheckFragment fragment;
  
  FundTransferOutSmsSubmitListener(FundTransferOutSmsCheckFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view) {
    ExtViewUtil.closeSoftInputWindow(fragment.smsCheckView);
    fragment.verifyRpcRunner.start(new Object[]{fragment.smsCheckView.getText().toString()});
  }
}
