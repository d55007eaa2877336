// Stand-in for a push message of a phone maker's push SDK (outside SDK). Only the members the
// project calls.
package com.xiaomi.xmpush.thrift;

public class af {
    private final String j;
    private final String h;

    public af(String j, String h) {
        this.j = j;
        this.h = h;
    }

    public String j() {
        return this.j;
    }

    public String h() {
        return this.h;
    }
}
