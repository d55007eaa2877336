package com.alipay.pushsdk.amnetproxy;

import com.alipay.pushsdk.push.PushConnectConfig;

import java.util.Observable;
import java.util.Observer;

/**
 * Hears each update of the DNS cache and, when push runs over amnet, hands amnet the addresses.
 */
public class MasterProxyHttpDnsUpListener implements Observer {

    @Override
    public void update(Observable observable, Object data) {
        if (PushConnectConfig.getInstance().useAmnet) {
            AmnetLinkStrategy.getInstance().notifyUpdateAllDnsInfo();
        }
    }
}
