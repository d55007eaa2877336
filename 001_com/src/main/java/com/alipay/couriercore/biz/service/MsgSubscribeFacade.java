/*
 * Declares one remote call, named by its operation type string and marked with SignCheck, that
 * returns a MsgSubscribeResutlPbRes of subscription entries.
 */
package com.alipay.couriercore.biz.service;

import com.alipay.couriercore.biz.model.MsgSubscribeResutlPbRes;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public abstract interface MsgSubscribeFacade
{
  @OperationType(value="alipay.customerdata.couriercore.msgsubscribe.query")
  @SignCheck
  public abstract MsgSubscribeResutlPbRes queryMsgSubcribe();
}
