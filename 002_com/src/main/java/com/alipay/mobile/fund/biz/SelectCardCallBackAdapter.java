/*
 * Receives the chooser's results for a FundAutoTransferSelectBankcardBiz and writes them back into
 * that object's shared fields.
 */
package com.alipay.mobile.fund.biz;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.biz.impl.FundSelectCardCallBack;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

import java.util.Iterator;
import java.util.List;

final class SelectCardCallBackAdapter
  implements FundSelectCardCallBack
{
  final FundAutoTransferSelectBankcardBiz biz;

  SelectCardCallBackAdapter(FundAutoTransferSelectBankcardBiz paramFundAutoTransferSelectBankcardBiz)
  {
    this.biz = paramFundAutoTransferSelectBankcardBiz;
    // never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  /**
   * Refreshes the biz object's list from the host; a null reply keeps the previous list but is
   * still returned.
   */
  public final List getCards()
  {
    List localList = biz.listener.getCards();
    if (localList != null)
      biz.cards = localList;
    return localList;
  }

  /**
   * Only the first argument is used. The loop skips null entries and stops at the first card whose
   * number equals it; with no match, selectedCard becomes null and bindCard clears the row.
   */
  public final void onCardSelected(String paramString1, String paramString2)
  {
    // find the card with the selected card number
    Iterator localIterator = biz.cards.iterator();
    BaseBankCard localBaseBankCard;
    do
    {
      if (!localIterator.hasNext())
      {
        localBaseBankCard = null;
        break;
      }
      localBaseBankCard = (BaseBankCard)localIterator.next();
    }
    while ((localBaseBankCard == null) || (!localBaseBankCard.cardNo.equals(paramString1)));
    biz.selectedCard = localBaseBankCard;
    biz.bindCard(biz.selectedCard);
  }
}
