/*
 * Confirm handler on the transfer-to-card success screen: it writes a click entry to the behaviour
 * log and then finishes the activity given at construction.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

final class SuccessConfirmClickListener2
  implements View.OnClickListener
{
  final BaseFragmentActivity activity;
  final FundTransferOutToCardSuccessFragment fragment;

  SuccessConfirmClickListener2(FundTransferOutToCardSuccessFragment paramFundTransferOutToCardSuccessFragment, BaseFragmentActivity paramBaseFragmentActivity)
  {
    this.fragment = paramFundTransferOutToCardSuccessFragment;
    this.activity = paramBaseFragmentActivity;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final void onClick(View paramView)
  {
    // The log entry is written before finish is called, so the click is recorded before the
    // activity starts closing.
    AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "balanceBaoIndex", "successToCard", "confirmButton");
    this.activity.finish();
  }
}
