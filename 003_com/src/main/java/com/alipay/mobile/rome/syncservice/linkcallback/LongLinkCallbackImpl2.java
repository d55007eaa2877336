/*
 * Long-link callbacks for the sync service. Sync packets go to SyncMessageReceiver tagged as mmtp,
 * and direct packets go to DirectSyncReceiver. It also handles link-ready sync, init-merge info,
 * short-link mode, the dynamic biz config switch and old-version collection. Tunnel switches are
 * coordinated through connectLock: onLinkState stores CONNECTED and wakes waiters under that lock,
 * while afterTunnelSwitch starts a thread that waits up to 30 seconds for CONNECTED and then
 * reports the current user and session to LongLinkControlCenter2.
 */
package com.alipay.mobile.rome.syncservice.linkcallback;

import android.text.TextUtils;

import com.alipay.mobile.rome.longlinkservice.ISyncStateCallback;
import com.alipay.mobile.rome.syncsdk.LinkStateManager;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.zlink2.ILongLinkCallBack2;
import com.alipay.mobile.rome.syncservice.MigratorHolder;
import com.alipay.mobile.rome.syncservice.control.LongLinkControlCenter2;
import com.alipay.mobile.rome.syncservice.state.SyncStateHolder;
import com.alipay.mobile.rome.syncservice.event.LongLinkEventHandle;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.sync2.receive.DirectSyncReceiver;
import com.alipay.mobile.rome.syncservice.sync2.receive.SyncMessageReceiver;
import com.alipay.mobile.rome.syncservice.up.UpSyncTrigger;
import com.alipay.mobile.rome.syncservice.util.SyncCodecUtil;

import java.util.Map;

/**
 * 长链接回调用于直连接收到推送和状态吧
 * 为注册的回调
 */
public class LongLinkCallbackImpl2 implements ILongLinkCallBack2 {


    public LongLinkCallbackImpl2() {
    }

    @Override
    public void processPacketSync(byte[] message) {
        // No null check here; the message goes through as is, with source mmtp and no id.
        SyncMessageReceiver.getInstance().receiveSyncMessage(message, DownstreamDataRequest.DataSource.mmtp, null);
    }

    @Override
    public void processPacketSyncDirect(byte[] message) {
        DirectSyncReceiver.getInstance().processDirectPacket(message);
    }

    @Override
    public void onLinkOk() {
        // When init merge is open, the explicit 1001 is skipped, but the up-sync check and send
        // run in both cases.
        if (!SyncConfigStrategy.isInitMergeOpened()) {
            //初始合并未打开, 那么发送1001
            //主动发1001
            SyncFastDiagnose.addTraceIdAndType("1001", "cmd");
            LinkSyncManager2.getInstance().sendSync1001();
        }
        //上行检测
        UpSyncTrigger.checkUpSync();
        UpSyncTrigger.sendUpSync();
    }

    @Override
    public Map<String, String> collectInitMergeInfo() {
        // Returns LinkSyncManager2's 1001 info map unchanged.
        return LinkSyncManager2.getInstance().collectSync1001Info();
    }

    /**
     * Monitor shared by onLinkState and the afterTunnelSwitch thread. The shown code never
     * reassigns it, so the null checks below always pass.
     */
    Object connectLock = new Object();

    @Override
    public void onLinkState(LinkStateManager.LinkState status) {
        ISyncStateCallback.SyncState state = null;
        switch (status) {
            case CONNECTED:
                state = ISyncStateCallback.SyncState.CONNECTED;
                // 唤醒等待连接成功的线程
                if (connectLock != null) {
                    // The state is set inside the lock because the waiter re-checks it under the
                    // same lock before waiting. A CONNECTED arriving between the waiter's first
                    // check and its wait therefore cannot be missed.
                    synchronized (connectLock) {
                        SyncStateHolder.setSyncState(state);
                        if (LongLinkCallbackImpl2.this.connectLock != null) {
                            LongLinkCallbackImpl2.this.connectLock.notifyAll();
                        }
                    }
                    // Already set under the lock; setting it again would report CONNECTED twice.
                    return;
                }
                // This break is reached only when connectLock is null.
                break;
            case CONNECTING:
                state = ISyncStateCallback.SyncState.CONNECTING;
                break;
            case CONNECT_FAILED:
                state = ISyncStateCallback.SyncState.CONNECT_FAILED;
                break;
            case NOT_AVAILABLE:
                state = ISyncStateCallback.SyncState.NOT_AVAILABLE;
                break;
        }
        // Every state other than CONNECTED is stored here without locking, and an unlisted state
        // stores null.
        SyncStateHolder.setSyncState(state);
    }

    @Override
    public void afterTunnelSwitch() {

        // A new thread is started on each call, so waiting up to 30 seconds does not block the
        // thread that delivered the callback.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // 未连接时最多等待连接成功30秒
                if (SyncStateHolder.getSyncState() != ISyncStateCallback.SyncState.CONNECTED) {
                    // The state is checked outside the lock to skip locking when already
                    // connected, then checked again inside before waiting.
                    synchronized (connectLock) {
                        try {
                            LogUtils.d("LongLinkCallbackImpl2", "wait lock");
                            if (SyncStateHolder.getSyncState() != ISyncStateCallback.SyncState.CONNECTED) {
                                // wait(30000) returns on notifyAll, on timeout or spuriously. In
                                // every case the code goes on to report user info without checking
                                // the connection again.
                                LongLinkCallbackImpl2.this.connectLock.wait(30000L);
                            }
                        } catch (InterruptedException e) {
                            // After an interrupt, the code logs and continues exactly as on
                            // timeout.
                            LogUtils.e("LongLinkCallbackImpl2", "wait InterruptedException");
                        }
                    }
                }

                // Here this is the anonymous Runnable, a new object for each call, so the lock
                // does not order work across separate afterTunnelSwitch calls.
                synchronized (this) {
                    String userId = LongLinkAppInfo.getInstance().getUserId();
                    // With no user id, nothing is reported to LongLinkControlCenter2.
                    if (!TextUtils.isEmpty(userId)) {
                        LongLinkControlCenter2.getInstance().setUserInfoChanged(userId, LongLinkAppInfo.getInstance().getSessionId());
                    }
                }
            }
        }).start();


    }

    @Override
    public String queryUserId() {
        return SyncCodecUtil.getUserId();
    }


    @Override
    public void onTunnelSwitch() {
        LongLinkEventHandle.getInstance().tunnelSwitch();
    }

    @Override
    public void openShortLinkMode() {
        // Short-link mode is handled by sending a 6001 sync through LinkSyncManager2.
        LinkSyncManager2.getInstance().sendSync6001();
    }

    @Override
    public void dynamicBizConfigSwitchChanged(boolean bhit) {
        // Passes the hit flag straight to BizRegistry.
        BizRegistry.getInstance().setDynamicBizConfigSwitch(bhit);
    }

    @Override
    public void collectOldVersion(Map<String, String> bizDataMap) {
        // The map is handed to the shared MigratorHolder instance to fill.
        MigratorHolder.INSTANCE.collectOldVersion(bizDataMap);
    }
}
