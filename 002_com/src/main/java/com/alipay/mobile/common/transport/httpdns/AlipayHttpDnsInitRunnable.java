package com.alipay.mobile.common.transport.httpdns;

import android.content.Context;

import com.alipay.mobile.common.transport.utils.SharedPreUtils;
import com.alipay.mobile.common.utils.LogCatUtil;

/**
 * Readies the process's DNS cache: the client gets the context and hears the changes of network,
 * and the time is kept as "http_dns_last_time". Unless forced, it is not done again within a minute
 * of the last time. from tells who asked, for the log.
 */
public class AlipayHttpDnsInitRunnable implements Runnable {
    private static final String TAG = "AlipayHttpDnsInitRunnable";
    private static final String KEY_LAST_TIME = "http_dns_last_time";
    private static final long MIN_INTERVAL = 60 * 1000L;

    private final Context context;
    private final int from;
    private final boolean isForce;

    public AlipayHttpDnsInitRunnable(Context context, int from, boolean isForce) {
        this.context = context;
        this.from = from;
        this.isForce = isForce;
    }

    @Override
    public void run() {
        if (context == null) {
            LogCatUtil.info(TAG, "run: context is null");
            return;
        }
        try {
            long now = System.currentTimeMillis();
            long last = SharedPreUtils.getLonggData(context, KEY_LAST_TIME);
            if (!isForce && last > 0 && now - last >= 0 && now - last < MIN_INTERVAL) {
                LogCatUtil.info(TAG, "run: done " + (now - last) + "ms ago, from=" + from);
                return;
            }
            AlipayHttpDnsClient.getDnsClient().registerNetworkListener(context);
            SharedPreUtils.putData(context, KEY_LAST_TIME, now);
            LogCatUtil.info(TAG, "run: dns cache ready, from=" + from + ", force=" + isForce);
        } catch (Throwable e) {
            LogCatUtil.warn(TAG, "run: " + e);
        }
    }
}
