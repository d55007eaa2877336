package com.alipay.pushsdk.amnetproxy;

import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.Observable;
import java.util.Observer;

/**
 * Hears each change of the network config in the push process and, when push runs over amnet,
 * hands amnet the switches of its link strategy again.
 */
public class MasterConfigureChangedListener implements Observer {
    private static MasterConfigureChangedListener instance;

    public static synchronized MasterConfigureChangedListener getInstance() {
        if (instance == null) {
            instance = new MasterConfigureChangedListener();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        LogUtil.d("MasterConfigureChangedListener config changed, useAmnet=" + PushConnectConfig.getInstance().useAmnet);
        if (!PushConnectConfig.getInstance().useAmnet) {
            return;
        }
        AmnetLinkStrategy.getInstance().notifySwitchSmartHeartBeat();
        AmnetLinkStrategy.getInstance().notifySwitchOrtt();
        AmnetLinkStrategy.getInstance().notifySwitchDelayHandshake();
    }
}
