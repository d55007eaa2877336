/*
 * Close handler for the transfer record detail screen: it sends its tracking event first and then
 * finishes the activity, so the event goes out before the screen closes.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class DetailCloseClickListener
  implements View.OnClickListener
{
  final FundTransferRecordDetailActivity activity;

  DetailCloseClickListener(FundTransferRecordDetailActivity paramFundTransferRecordDetailActivity)
  {
    this.activity = paramFundTransferRecordDetailActivity;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final void onClick(View paramView)
  {
    FundSpmTracker.trackClickDefault("a124.b3596.c8317.d14631");
    this.activity.finish();
  }
}
