/*
 * Receives the outcome of adding a card. Only on success does it post the named event
 * fund_transferout_addcard_success on the event bus so subscribers can react; a failed add posts
 * nothing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallback;

final class FundAddCardCallback
  implements NewExpressCardCallback
{
  final NewExpressCardClickListener clickListener;

  FundAddCardCallback(NewExpressCardClickListener paramNewExpressCardClickListener)
  {
    this.clickListener = paramNewExpressCardClickListener;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final void callback(boolean paramBoolean)
  {
    if (paramBoolean)
      EventBusManager.getInstance().postByName("fund_transferout_addcard_success");
  }
}
