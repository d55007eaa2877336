package com.alipay.pushsdk.push.connection;

import com.alipay.pushsdk.push.connection.proxy.ProxyInfo;

import javax.net.SocketFactory;

/**
 * Where and how the legacy push socket connects: host, port, proxy, TLS and reconnect rules.
 */
public class ConnectionConfiguration {

    public enum SecurityMode {
        required,
        enabled,
        disabled
    }

    public String serviceName;
    public String host;
    public int port;
    public ProxyInfo proxyInfo;
    public SocketFactory socketFactory;
    public SecurityMode securityMode = SecurityMode.enabled;
    public boolean reconnectionAllowed = true;
    public boolean autoReconnect = true;
    public boolean reconnectOnError = true;

    public ConnectionConfiguration(String host, int port, ProxyInfo proxyInfo) {
        this.host = host;
        this.port = port;
        this.serviceName = host;
        this.proxyInfo = proxyInfo;
        this.socketFactory = ProxyInfo.getDirectSocketFactory();
    }

    /** True when a proxy other than "none" was given. */
    public boolean useProxy() {
        return this.proxyInfo != null && this.proxyInfo.type != ProxyInfo.ProxyType.NONE;
    }

    public static SocketFactory getDirectSocketFactory() {
        return ProxyInfo.getDirectSocketFactory();
    }
}
