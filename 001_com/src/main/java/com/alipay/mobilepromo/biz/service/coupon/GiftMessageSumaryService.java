/*
 * Declares one remote operation that takes a message-summary request and returns a summary, bound
 * to a year-based operation type; it carries login and signature-check annotations.
 */
package com.alipay.mobilepromo.biz.service.coupon;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilepromo.biz.service.coupon.pbmodel.MessageSummaryRequest;
import com.alipay.mobilepromo.biz.service.coupon.pbmodel.MessageSummaryResponse;

public abstract interface GiftMessageSumaryService
{
  @OperationType("alipay.mobilepromo.giftMessage.query.querySumInfoByYear")
  @SignCheck
  @CheckLogin
  public abstract MessageSummaryResponse querySumInfoByYear(MessageSummaryRequest request);
}
