/*
 * Lazy singleton that wraps the LongLinkServiceManager obtained with the application context, and
 * forwards each public call to it unchanged. Only finish and init lock on the helper, so on this
 * instance those two never run at the same time. Every other call reaches the manager without
 * taking that lock.
 */
package com.alipay.mobile.rome.syncservice.control;

import com.alipay.mobile.rome.syncsdk.ILongLinkCallBack;
import com.alipay.mobile.rome.syncsdk.LongLinkServiceManager;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;

/**
 * 长连接管理帮助类
 */
public class LinkServiceManagerHelper {
    /**
     * Resolved once, when the singleton is first created, from whatever application context
     * AppContextHelper returns at that moment.
     */
    private volatile LongLinkServiceManager manager = LongLinkServiceManager.getInstance(AppContextHelper.getApplicationContext());
    private static volatile LinkServiceManagerHelper instance;

    private LinkServiceManagerHelper() {
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked first check skip the lock once
     * the helper exists, and the second check inside the lock keeps two racing threads from each
     * building a helper.
     */
    public static LinkServiceManagerHelper getInstance() {
        if (instance == null) {
            synchronized (LinkServiceManagerHelper.class) {
                if (instance == null) {
                    instance = new LinkServiceManagerHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Locks on this helper, so finish cannot interleave with init on another thread.
     */
    public void finish() {
        synchronized (this) {
            manager.finish();
        }

    }

    /**
     * Takes the same lock as finish before handing the callback to the manager.
     */
    public void init(ILongLinkCallBack iLongLinkCallBack) {
        synchronized (this) {
            manager.init(iLongLinkCallBack);
        }
    }

    public String getCdid() {
        return manager.getCdid();
    }

    public boolean isConnected() {
        return manager.isConnected();
    }

    public void sendPacketUplink(String biz, String data) {
        manager.sendPacketUplink(biz, data);
    }

    public void sendPacketUplinkSync(String data) {
        manager.sendPacketUplinkSync(data);
    }

    public void setAppName(String appName) {
        manager.setAppName(appName);
    }

    public void setConnActionActive() {
        manager.setConnActionActive();
    }

    public void setDebugMode(boolean isDebug) {
        manager.setDebugMode(isDebug);
    }

    public void setDeviceId(String deviceId) {
        manager.setDeviceId(deviceId);
    }

    public void setHostAddr(String serverHost, int serverPort, boolean useSsl) {
        manager.setHostAddr(serverHost, serverPort, useSsl);
    }

    public void setProductId(String productId) {
        manager.setProductId(productId);
    }

    public void setProductVersion(String productVersion) {
        manager.setProductVersion(productVersion);
    }

    public void setUserInfo(String userId, String userName) {
        manager.setUserInfo(userId, userName);
    }

    public void startLink() {
        manager.startLink();
    }

    public void startLinkOnResume() {
        manager.startLinkOnResume();
    }

    public void stopLink() {
        manager.stopLink();
    }
}
