package com.alipay.pushsdk.amnetproxy;

import com.alipay.mobile.common.amnet.api.AmnetListenerAdpter;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * Listens to amnet's general events for the main (master) process, which the push process holds
 * amnet for, and keeps amnet's life as AmnetAdapter reports it (1 stopped, 2 activated).
 */
public class MasterProxyGeneralListener extends AmnetListenerAdpter {
    private static MasterProxyGeneralListener instance;

    /** 0 until AmnetAdapter reports the first change. */
    private volatile byte amnetLife = 0;

    public static synchronized MasterProxyGeneralListener getInstance() {
        if (instance == null) {
            instance = new MasterProxyGeneralListener();
        }
        return instance;
    }

    public void notifyAmnetLifeChange(byte life) {
        if (life == amnetLife) {
            return;
        }
        LogUtil.d("MasterProxyGeneralListener amnet life " + amnetLife + " -> " + life);
        amnetLife = life;
    }
}
