package com.alipay.mobile.quinox.keepalive;

/**
 * Two processes that keep each other alive: each one starts the other's service when it runs.
 */
public class KeepAlivePair {
    public final KeepAliveConfig first;
    public final KeepAliveConfig second;

    public KeepAlivePair(KeepAliveConfig first, KeepAliveConfig second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The config of the partner of the given process, or null when the process is in neither side.
     */
    public KeepAliveConfig partnerOf(String processName) {
        if (first.processName.equals(processName)) {
            return second;
        }
        if (second.processName.equals(processName)) {
            return first;
        }
        return null;
    }
}
