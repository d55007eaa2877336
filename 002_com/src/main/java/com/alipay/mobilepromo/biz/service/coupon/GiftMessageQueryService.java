/*
 * Gift message contract: sent and received lists share one GiftMessageQueryRequst type and one
 * GiftMessageQueryResult type, the summary call takes no argument, and entries are removed through
 * a GiftMessageDeleteRequest that yields a GiftMessageDeleteResult.
 */
package com.alipay.mobilepromo.biz.service.coupon;

import com.alipay.mobilepromo.biz.service.coupon.requst.GiftMessageDeleteRequest;
import com.alipay.mobilepromo.biz.service.coupon.requst.GiftMessageQueryRequst;
import com.alipay.mobilepromo.biz.service.coupon.result.GiftMessageDeleteResult;
import com.alipay.mobilepromo.biz.service.coupon.result.GiftMessageQueryResult;
import com.alipay.mobilepromo.biz.service.coupon.result.GiftMessageSumResult;

public interface GiftMessageQueryService {
    public GiftMessageQueryResult queryGiftSendMessage(GiftMessageQueryRequst giftMessageQueryRequst);
    public GiftMessageQueryResult queryGiftReceiveMessage(GiftMessageQueryRequst giftMessageQueryRequst);
    public GiftMessageSumResult querySumInfo();
    public GiftMessageDeleteResult deleteFromList(GiftMessageDeleteRequest giftMessageDeleteRequest);

}
