/*
 * Packet subclass whose getId unconditionally returns null.
 */
package com.xiaomi.smack.util;

import com.xiaomi.smack.packet.Packet;

final class NullIdPacket extends Packet {
    @Override
    public final String getId() {
        return null;
    }
}
