/*
 * Plain holder for fields of an upward tunnel message.
 */
package com.alipay.mobile.chatsdk.model;

public class TunnelMessageUp {
    public String appId;
    public String mId;
    public String toId;
    public String pl;

    @Override
    public String toString() {
        // Prints the four fields in declaration order as name=value.
        StringBuilder s = new StringBuilder();
        s.append("TunnelMessageUp [");
        s.append("appId=" + appId).append(", ");
        s.append("mId=" + mId).append(", ");
        s.append("toId=" + toId).append(", ");
        s.append("pl=" + pl).append("]");
        return s.toString();
    }
}
