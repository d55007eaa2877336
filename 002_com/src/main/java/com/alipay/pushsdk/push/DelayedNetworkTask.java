package com.alipay.pushsdk.push;

import com.alipay.mobile.common.transport.httpdns.AlipayHttpDnsInitRunnable;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * Runs a few seconds after the push service starts: when the DNS cache was last readied more than
 * a day ago, or never, it is readied again.
 */
final class DelayedNetworkTask implements Runnable {
    private static final long REFRESH_INTERVAL = 24 * 60 * 60 * 1000L;

    final NotificationService service;

    DelayedNetworkTask(NotificationService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        try {
            long last = NotificationService.getHttpDnsLastTime();
            long passed = System.currentTimeMillis() - last;
            LogUtil.d("DelayedNetworkTask httpdns last time passed=" + passed);
            if (last <= 0 || passed < 0 || passed > REFRESH_INTERVAL) {
                new AlipayHttpDnsInitRunnable(service.getApplicationContext(), 1, true).run();
            }
        } catch (Throwable e) {
            LogUtil.printErr(e);
        }
    }
}
