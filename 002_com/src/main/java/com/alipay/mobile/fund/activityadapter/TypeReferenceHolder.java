/*
 * Subclass of the fastjson TypeReference that captures the TrafficSwitchResultPB type for generic
 * deserialization.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.TrafficSwitchResultPB;

final class TypeReferenceHolder extends TypeReference<TrafficSwitchResultPB> {
    TypeReferenceHolder() {
    }
}
