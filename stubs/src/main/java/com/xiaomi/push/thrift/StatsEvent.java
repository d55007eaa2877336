// Stand-in for a stats event of a phone maker's push SDK (outside SDK). Only the members the
// project calls.
package com.xiaomi.push.thrift;

public class StatsEvent {
    public int type;
    public int value;
    public int channel;
    public String host;
    public String userId;
    public String detail;

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
