package com.alipay.pushsdk.push.packetListener;

import com.alipay.pushsdk.push.packet.Packet;

/**
 * Each implementation checks type and ID itself and ignores packets that don't match.
 */
public interface PacketListener {

    /**
     * Processes a received packet.
     * 
     * @param packet the packet that is being processed.
     */
    public void handlePacket(Packet packet);

}
