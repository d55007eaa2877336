/*
 * Declares one signed remote call that takes a bare String and returns the framework's generic
 * BizResult, so the request format lives entirely in that string.
 */
package com.alipay.mobilebill.biz.rpc.senior;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.BizResult;

public abstract interface CommonRPCService
{
  @SignCheck
  @OperationType("alipay.mobile.bill.senior.operation")
  public abstract BizResult operation(String paramString);
}
