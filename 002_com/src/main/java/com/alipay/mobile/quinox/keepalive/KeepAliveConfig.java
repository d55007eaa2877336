package com.alipay.mobile.quinox.keepalive;

/**
 * One side of a keep-alive pair: the process it runs in and the service that process hosts.
 */
public class KeepAliveConfig {
    public final String processName;
    public final String serviceName;

    public KeepAliveConfig(String processName, String serviceName) {
        this.processName = processName;
        this.serviceName = serviceName;
    }

    @Override
    public String toString() {
        return processName + "/" + serviceName;
    }
}
