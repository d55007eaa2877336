package com.alipay.mobile.fund.biz;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

import java.util.List;

/**
 * Host callbacks. They supply the card list and the biz type and scene code for the picker, and
 * receive every card change, including null.
 */
public abstract class FundAutoTransferSelectBankcardBiz$SelectBankcardListener
{
  public FundAutoTransferSelectBankcardBiz$SelectBankcardListener()
  {
    // never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public abstract List getCards();

  public abstract void onCardChanged(BaseBankCard paramBaseBankCard);

  public abstract String getBizType();

  public abstract String getSceneCode();
}
