package com.alipay.mobile.common.amnet.api.model;

/**
 * One address of a domain, as the network link reports it.
 */
public class DnsAddressInfo {
    public String ip;
    public int port;
}
