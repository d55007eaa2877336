/*
 * Single shared facade over one ConnManager: public calls forward to it, and most first reset
 * ReconnCtrl's failure count. The manager can be null after a failed construction or after
 * onDestroy. getConnManager and setLongLinkNotifier recreate it in that case, while the other
 * methods silently do nothing. The network receiver uses getConnManager to disconnect or connect
 * on network changes.
 */
package com.alipay.mobile.rome.syncsdk.service;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.service.ConnStateFsm.State;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

/**
 * 实现模块间对外的接口
 *
 */
public final class LongLinkService {
    private ConnManager connManager = null;
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile LongLinkService instance = null;

    private LongLinkService() {
        // Construction failures are logged and swallowed, leaving connManager null until
        // getConnManager or setLongLinkNotifier creates one.
        try {
            connManager = new ConnManager();
        } catch (Throwable e) {
            LogUtils.w("LongLinkService", "onCreate for new object: " + "ConnManager[+" + e + "]");
        }
    }

    public static LongLinkService getInstance() {
        if (instance == null) {
            synchronized (LongLinkService.class) {
                if (instance == null) {
                    instance = new LongLinkService();
                }
            }
        }
        return instance;
    }

    /**
     * 连接
     */
    public final void connect() {
        ReconnCtrl.resetFailCount();
        // Connects only when not already connected, so repeated calls do not restart a live link.
        if (connManager != null && !connManager.isConnected()) {
            connManager.connect();
        }
    }

    /**
     * 断开连接
     */
    public final void disConnect() {
        ReconnCtrl.resetFailCount();
        if (connManager != null) {
            connManager.disconnect();
        }
    }

    public final ConnManager getConnManager() {
        // Lazily creates a manager, so callers never get null, even after onDestroy or a failed
        // constructor.
        if (connManager == null) {
            connManager = new ConnManager();
        }
        return connManager;
    }

    /**
     * 初始化连接
     */
    public final void initConnect() {
        if (connManager != null) {
            connManager.toInitState();
        }
    }

    /**
     * 判断长连是否已经连接上
     */
    public final boolean isConnected() {
        return connManager != null && connManager.isConnected();
    }

    /**
     * 断开连接
     */
    public final void onDestroy() {
        LogUtils.i("LongLinkService", "onDestroy");
        ReconnCtrl.resetFailCount();
        if (connManager != null) {
            connManager.disconnect();
        }
        // Cleared so that later calls such as connect or reconnect do nothing until getConnManager
        // or setLongLinkNotifier builds a fresh manager.
        connManager = null;
    }

    /**
     * 断开重连
     */
    public final void reconnect() {
        ReconnCtrl.resetFailCount();
        // Every pending timer is cleared before the manager reconnects.
        SyncTimerManager.getInstance().clearAllTimers();
        if (connManager != null) {
            connManager.reconnect();
        }
    }

    /**
     * 对外发送同步命令
     *
     */
    public final void sendPacketUplink(String data) {
        LogUtils.i("LongLinkService", "sendPacketUplink[ data=" + data + " ]");
        // Default data is sent only once a user id is set; a null or empty id just logs and drops
        // the data.
        if (TextUtils.isEmpty(LongLinkAppInfo.getInstance().getUserId())) {
            LogUtils.w("LongLinkService", "sendPacketUplink: [ userId=null or empty ] ");
        } else if (connManager != null) {
            connManager.sendLinkDefaultData(data);
        }
    }

    /**
     * 提供快速发包的接口
     */
    public final void sendPacketUplinkSync(byte[] data) {
        // Unlike sendPacketUplink, there is no user id check and no logging of the payload.
        if (connManager != null) {
            connManager.sendLinkSyncData(data);
        }
    }

    /**
     * 设置LongLinkNotifier监听器
     */
    public final void setLongLinkNotifier(ILongLinkNotifier notifier) {
        LogUtils.d("LongLinkService", "setLongLinkNotifier");
        // Creates the manager on demand, so the notifier is still set when construction failed
        // earlier or onDestroy ran.
        if (connManager == null) {
            connManager = new ConnManager();
        }
        connManager.setLinkNotifier(notifier);
    }

    /**
     * 处理用户userId、userKey变化
     *
     */
    public final void setUserInfoChanged(String userId, String userKey) {
        ReconnCtrl.resetFailCount();
        LogUtils.i("LongLinkService", "setUserInfoChanged");
        if (connManager != null) {
            // A bound user is unbound first. A bind is sent right away only when no user is bound
            // and the device binding is done; in any other state nothing is sent.
            if (connManager.isUserBinded()) {
                connManager.sendUnBindUerPacket();
            } else if (State.DEVICE_BINDED == connManager.getCurrState()) {
                connManager.sendBindUerPacket();
            }
        }
    }
}
