package com.alipay.mobile.rome.syncsdk.service;

import android.text.TextUtils;

import com.alipay.mobile.common.transportext.biz.spdy.longlink.LongLinkTransportManager;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.connection.LinkState;
import com.alipay.mobile.rome.syncsdk.constant.LinkConstants;
import com.alipay.mobile.rome.syncsdk.service.ConnStateFsm.State;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.io.UnsupportedEncodingException;

/**
 * 连接管理: keeps the long link the sync SDK maintains itself (over the network SDK's long link
 * transport) and its state. The device and the user are carried by the connect itself, so binding
 * or unbinding the user connects again with that action (ReconnCtrl's connect action); once the
 * link is up it is bound to the user when one is logged in, to the device otherwise.
 */
public final class ConnManager {
    private static final String TAG = "ConnManager";

    private final LongLinkTransportManager transport = LongLinkTransportManager.getInstance();

    private final ConnStateFsm connStateFsm = new ConnStateFsm();

    private volatile ILongLinkNotifier linkNotifier;

    public final void setLinkNotifier(ILongLinkNotifier notifier) {
        this.linkNotifier = notifier;
    }

    public final State getCurrState() {
        return connStateFsm.getCurrState();
    }

    public final boolean isConnected() {
        return connStateFsm.getCurrState() != State.INIT && transport.isConnected();
    }

    public final boolean isUserBinded() {
        return connStateFsm.getCurrState() == State.USER_BINDED;
    }

    /**
     * Back to no connection, without touching the transport.
     */
    public final void toInitState() {
        connStateFsm.toState(State.INIT);
    }

    /**
     * Nothing is tried while reconnecting is stopped (too many failures or stopped by force).
     */
    public final synchronized void connect() {
        if (!ReconnCtrl.isReconnEnable()) {
            LogUtils.w(TAG, "connect: [ isReconnEnable=false ]");
            return;
        }
        if (isConnected()) {
            LogUtils.d(TAG, "connect: [ isConnected=true ]");
            return;
        }
        LogUtils.i(TAG, "connect: [ action=" + ReconnCtrl.getConnAction() + " ]");
        connStateFsm.toState(State.CONNECTING);
        setLinkState(LinkState.CONNECTING);
        transport.asynConnect();
        if (transport.isConnected()) {
            onConnected();
        }
    }

    public final synchronized void disconnect() {
        LogUtils.i(TAG, "disconnect");
        transport.disconnect();
        connStateFsm.toState(State.INIT);
        setLinkState(LinkState.NOT_AVAILABLE);
    }

    public final void reconnect() {
        disconnect();
        connect();
    }

    private void onConnected() {
        ILongLinkNotifier notifier = this.linkNotifier;
        ReconnCtrl.resetFailCount();
        connStateFsm.toState(State.CONNECTED);
        setLinkState(LinkState.CONNECTED);
        if (TextUtils.isEmpty(LongLinkAppInfo.getInstance().getUserId())) {
            connStateFsm.toState(State.DEVICE_BINDED);
            if (notifier != null) {
                notifier.onLongLinkDeviceBinded();
            }
        } else {
            connStateFsm.toState(State.USER_BINDED);
            if (notifier != null) {
                if (LinkConstants.CONNECT_ACTION_BINDUSER.equals(ReconnCtrl.getConnAction())) {
                    notifier.onLongLinkUserBinded();
                } else {
                    notifier.onLongLinkRegistered();
                }
            }
        }
    }

    private void setLinkState(LinkState linkState) {
        LinkManager.getImpl().setLinkState(linkState);
        ILongLinkNotifier notifier = this.linkNotifier;
        if (notifier != null) {
            notifier.onLinkState(linkState);
        }
    }

    /**
     * 绑定用户: connects again with the bind action, the user being carried by the connect.
     */
    public final void sendBindUerPacket() {
        LogUtils.i(TAG, "sendBindUerPacket");
        ReconnCtrl.setConnAction(LinkConstants.CONNECT_ACTION_BINDUSER);
        reconnect();
    }

    /**
     * 解除绑定: connects again with the unbind action.
     */
    public final void sendUnBindUerPacket() {
        LogUtils.i(TAG, "sendUnBindUerPacket");
        ReconnCtrl.setConnAction(LinkConstants.CONNECT_ACTION_UNBINDUSER);
        reconnect();
    }

    /**
     * An empty packet; a link that cannot take it is let go and counted as failed.
     */
    public final void sendHeartBeatPacket() {
        if (writePacket(new byte[0]) < 0) {
            LogUtils.w(TAG, "sendHeartBeatPacket: [ link broken ]");
            ReconnCtrl.addFailCount();
            disconnect();
        }
    }

    public final void sendLinkDefaultData(String data) {
        if (data == null) {
            return;
        }
        try {
            writePacket(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(TAG, "sendLinkDefaultData: [ Exception=" + e + " ]");
        }
    }

    public final void sendLinkSyncData(byte[] data) {
        writePacket(data);
    }

    /**
     * Packets are dropped while the link is down; answers what the transport wrote, -1 if nothing.
     */
    private int writePacket(byte[] data) {
        if (data == null) {
            return -1;
        }
        if (!isConnected()) {
            LogUtils.w(TAG, "writePacket: [ isConnected=false ][ length=" + data.length + " ]");
            return -1;
        }
        return transport.writeData(data);
    }
}
