package com.alipay.pushsdk.push.connection;

import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packetListener.PacketListener;

/**
 * Wraps a PacketListener and a filter. The packet will be delivered to the listener only if
 * the filter accepts the packet.
 */
public class ListenerWrapper
{

    private PacketListener listener;
    private PacketFilter filter;

    /**
     * Create a class which associates a packet filter with a listener. 
     *
     * @param packetListener  the packetListener
     * @param packetFilter    the associated filter or null if it listen for all packets.
     */
    public ListenerWrapper(PacketListener packetListener, PacketFilter packetFilter) 
    {
        // The listener is not checked here; the Connection methods reject null listeners before
        // wrapping.
        this.listener = packetListener;
        this.filter = packetFilter;
    }

    /**
     * Notify and process the packet listener if the filter matches the packet.
     *
     * @param packet the packet which was sent or received.
     */
    public final void deliver(Packet packet) 
    {
        // A null filter accepts every packet; otherwise the listener is called only when accepts
        // returns true.
        if(filter == null || filter.accepts(packet))
            listener.handlePacket(packet);
    }
}
