/*
 * Service interface for three card operations, each taking its own request type: a balance query,
 * card removal, which reports only a generic CommonResult, and setting a reminder from a
 * CcrRemindSetReq.
 */
package com.alipay.mobilewealth.biz.service.gw.api.bank;

import com.alipay.mobilewealth.biz.service.gw.request.bank.BankCardBalanceReq;
import com.alipay.mobilewealth.biz.service.gw.request.bank.CcrRemindSetReq;
import com.alipay.mobilewealth.biz.service.gw.request.bank.RemoveBankCardReq;
import com.alipay.mobilewealth.biz.service.gw.result.bank.BankCardBalanceResult;
import com.alipay.mobilewealth.biz.service.gw.result.bank.CcrRemindResult;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

public abstract interface BankCardOperationManager
{
  public abstract BankCardBalanceResult queryCardBalance(BankCardBalanceReq paramBankCardBalanceReq);
  
  public abstract CommonResult removeBankCard(RemoveBankCardReq paramRemoveBankCardReq);
  
  public abstract CcrRemindResult setCcrRemid(CcrRemindSetReq paramCcrRemindSetReq);
}
