package com.alipay.mobile.common.amnet.api.model;

import java.util.List;

/**
 * A domain with its addresses and their time to live, as the network link reports it.
 */
public class DnsInfo {
    public String domain;
    public long ttl;
    public List<DnsAddressInfo> dnsAddressInfoList;
}
