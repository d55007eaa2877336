/*
 * Click handler that sets the activity result to 13 and then runs the activity's back handling, so
 * the result is in place before leaving.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

final class FundTransferInResultCloseListener implements View.OnClickListener {

  final FundTransferInResultActivity activity;

  FundTransferInResultCloseListener(FundTransferInResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.setResult(13);
    activity.handleBack();
  }
}
