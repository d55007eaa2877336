/*
 * Forwards framework timing and event statistics to the host's MspH5Proxy: recordTime goes to
 * tracePerf and recordEvent to count, with arguments unchanged. Without a proxy both calls are
 * dropped silently.
 */
package com.alipay.android.phone.cashierh5container.service;

import com.alipay.android.cashier.h5container.framework.app.H5StatisticProxy;
import com.alipay.android.cashierh5container.api.msp.MspH5Proxy;

final class StatisticProxyAdapter implements H5StatisticProxy {
    final CashierH5ServiceImpl service;
    final MspH5Proxy           proxy;

    StatisticProxyAdapter(CashierH5ServiceImpl service, MspH5Proxy proxy) {
        this.service = service;
        this.proxy = proxy;
    }

    public void recordTime(String appId, String stage, long time) {
        if (proxy != null) {
            proxy.tracePerf(appId, stage, time);
        }
    }

    public void recordEvent(String appId, String eventId, String object) {
        if (proxy != null) {
            proxy.count(appId, eventId, object);
        }
    }
}
