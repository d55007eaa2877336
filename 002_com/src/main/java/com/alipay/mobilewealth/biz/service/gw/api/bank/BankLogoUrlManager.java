/*
 * Service interface with one call, which takes a BankLogoUrlQueryReq and returns a
 * BankLogoUrlQueryResult.
 */
package com.alipay.mobilewealth.biz.service.gw.api.bank;

import com.alipay.mobilewealth.biz.service.gw.request.bank.BankLogoUrlQueryReq;
import com.alipay.mobilewealth.biz.service.gw.result.bank.BankLogoUrlQueryResult;

public abstract interface BankLogoUrlManager
{
  public abstract BankLogoUrlQueryResult queryBankLogoUrl(BankLogoUrlQueryReq paramBankLogoUrlQueryReq);
}
