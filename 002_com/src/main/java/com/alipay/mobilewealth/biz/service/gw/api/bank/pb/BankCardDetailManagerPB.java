/*
 * Service interface whose one V940 call takes a BankCardDetailReqPB and returns a
 * BankCardConfigBizResultPB.
 */
package com.alipay.mobilewealth.biz.service.gw.api.bank.pb;

import com.alipay.mobilewealth.biz.service.gw.pb.bank.BankCardConfigBizResultPB;
import com.alipay.mobilewealth.biz.service.gw.pb.bank.BankCardDetailReqPB;

public abstract interface BankCardDetailManagerPB
{
  public abstract BankCardConfigBizResultPB queryOtherCardBizV940(BankCardDetailReqPB paramBankCardDetailReqPB);
}
