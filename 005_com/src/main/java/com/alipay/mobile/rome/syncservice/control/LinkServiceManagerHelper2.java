/*
 * Lazy singleton that forwards connection, device and uplink calls one by one to the
 * LongLinkManager2 singleton, with no locking around any call. Unlike the first helper, its
 * blocking uplink takes raw bytes instead of a string. It also exposes direct sync-data processing
 * and the new-device check.
 */
package com.alipay.mobile.rome.syncservice.control;

import com.alipay.mobile.rome.syncsdk.zlink2.ILongLinkCallBack2;
import com.alipay.mobile.rome.syncsdk.zlink2.LongLinkManager2;

public class LinkServiceManagerHelper2 {
    private volatile LongLinkManager2 manager = LongLinkManager2.getInstance();
    private static volatile LinkServiceManagerHelper2 instance;

    private LinkServiceManagerHelper2() {
    }

    /**
     * Same double-checked creation as the first helper. The volatile field makes the unlocked read
     * see a fully built object.
     */
    public static LinkServiceManagerHelper2 getInstance() {
        if (instance == null) {
            synchronized (LinkServiceManagerHelper2.class) {
                if (instance == null) {
                    instance = new LinkServiceManagerHelper2();
                }
            }
        }
        return instance;
    }

    public void init(ILongLinkCallBack2 iLongLinkCallBack) {
        manager.init(iLongLinkCallBack);
    }

    public boolean isConnected() {
        return manager.isConnected();
    }

    public boolean isNewDevice() {
        return manager.isNewDevice();
    }
    public void processSyncDirectData(String data) {
        manager.processSyncDirectData(data);
    }

    public void sendPacketUplink(String biz, String data) {
        manager.sendPacketUplink(biz, data);
    }

    public void sendPacketUplinkSync(byte[] bytes) {
        manager.sendPacketUplinkSync(bytes);
    }

}
