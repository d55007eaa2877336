package com.alipay.mobile.rome.syncservice.up;

import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.sync.uplink.UplinkMessage;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the uplink messages of the businesses until the link can take them, then sends them
 * together in one 5001 packet.
 */
public final class UplinkController {

    private static final String TAG = "SyncUplinkHandler";

    private static volatile UplinkController instance;

    /**
     * Set by the first link-ok in the background, so later ones there don't start the uplink again.
     */
    public volatile boolean pendingSend;

    public volatile boolean background;

    private final List<UplinkMessage> pending = new ArrayList<UplinkMessage>();

    /**
     * The seq of the last 5001 packet; each packet gets the next one.
     */
    private int seq;

    private UplinkController() {
    }

    public static UplinkController getInstance() {
        if (instance == null) {
            synchronized (UplinkController.class) {
                if (instance == null) {
                    instance = new UplinkController();
                }
            }
        }
        return instance;
    }

    /**
     * Queues the message and tries to send at once. Returns the message id ("biz_time"), or null
     * for a message without biz.
     */
    public final String sendUplinkMsg(SyncUpMessage syncUpMessage, SyncUplinkCallbackType callbackType) {
        if (syncUpMessage == null || syncUpMessage.biz == null) {
            LogUtils.w(TAG, "sendUplinkMsg: message or biz is null");
            return null;
        }
        UplinkMessage message = new UplinkMessage();
        message.biz = syncUpMessage.biz;
        message.bizId = syncUpMessage.bizId;
        message.msgData = syncUpMessage.msgData;
        message.callbackType = callbackType;
        message.idValue = System.currentTimeMillis();
        message.msgId = message.biz + "_" + message.idValue;
        // The server acks each message by its cmk, so the cmk is the message id.
        message.cmk = message.msgId;
        synchronized (pending) {
            message.idSequence = pending.size();
            pending.add(message);
        }
        startUplink();
        return message.msgId;
    }

    /**
     * Takes the message with this id out of the queue before it is sent. False when it is no
     * longer queued (already sent, or never queued).
     */
    public final boolean removeSyncUplinkMsg(String biz, String msgId) {
        synchronized (pending) {
            for (int i = 0; i < pending.size(); i++) {
                if (pending.get(i).msgId.equals(msgId)) {
                    pending.remove(i);
                    return true;
                }
            }
        }
        LogUtils.d(TAG, "removeSyncUplinkMsg: not queued, msgId=" + msgId + " biz=" + biz);
        return false;
    }

    /**
     * Sends every queued message while the link is connected; with no link they wait for the next
     * start (link ok, user bound).
     */
    public final void startUplink() {
        if (!LinkServiceManagerHelper2.getInstance().isConnected()) {
            LogUtils.i(TAG, "startUplink: link is not connected");
            return;
        }
        List<UplinkMessage> toSend;
        int packetSeq;
        synchronized (pending) {
            if (pending.isEmpty()) {
                return;
            }
            toSend = new ArrayList<UplinkMessage>(pending);
            pending.clear();
            packetSeq = ++seq;
        }
        LinkSyncManager2.getInstance().sendSync5001Msg(packetSeq, toSend);
    }
}
