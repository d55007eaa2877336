/*
 * Runs one received packet on a dispatcher thread. It first logs a one-line dump of the packet's
 * header fields and content, then passes that same packet to every listener wrapper in the
 * dispatcher's listenerMap. Each task owns its own StringBuilder, so tasks running at the same
 * time never share a dump buffer.
 */
package com.alipay.pushsdk.push.packetListener;

import com.alipay.pushsdk.push.connection.ListenerWrapper;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.Collection;

/**
 * {@link PacketDumpTask}先打印packet内容，再把packet分发给dispatcher中的所有监听者。
 */
final class PacketDumpTask implements Runnable {

    final PacketListenerDispatcher      dispatcher;
    StringBuilder                       dumpBuilder;
    private Packet                      packet;

    public PacketDumpTask(PacketListenerDispatcher rootDispatcher, Packet packetToDump){
        dispatcher = rootDispatcher;
        dumpBuilder = new StringBuilder();
        this.packet = packetToDump;
    }

    @Override
	public final void run() {
        dumpPacket();
        // Only the dump checks for null, so a null packet is still passed to every wrapper.
        for (ListenerWrapper wrapper : (Collection<ListenerWrapper>) dispatcher.listenerMap.values()) {
            wrapper.deliver(packet);
        }
    }

    void dumpPacket() {
        if (dumpBuilder != null && packet != null) {
            // Clears any earlier text so that a repeated call logs just the current packet.
            dumpBuilder.delete(0, dumpBuilder.length());

            dumpBuilder.append("dis packet-->");
            dumpBuilder.append(" mVer:").append(packet.protoVer);
            dumpBuilder.append(" mId:").append(packet.getType());
            dumpBuilder.append(" mHdrLen:").append(packet.getSubType());
            dumpBuilder.append(" mType:").append(packet.compressFlag);
            dumpBuilder.append(" mEncy:").append(packet.encryptFlag);
            dumpBuilder.append(" mZip:").append(packet.ackFlag);
            dumpBuilder.append(" mServerHeart:").append(packet.status);
            dumpBuilder.append(" mLen:").append(packet.msgLen);
            dumpBuilder.append(" mExtField:").append(packet.extraInfo);
            dumpBuilder.append(" mData:").append(packet.content);

            LogUtil.d(dumpBuilder.toString());
        }
    }

}
