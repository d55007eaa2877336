package com.xiaomi.smack.packet;

/**
 * A packet sent over the push link. Each packet gets its own id when it is made; subclasses may
 * answer another one.
 */
public class Packet {
    private static final String ID_PREFIX = "pkt";
    private static long idCounter = 0;

    private final String packetId;

    public Packet() {
        this.packetId = nextId();
    }

    private static synchronized String nextId() {
        return ID_PREFIX + (idCounter++);
    }

    public String getId() {
        return this.packetId;
    }
}
