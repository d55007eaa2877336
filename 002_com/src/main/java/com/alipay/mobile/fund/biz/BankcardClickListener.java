/*
 * Handles a tap on the card row by opening the card chooser with the biz object's cards, the
 * current card's number and channel, and the host's business type and scene code; the choice comes
 * back through the biz callback.
 */
package com.alipay.mobile.fund.biz;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.AlipayApplication;

final class BankcardClickListener
  implements View.OnClickListener
{
  final FundAutoTransferSelectBankcardBiz biz;

  BankcardClickListener(FundAutoTransferSelectBankcardBiz paramFundAutoTransferSelectBankcardBiz)
  {
    this.biz = paramFundAutoTransferSelectBankcardBiz;
    // never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final void onClick(View paramView)
  {
    String cardNo = "";
    String sourceChannel = null;
    if (biz.selectedCard != null)
    {
      cardNo = biz.selectedCard.cardNo;
      sourceChannel = biz.selectedCard.sourceChannel;
    }
    // A null or empty card list makes the tap do nothing.
    if ((biz.cards != null) && (!biz.cards.isEmpty()))
      biz.manager.startSelectCard(AlipayApplication.getInstance().getApplicationContext(), biz.cards, "3", biz.callBack, cardNo, sourceChannel, biz.fundCode, biz.listener.getBizType(), biz.listener.getSceneCode());
  }
}
