package com.alipay.pushsdk.amnetproxy;

import com.alipay.mobile.common.transport.config.TransportConfigureItem;
import com.alipay.mobile.common.transport.config.TransportConfigureManager;
import com.alipay.mobile.common.transport.httpdns.AlipayHttpDnsClient;
import com.alipay.mobile.common.transport.httpdns.HttpDns;
import com.alipay.pushsdk.util.AmnetManagerFactory;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands amnet the parts of its link strategy that the network config decides: the smart heartbeat,
 * ORTT and delayed handshake switches ("T" on), and the addresses the DNS cache holds.
 */
public class AmnetLinkStrategy {
    private static AmnetLinkStrategy instance;

    public static synchronized AmnetLinkStrategy getInstance() {
        if (instance == null) {
            instance = new AmnetLinkStrategy();
        }
        return instance;
    }

    private void notifySwitch(String event, TransportConfigureItem item) {
        String value = TransportConfigureManager.getInstance().getStringValue(item);
        Map params = new HashMap();
        params.put("on", String.valueOf("T".equalsIgnoreCase(value)));
        LogUtil.d("AmnetLinkStrategy " + event + "=" + value);
        AmnetManagerFactory.getAmnetManager().notifyEvent(event, params);
    }

    public void notifySwitchSmartHeartBeat() {
        notifySwitch("smartHeartBeat", TransportConfigureItem.AMNET_SMART_HEARTBEAT_SWITCH);
    }

    public void notifySwitchOrtt() {
        notifySwitch("ortt", TransportConfigureItem.AMNET_ORTT_SWITCH);
    }

    public void notifySwitchDelayHandshake() {
        notifySwitch("delayHandshake", TransportConfigureItem.AMNET_DELAY_HANDSHAKE_SWITCH);
    }

    /**
     * Each host with a valid address in the cache goes with its address; nothing is told when none
     * has one.
     */
    public void notifyUpdateAllDnsInfo() {
        Map params = new HashMap();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, HttpDns.HttpdnsIP> entry : AlipayHttpDnsClient.getDnsClient().getAllIpInfo().entrySet()) {
            HttpDns.HttpdnsIP ip = entry.getValue();
            if (ip != null && ip.getIp() != null && ip.isValid(now)) {
                params.put(entry.getKey(), ip.getIp());
            }
        }
        if (params.isEmpty()) {
            LogUtil.d("AmnetLinkStrategy no dns info to update");
            return;
        }
        AmnetManagerFactory.getAmnetManager().notifyEvent("dnsInfo", params);
    }
}
