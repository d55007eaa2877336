/*
 * Packet subclass that, like NullIdPacket, reports a null id from getId.
 */
package com.xiaomi.smack.util;

import com.xiaomi.smack.packet.Packet;

final class NullIdPacketAlt extends Packet {
    @Override
    public final String getId() {
        return null;
    }
}
