/*
 * Receives callbacks from the zlink2 link layer and routes them into the sync service. Pushed
 * packets go to the sync and direct receivers tagged as mmtp, link states are mapped onto
 * SyncStateDispatcher, and a ready link sends 1001 and starts the uplink. The lock field couples
 * onLinkState with afterTunnelSwitch: the thread started there waits on it until CONNECTED is
 * dispatched or 30 seconds pass, then pushes the stored user and session into
 * LongLinkControlCenter2. The remaining methods forward short-link mode, init-merge collection,
 * old-version collection and the dynamic business switch to their managers.
 */
package com.alipay.mobile.rome.syncservice.linkcallback;

import android.text.TextUtils;

import com.alipay.mobile.rome.longlinkservice.ISyncStateCallback;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.connection.LinkState;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.AppStatusUtils;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.zlink2.ILongLinkCallBack2;
import com.alipay.mobile.rome.syncservice.OldVersionCollector;
import com.alipay.mobile.rome.syncservice.SyncKeyProviderHolder;
import com.alipay.mobile.rome.syncservice.control.LongLinkControlCenter2;
import com.alipay.mobile.rome.syncservice.state.SyncStateDispatcher;
import com.alipay.mobile.rome.syncservice.event.LongLinkEventHandle;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest.DataSource;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.sync2.dispatch.SyncMsgReceiver2;
import com.alipay.mobile.rome.syncservice.sync2.dispatch.SyncMsgReceiverDirect;
import com.alipay.mobile.rome.syncservice.up.UplinkController;
import com.alipay.mobile.rome.syncservice.user.UserInfoProvider;

import java.util.Map;

/**
 * 长连接回调接口的实现
 */
public class LongLinkCallbackImpl2 implements ILongLinkCallBack2 {

	
	@Override
	public String queryUserId() {
		return UserInfoProvider.getUserId();
	}

    /**
     * zlink消息推送的回调方法
     */
	@Override
	public void processPacketSync(byte[] data, String bizId) {
		SyncMsgReceiver2 smr = SyncMsgReceiver2.getInstance();
		// Unlike the longlink path, data is not checked for null here, and the zlink bizId is
		// passed through as the last argument.
		smr.receiveSyncMsg(data, DataSource.mmtp, null, bizId);
	}
	
	@Override
	public void processPacketSyncDirect(byte[] bytes) {
		SyncMsgReceiverDirect rmp = SyncMsgReceiverDirect.getInstance();
		rmp.processPacket(bytes);
	}

    /**
     * Monitor shared between onLinkState and the afterTunnelSwitch thread; only the CONNECTED case
     * notifies it.
     */
    final Object lock = new Object();

    @Override
    public void onLinkState(LinkState linkState) {
        ISyncStateCallback.SyncState syncState = null;
        switch (linkState) {
            case NOT_AVAILABLE:
                syncState = ISyncStateCallback.SyncState.NOT_AVAILABLE;
                break;
            case CONNECTING:
                syncState = ISyncStateCallback.SyncState.CONNECTING;
                break;
            case CONNECT_FAILED:
                syncState = ISyncStateCallback.SyncState.CONNECT_FAILED;
                break;
            case CONNECTED:
                syncState = ISyncStateCallback.SyncState.CONNECTED;
                // The CONNECTED state is dispatched under the lock before waiters are woken, so a
                // waiter that checks it under the lock cannot miss the wake-up.
                synchronized (lock) {
                    SyncStateDispatcher.setState(syncState);
                    lock.notifyAll();
                }
                // Returns so that CONNECTED is not dispatched a second time by the shared setState
                // call below.
                return;
			default:
				break;
        }
        SyncStateDispatcher.setState(syncState);
    }


    @Override
    public void onLinkOk() {
        // With init-merge on, 1001 is not sent from here; otherwise its trace id is recorded for
        // diagnosis before sending.
        if (!SyncConfigStrategy.isInitMergeOpened()) {
            SyncFastDiagnose.addTraceIdAndType("1001", "cmd");
            LinkSyncManager2.getInstance().sendSync1001();
        }
        UplinkController uplinkController = UplinkController.getInstance();
        boolean isGoStartScanDatabase = true;
        // In the foreground the uplink always starts. In the background, the first call sets
        // pendingSend and starts it, while a later background call that finds pendingSend already
        // true skips the start.
        if(AppStatusUtils.isBackground()) {
            if(!uplinkController.pendingSend) {
                uplinkController.pendingSend = true;
            } else {
                LogUtils.w("SyncUplinkHandler", "[startScanDatabaseAndParseMsgForForeground] The background is not allowed to send");
                isGoStartScanDatabase = false;
            }
        }

        if (isGoStartScanDatabase) {
            //启动上行
            uplinkController.startUplink();
        }
    }

    @Override
    public void onTunnelSwitch() {
        LongLinkEventHandle.getInstance().tunnelSwitch();
    }

    /**
     * 长连切换开关的后置处理：未连接时最多等待30秒，再用当前用户信息刷新长连
     */
    public void afterTunnelSwitch(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Checked once without the lock to skip waiting when already connected, and again
                // under the lock, so a CONNECTED dispatched between the two checks is seen rather
                // than waited out.
                if (SyncStateDispatcher.getSyncState() != ISyncStateCallback.SyncState.CONNECTED) {
                    synchronized (lock) {
                        try {
                            /**
                             * 最多再等30秒
                             */
                            LogUtils.d("LongLinkCallbackImpl2", "wait lock");
                            if (SyncStateDispatcher.getSyncState() != ISyncStateCallback.SyncState.CONNECTED) {
                                // Wakes on notifyAll from onLinkState or after 30000 ms; a timeout
                                // or an interruption also falls through to the user refresh below,
                                // so the refresh runs even if the link never connected.
                                lock.wait(1000 * 30);
                            }
                        } catch (InterruptedException e) {
                            LogUtils.e("LongLinkCallbackImpl2", "wait InterruptedException");
                        }
                    }
                }

                synchronized(this) {
                    String userId = LongLinkAppInfo.getInstance().getUserId();
                    String sessionId = LongLinkAppInfo.getInstance().getSessionId();
                    // The refresh is skipped if either the user id or the session id is empty.
                    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(sessionId)) {
                        LongLinkControlCenter2.getInstance().setUserInfoChanged(userId, sessionId);
                    }
                }
            }
        }).start();
    }

    @Override
    public void openShortLinkMode() {
        LinkSyncManager2.getInstance().sendSync6001();
    }

    @Override
    public Map collectInitMergeInfo() {
        // Supplies the 1001 info collected by LinkSyncManager2 when the link layer asks for
        // init-merge data.
        return LinkSyncManager2.getInstance().collectSync1001Info();
    }

    @Override
    public void collectOldVersion(Map upMap) {
        OldVersionCollector collector = SyncKeyProviderHolder.oldVersionCollector;
        OldVersionCollector.collect(upMap);
    }

    @Override
    public void dynamicBizConfigSwitchChanged(boolean inuse) {
        BizRegistry.getInstance().setDynamicBizSwitch(inuse);
    }
}
