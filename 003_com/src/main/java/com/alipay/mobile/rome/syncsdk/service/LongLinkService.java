/*
 * Keeps one process-wide, lazily created LongLinkService that owns a single ConnManager and
 * forwards connection commands to it. Most commands reset the ReconnCtrl fail count first, then
 * delegate only when a manager exists. getConnManager and setLonkLinkNotifer recreate the manager
 * when it is missing, for example after onDestroy has cleared it or after the constructor failed
 * to build it.
 */
package com.alipay.mobile.rome.syncsdk.service;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

public class LongLinkService {
    private ConnManager connManager = null;

    private static LongLinkService sInstance;

    public static LongLinkService getInstance() {
        if (sInstance == null) {
            sInstance = new LongLinkService();
        }

        return sInstance;
    }

    /**
     * A failure while building ConnManager is logged and leaves connManager null; the null checks
     * in the other methods rely on that.
     */
    public LongLinkService() {
        try {
            connManager = new ConnManager();
        } catch (Throwable e) {
            LogUtils.w("LongLinkService", "onCreate for new object: ConnManager[+" + e + "]");
        }
    }

    public void connect() {
        ReconnCtrl.resetFailCount();
        // Calls connect only when the link is down, so a repeated call does not open a second
        // connection.
        if (connManager != null && (!connManager.isConnected())) {
            connManager.connect();
        }
    }
    
    public void disConnect(){
    	ReconnCtrl.resetFailCount();
        if (connManager != null) {
            connManager.disconnect();
        }
    }

    public ConnManager getConnManager() {
        if(connManager == null){
            connManager = new ConnManager();
        }
        return connManager;
    }

    public void initConnect() {
        if (connManager != null) {
            connManager.toInitState();
        }
    }

    public boolean isConnected() {
        if (connManager == null) {
            return false;
        }

        return connManager.isConnected();
    }

    public void onDestroy() {
        LogUtils.i("LongLinkService", "onDestroy");

        ReconnCtrl.resetFailCount();
        if (connManager != null) {
            connManager.disconnect();
        }
        // Nulling the field makes the next getConnManager or setLonkLinkNotifer call build a fresh
        // manager.
        connManager = null;
    }

    public void reconnect() {
        ReconnCtrl.resetFailCount();
        // All sync timers are cleared before reconnecting, so timers left over from the old link
        // cannot fire against the new one.
        SyncTimerManager.getInstance().clearAllTimers();
        if (connManager != null) {
            connManager.reconnect();
        }
    }

    public void sendPacketUplink(String message) {
        LogUtils.i("LongLinkService", "sendPacketUplink[ data=" + message + " ]");
        // Uplink data is dropped with a warning while no user id is set.
        if (TextUtils.isEmpty(LongLinkAppInfo.getInstance().getUserId())) {
            LogUtils.w("LongLinkService", "sendPacketUplink: [ userId=null or empty ] ");
        } else {
            if (connManager != null) {
                connManager.sendLinkDefaultData(message);
            }
        }
    }

    public void sendPacketUplinkSync(byte[] message) {
        if (connManager != null) {
            connManager.sendLinkSyncData(message);
        }
    }

    public void setLonkLinkNotifer(ILongLinkNotifer notifier) {
        LogUtils.d("LongLinkService", "setLonkLinkNotifer");
        if (connManager == null) {
            connManager = new ConnManager();
        }
        connManager.setLinkNotifier(notifier);
    }

    public void setUserInfoChanged(String userId, String sessionKey) {
        ReconnCtrl.resetFailCount();
        LogUtils.i("LongLinkService", "setUserInfoChanged");
        if (connManager == null) {
            return;
        }

        // A bound user is unbound first; a bind packet is sent only when the state machine is at
        // DEVICE_BINDED; in any other state nothing is sent.
        if (connManager.isUserBinded()) {
            connManager.sendUnBindUerPacket();
        } else if (ConnStateFsm.State.DEVICE_BINDED == connManager.getCurrState()) {
            connManager.sendBindUerPacket(); 
        }
    }
}
