// Stand-in for the packet of a phone maker's push SDK (outside SDK). Only the members the project
// calls.
package com.xiaomi.smack.packet;

public class Packet {
    private String id;

    public String getId() {
        return this.id;
    }
}
