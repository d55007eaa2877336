package com.alipay.pushsdk.push.packetListener;

import com.alipay.pushsdk.push.PacketIDFilter;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.ReconnectionTask;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.replays.performance.ConnectRecorder;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * Handles the server's answer to the registration packet (type 0, sent by RegisterTask): the link
 * counts as registered and active, the reconnect backoff starts over, and the connection's success
 * is recorded.
 */
public class RegisterPacketListenerImpl implements PacketListener {
    private final PushManager pushManager;

    public RegisterPacketListenerImpl(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public final void handlePacket(Packet packet) {
        if (!new PacketIDFilter(0).accepts(packet)) {
            return;
        }
        long now = System.currentTimeMillis();
        PushCtrlConfiguration.setLastActiveTime(now);
        this.pushManager.updateLastPacketTime(now);
        this.pushManager.registered = true;
        // The account counts as registered only when a user id went with the registration.
        this.pushManager.accountRegistered = this.pushManager.userId != null && this.pushManager.userId.length() > 0;
        ReconnectionTask.reset();
        LogUtil.d("processPacket got register response, accountRegistered=" + this.pushManager.accountRegistered);
        if (this.pushManager.connection != null) {
            ConnectRecorder.recordSuccess(this.pushManager.connection, false);
        }
    }
}
