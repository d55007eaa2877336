/*
 * Service interface with two calls that take no argument, a base one and a V920 variant, and both
 * return BankCardListResult.
 */
package com.alipay.mobilewealth.biz.service.gw.api.bank;

import com.alipay.mobilewealth.biz.service.gw.result.bank.BankCardListResult;

public abstract interface BankCardListManager
{
  public abstract BankCardListResult queryBankcardList();
  
  public abstract BankCardListResult queryBankcardListV920();
}
