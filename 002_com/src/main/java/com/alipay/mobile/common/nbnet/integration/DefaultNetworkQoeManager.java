/*
 * Passes network quality estimation and traffic monitoring through to the AlipayQosService
 * singleton, which it fetches on every call, and keeps no state of its own. The estimate calls
 * send a value in milliseconds plus a byte tag: 4 for triggerEstimate, estimateRto and
 * estimateByStartTime2, and 2 for estimateRtoSecondary. The two Rto methods then read back getRto
 * from the service, cast to int. The snapshot returned by startTrafficMonitor2 is what a caller
 * later hands to stopTrafficMonitor2 to get the delta.
 */
package com.alipay.mobile.common.nbnet.integration;

import com.alipay.mobile.common.nbnet.biz.qoe.NetworkQoeManager;
import com.alipay.mobile.common.transport.monitor.DeviceTrafficStateInfo;
import com.alipay.mobile.common.transport.monitor.DeviceTrafficStateInfo.DeviceTrafficStateInfoDelta;
import com.alipay.mobile.common.transport.monitor.networkqos.AlipayQosService;

public class DefaultNetworkQoeManager implements NetworkQoeManager {
    @Override
    public final int triggerEstimate() {
        AlipayQosService.getInstance().estimate(5000, (byte) 4);
        // Returns 0 whatever the estimate does, because the service's outcome is never read here.
        return 0;
    }

    @Override
    public final int estimateRto(final int currentRtoInMillis) {
        // The value passed to the estimate is capped at 5000 ms
        if (currentRtoInMillis > 5000) {
            AlipayQosService.getInstance().estimate(5000, (byte) 4);
        } else {
            AlipayQosService.getInstance().estimate(currentRtoInMillis, (byte) 4);
        }
        // The result comes from the service rather than from the input. For example, an input of
        // 8000 sends 5000 to estimate, and the returned value is whatever getRto reports
        // afterwards.
        return (int) AlipayQosService.getInstance().getRto();
    }

    @Override
    public final DeviceTrafficStateInfoDelta stopTrafficMonitor2(final DeviceTrafficStateInfo startState) {
        return AlipayQosService.getInstance().stopTrafficMonitor(startState);
    }

    @Override
    public final void estimateByStartTime2(final long startTimeMillis) {
        AlipayQosService.getInstance().estimateByStartTime(startTimeMillis, (byte) 4);
    }

    @Override
    public final int estimateRtoSecondary(final int currentRtoInMillis) {
        // The value passed to the estimate is capped at 5000 ms
        if (currentRtoInMillis > 5000) {
            AlipayQosService.getInstance().estimate(5000, (byte) 2);
        } else {
            AlipayQosService.getInstance().estimate(currentRtoInMillis, (byte) 2);
        }
        // Same as estimateRto apart from the byte tag passed to estimate.
        return (int) AlipayQosService.getInstance().getRto();
    }

    @Override
    public final DeviceTrafficStateInfo startTrafficMonitor2() {
        return AlipayQosService.getInstance().startTrafficMonitor();
    }

}
