/*
 * Single call mapping a MessageSummaryRequest to a MessageSummaryResponse, both from the pbmodel
 * package.
 */
package com.alipay.mobilepromo.biz.service.coupon;

import com.alipay.mobilepromo.biz.service.coupon.pbmodel.MessageSummaryRequest;
import com.alipay.mobilepromo.biz.service.coupon.pbmodel.MessageSummaryResponse;

public interface GiftMessageSumaryService {
    public MessageSummaryResponse querySumInfoByYear(MessageSummaryRequest messageSummaryRequest);
}
