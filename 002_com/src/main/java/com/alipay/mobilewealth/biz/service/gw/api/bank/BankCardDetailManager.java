/*
 * Service interface for card detail queries, in which both calls take the same BankCardDetailReq
 * but return different result types.
 */
package com.alipay.mobilewealth.biz.service.gw.api.bank;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.bank.BankCardDetailReq;
import com.alipay.mobilewealth.biz.service.gw.result.bank.BankCardDetailResult;
import com.alipay.mobilewealth.biz.service.gw.result.bank.BankCardDetailV920Result;

public abstract interface BankCardDetailManager
{
  /**
   * Only this method carries an operation type string and the login check annotation;
   * queryCardDetailV920 below declares neither.
   */
  @OperationType("alipay.kabao.asset.bankcard.detail.query")
  @CheckLogin
  public abstract BankCardDetailResult queryCardDetail(BankCardDetailReq paramBankCardDetailReq);
  
  public abstract BankCardDetailV920Result queryCardDetailV920(BankCardDetailReq paramBankCardDetailReq);
}
