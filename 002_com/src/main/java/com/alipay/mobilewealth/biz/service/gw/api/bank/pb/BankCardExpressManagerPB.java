/*
 * Service interface whose single call, preValidate, takes a PreValidateReqPB and returns a
 * PreValidateResultPB.
 */
package com.alipay.mobilewealth.biz.service.gw.api.bank.pb;

import com.alipay.mobilewealth.biz.service.gw.pb.bank.PreValidateReqPB;
import com.alipay.mobilewealth.biz.service.gw.pb.bank.PreValidateResultPB;

public abstract interface BankCardExpressManagerPB
{
  public abstract PreValidateResultPB preValidate(PreValidateReqPB paramPreValidateReqPB);
}
