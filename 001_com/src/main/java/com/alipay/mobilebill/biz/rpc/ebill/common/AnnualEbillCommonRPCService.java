/*
 * Declares one remote call for annual e-bill work: a single operate method takes the request model
 * and returns the result model, and is marked @SignCheck with its own operation name.
 */
package com.alipay.mobilebill.biz.rpc.ebill.common;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilebill.biz.ebill.common.model.req.AnnualEbillCommonRequest;
import com.alipay.mobilebill.biz.ebill.common.model.res.AnnualEbillCommonResult;

public abstract interface AnnualEbillCommonRPCService
{
  @SignCheck
  @OperationType("alipay.mobile.bill.annualEbillCommonOperate")
  public abstract AnnualEbillCommonResult operate(AnnualEbillCommonRequest paramAnnualEbillCommonRequest);
}
