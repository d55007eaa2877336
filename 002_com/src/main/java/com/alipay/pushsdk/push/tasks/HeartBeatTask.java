/*
 * Sends one heartbeat packet over the legacy push connection each time it runs. It returns early
 * when amnet handles heartbeats or when account registration has not finished.
 */
package com.alipay.pushsdk.push.tasks;

import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packet.PacketFactory;
import com.alipay.pushsdk.util.log.LogUtil;

public class HeartBeatTask implements Runnable {
    final PushManager pushManager;

    public HeartBeatTask(PushManager pushManager) {
        super();
        this.pushManager = pushManager;
    }

    public void run() {
        if(PushConnectConfig.getInstance().useAmnet) {
            LogUtil.d("HeartBeatTask return cause current is use Amnet HeartBeat");
            return;
        }

        if(!this.pushManager.accountRegistered) {
            LogUtil.d("HeartBeatTask Account registered has not been done.");
            return;
        }

        Packet packet = null;
        try {
            // Builds an empty, uncompressed type 3 packet in the format of the static
            // protocolVersion that ConnectTask loaded. If creation or setup throws, the error is
            // logged and nothing is sent.
            packet = PacketFactory.create(PushManager.protocolVersion);
            packet.setType(3);
            packet.compressFlag = 0;
            packet.setContent("");
        }
        catch(Exception e) {
            LogUtil.printErr(e);
            return;
        }

        // Relies on pushManager.connection having been set, which ConnectTask does before it
        // connects.
        this.pushManager.connection.sendPacket(packet);
        LogUtil.d("HeartBeatTask hb sent");
    }
}
