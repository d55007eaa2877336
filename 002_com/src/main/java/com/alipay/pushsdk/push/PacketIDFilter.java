/*
 * Accepts a packet only when its type equals the non-negative message ID given at construction; a
 * negative ID throws in the constructor, and a null packet never matches.
 */
package com.alipay.pushsdk.push;

import com.alipay.pushsdk.push.connection.PacketFilter;
import com.alipay.pushsdk.push.packet.Packet;

/** 根据消息ID属性过滤 */
public class PacketIDFilter implements PacketFilter {
    private int messageId = -1;

    /**
     * 构造方法
     * 
     * @param messageId 消息ID
     */
    public PacketIDFilter(int messageId) {
        if (messageId < 0) {
            throw new IllegalArgumentException("Msg ID is invalid.");
        }
        this.messageId = messageId;
    }

    public final boolean accepts(Packet msg) {
        return msg != null && msg.getType() == messageId;
    }

    @Override
    public String toString() {
        return "PacketIDFilter by id: " + messageId;
    }
}
