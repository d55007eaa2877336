package com.alipay.mobile.common.transport.utils;

import java.util.Map;

/**
 * Reports what is known of one TCP connection of the network layer (its descriptor, both ends and
 * the network it runs on) when the connection is in trouble, for example when a data package was
 * not confirmed in time. The report is written off the caller's thread, so the link's handler is
 * not held up.
 */
public class TcpInfoManager {
    private static final String TAG = "TcpInfoManager";

    /**
     * Nothing is reported for a descriptor that is not positive. extra holds further fields of the
     * report, null when there are none.
     */
    public static void reportTcpInfoAsync(final int fd, final String remoteIp, final String remotePort,
                                          final String localIp, final String localPort,
                                          final String network, final String netname,
                                          final Map<String, String> extra) {
        if (fd <= 0) {
            return;
        }
        NetworkAsyncTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                StringBuilder line = new StringBuilder();
                line.append("fd=").append(fd)
                        .append(", remote=").append(remoteIp).append(':').append(remotePort)
                        .append(", local=").append(localIp).append(':').append(localPort)
                        .append(", network=").append(network)
                        .append(", netname=").append(netname);
                if (extra != null) {
                    for (Map.Entry<String, String> e : extra.entrySet()) {
                        line.append(", ").append(e.getKey()).append('=').append(e.getValue());
                    }
                }
                LogCatUtil.info(TAG, line.toString());
            }
        });
    }
}
