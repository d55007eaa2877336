/*
 * Declares one call marked @SignCheck that sends an ad query request and returns the ad query
 * result.
 */
package com.alipay.ebppprod.biz.recharge;

import com.alipay.ebppprod.core.model.recharge.QueryAdReq;
import com.alipay.ebppprod.core.model.recharge.QueryAdRes;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public interface MobileRechargeAdService {
    @SignCheck
    @OperationType("alipay.virtual.recharge.mobile.queryAd")
    public QueryAdRes queryAd(QueryAdReq queryAdReq);
}
