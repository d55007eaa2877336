// Stand-in for the stats event types of a phone maker's push SDK (outside SDK). Only the members
// the project calls.
package com.xiaomi.push.thrift;

public enum StatsEventType {
    BIND_SUCCESS(1),
    BIND_TCP_READ_TIMEOUT(2),
    BIND_TIMEOUT(3),
    BIND_TCP_CONNRESET(4),
    BIND_TCP_BROKEN_PIPE(5),
    BIND_TCP_ERR(6),
    BIND_BOSH_ERR(7),
    BIND_BOSH_ITEM_NOT_FOUND(8),
    BIND_XMPP_ERR(9);

    private final int value;

    StatsEventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
