/*
 * Opens the card picker on click, but only once the fragment has a cardList. It logs the click and
 * creates the fragment's FundSelectBankCardManager on first use, reusing it afterwards. It then
 * starts selection with the card list, the fragment's selectCardCallback to receive the result,
 * the current card's number and source channel, and the fragment's sceneCode.
 */
package com.alipay.mobile.fund.ui;

import android.app.Application;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.fund.biz.impl.FundSelectCardCallBack;
import com.alipay.mobile.fund.manager.FundSelectBankCardManager;
import com.alipay.mobile.fund.util.FundSpmTracker;

import java.util.List;

final class FundSelectCardClickListener
  implements View.OnClickListener
{
  final FundTransferOutToCardFragment fragment;

  FundSelectCardClickListener(FundTransferOutToCardFragment paramFundTransferOutToCardFragment)
  {
    this.fragment = paramFundTransferOutToCardFragment;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final void onClick(View paramView)
  {
    FundSpmTracker.trackClickDefault("a124.b1687.c3231.d4627");
    // Until the card query has filled cardList, a click only sends the tracking event.
    if (this.fragment.cardList != null)
    {
      // With no current card, the number falls back to an empty string while the source channel
      // stays null.
      String str1 = "";
      if (this.fragment.cardInfo != null)
        str1 = this.fragment.cardInfo.cardNo;
      AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "selectCardView", "balanceBaoSellToCard", "seeCard");
      if (this.fragment.bankCardManager == null)
        this.fragment.bankCardManager = new FundSelectBankCardManager(null);
      FundSelectBankCardManager localFundSelectBankCardManager = this.fragment.bankCardManager;
      Application localApplication = AlipayApplication.getInstance().getApplicationContext();
      List localList = this.fragment.cardList;
      FundSelectCardCallBack localFundSelectCardCallBack = this.fragment.selectCardCallback;
      String str3 = null;
      if (this.fragment.cardInfo != null)
        str3 = this.fragment.cardInfo.sourceChannel;
      String str4 = this.fragment.sceneCode;
      // The "3" and the two trailing strings are fixed arguments passed on every call.
      localFundSelectBankCardManager.startSelectCard(localApplication, localList, "3", localFundSelectCardCallBack, str1, str3, str4, "mfundTrandferOutToCard", "MOBILEWEALTH_MFUND_TRANSFEROUTTOCARD_SIGN_EXPRESS_CONFIG");
    }
  }
}
