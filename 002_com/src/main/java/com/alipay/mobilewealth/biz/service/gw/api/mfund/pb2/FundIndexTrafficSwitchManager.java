/*
 * Contract for one decision call: trafficPolicyDecision takes a TrafficSwitchRequestPB and returns
 * a TrafficSwitchResultPB.
 */
package com.alipay.mobilewealth.biz.service.gw.api.mfund.pb2;

import com.alipay.mobilewealth.biz.service.gw.request.mfund.TrafficSwitchRequestPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.TrafficSwitchResultPB;

public interface FundIndexTrafficSwitchManager {
    TrafficSwitchResultPB trafficPolicyDecision(TrafficSwitchRequestPB trafficSwitchRequestPB);
}
