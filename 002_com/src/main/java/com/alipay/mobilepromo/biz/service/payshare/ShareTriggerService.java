/*
 * Single-method interface that takes a ShareTriggerPbRequest and returns a ShareTriggerPbResult.
 */
package com.alipay.mobilepromo.biz.service.payshare;

import com.alipay.mobilepromo.biz.service.payshare.pbmodels.ShareTriggerPbRequest;
import com.alipay.mobilepromo.biz.service.payshare.pbmodels.ShareTriggerPbResult;

public interface ShareTriggerService {
    public ShareTriggerPbResult trigger(ShareTriggerPbRequest pbReq);
}
