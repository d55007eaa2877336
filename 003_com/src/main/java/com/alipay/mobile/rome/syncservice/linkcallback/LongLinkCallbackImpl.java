/*
 * Long-link callbacks for the sync service. Incoming sync packets go to SyncMessageReceiver tagged
 * as longlink, and direct packets go to DirectSyncReceiver. Device binding and registration send a
 * 1001 sync, while user binding sends a 3001, and the registration and user-bind callbacks also
 * run an up-sync check and send. Link states are mapped one-to-one onto ISyncStateCallback states
 * stored in SyncStateHolder, and tunnel-switch events go to LongLinkEventHandle.
 */
package com.alipay.mobile.rome.syncservice.linkcallback;

import com.alipay.mobile.rome.longlinkservice.ISyncStateCallback;
import com.alipay.mobile.rome.syncsdk.ILongLinkCallBack;
import com.alipay.mobile.rome.syncsdk.LinkStateManager;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;
import com.alipay.mobile.rome.syncservice.state.SyncStateHolder;
import com.alipay.mobile.rome.syncservice.event.LongLinkEventHandle;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.sync2.receive.DirectSyncReceiver;
import com.alipay.mobile.rome.syncservice.sync2.receive.SyncMessageReceiver;
import com.alipay.mobile.rome.syncservice.up.UpSyncTrigger;
import com.alipay.mobile.rome.syncservice.util.SyncCodecUtil;

/**
 * 长链接回调用于直连接收到推送和状态吧
 *
 */
public class LongLinkCallbackImpl implements ILongLinkCallBack {

    public LongLinkCallbackImpl() {
    }

    @Override
    public void onReceiveDirectData(byte[] message) {
        // The bytes are passed on with no null check, unlike processPacketSync.
        DirectSyncReceiver.getInstance().processDirectPacket(message);
    }

    @Override
    public void processPacketSync(byte[] message) {
        SyncMessageReceiver receiver = SyncMessageReceiver.getInstance();
        // A null packet is logged and dropped. Non-null packets carry no id because they did not
        // arrive through push.
        if (message == null) {
            LogUtils.e("SyncMsgReceiver2", "recvLonglinkMsg -- no data.");
            return;
        }
        receiver.receiveSyncMessage(message, DownstreamDataRequest.DataSource.longlink, null);
    }

    @Override
    public void onLongLinkDeviceBinded() {
        //发一次通道同步
        LinkSyncManager2.getInstance().sendSync1001();
    }

    @Override
    public String queryUserId() {
        return SyncCodecUtil.getUserId();
    }

    @Override
    public void onLinkState(LinkStateManager.LinkState status) {
        // Any link state not listed below leaves state null, and that null is then stored.
        ISyncStateCallback.SyncState state = null;
        switch (status) {
            case CONNECTED:
                state = ISyncStateCallback.SyncState.CONNECTED;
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
        SyncStateHolder.setSyncState(state);
    }

    @Override
    public void onLongLinkRegistered() {
        // Registration repeats the 1001 sent on device binding and then runs the up-sync steps.
        LogUtils.i("LongLinkCallbackImpl", "onLongLinkRegistered");
        //发送通道同步
        LinkSyncManager2.getInstance().sendSync1001();
        // checkUpSync runs before sendUpSync, and registration and user binding both use this same
        // order.
        UpSyncTrigger.checkUpSync();
        UpSyncTrigger.sendUpSync();
    }

    @Override
    public void onLongLinkUserBinded() {
        // User binding sends a 3001, not the 1001 used for device binding and registration.
        LinkSyncManager2.getInstance().sendSync3001();
        //绑定成功上行检测
        UpSyncTrigger.checkUpSync();
        UpSyncTrigger.sendUpSync();
    }

    @Override
    public void afterTunnelSwitch() {
        // Records "switch" as the connect action in ReconnCtrl after a tunnel switch.
        ReconnCtrl.setConnAction("switch");
        SyncExecuteTask.submitDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 100);
    }

    @Override
    public void onTunnelSwitch() {
        // The tunnel-switch start is delegated to LongLinkEventHandle, the same handler the second
        // callback set uses.
        LongLinkEventHandle.getInstance().tunnelSwitch();

    }
}
