package com.alipay.pushsdk.push.connection;

import com.alipay.pushsdk.push.packet.Packet;

/**
 * Implementors of this interface decide if a packet satisfies some criteria.
 */
public interface PacketFilter 
{

    /**
     * Tests whether or not the specified packet should pass the filter.
     *
     * @param packet the packet to test.
     * @return true if and only if <tt>packet</tt> passes the filter.
     */
    public abstract boolean accepts(Packet packet);
}
