/*
 * PushConnection that runs over amnet and delegates connecting and sending to AmnetAdapter's
 * static methods. The connect result arrives later through the listener, called by
 * AmnetEventListener.
 */
package com.alipay.pushsdk.push.amnet;

import android.content.Context;

import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.connection.ConnectionConfiguration;
import com.alipay.pushsdk.push.connection.PushConnection;
import com.alipay.pushsdk.push.connectionListener.ConnectListener;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packetListener.PacketListener;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * 基于amnet的推送连接
 */
public class AmnetConnection extends PushConnection {

    public AmnetConnection(ConnectionConfiguration connConfiguration, Context context) {
        super(connConfiguration, context);
    }

    @Override
    public void connect(ConnectListener listener) {
        try {
            // Passing this lets the later onConnected or onDisconnected callbacks name this
            // connection.
            AmnetAdapter.startAmnetConnect(listener, this);
        } catch (Exception e) {
            // An exception while asking amnet reports a disconnect at once.
            listener.onDisconnected(this);
            LogUtil.printErr(e);
        }
    }

    @Override
    public void registerReceiverListener(PacketListener recvListener) {
        if (recvListener == null) {
            // A null listener is rejected with an exception, so recvListener is never set to null
            // here.
            throw new NullPointerException("Packet listener is null.");
        }
        this.recvListener = recvListener;
    }

    @Override
    public void sendPacket(Packet packet) {
        if (packet == null) {
            LogUtil.e("try to send null packet");
        } else {
            // This one-argument send always compresses and does not check
            // PushConnectConfig.enabled.
            AmnetAdapter.sendPacket(packet);
        }
    }

    @Override
    public void sendPacket(Packet packet, boolean isCompress) {
        // With the switch off, the packet is dropped silently.
        if (PushConnectConfig.getInstance().enabled) {
            if (packet == null) {
                LogUtil.e("try to send null packet");
            } else {
                AmnetAdapter.sendPacket(packet, isCompress);
            }
        }
    }
}
