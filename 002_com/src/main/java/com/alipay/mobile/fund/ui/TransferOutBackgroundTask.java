/*
 * Runs convertBankCards through androidannotations' BackgroundExecutor rather than on the calling
 * thread, using the id and serial strings passed to the constructor and a delay of 0.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

/**
 * Background task that hands the bank card list to convertBankCards.
 */
final class TransferOutBackgroundTask extends BackgroundExecutor.Task
{
  final List bankCards;
  final FundTransferOutToCardFragment_ fragment;

  TransferOutBackgroundTask(FundTransferOutToCardFragment_ paramFundTransferOutToCardFragment_, String paramString1, String paramString2, List paramList)
  {
    super(paramString1, 0, paramString2);
    this.fragment = paramFundTransferOutToCardFragment_;
    this.bankCards = paramList;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  @Override
  public final void execute()
  {
    // Any Throwable from the conversion goes to the default uncaught exception handler, the same
    // place an exception escaping a plain thread would reach.
    try
    {
      this.fragment.convertBankCards(this.bankCards);
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
