package com.alipay.pushsdk.data;

/**
 * The push server settings that DataHelper keeps: the server's address, the protocol and message
 * versions it speaks, whether the link is secured ("1") and how often a connect is retried.
 */
public class ConfigData {
    public String cfgId;
    public String host;
    public int port;
    public int version;
    public int protocolVersion;
    public String apiUrl;
    public String secureUrl;
    public int fallbackUrl;
    public String securityFlag;
    public int retryTimes;
}
