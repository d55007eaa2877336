/*
 * Plain holder for fields of a downward tunnel message, with a toString for logging.
 */
package com.alipay.mobile.chatsdk.model;

public class TunnelMessageDown {
    public String appId;
    public String mk;
    public long mct;
    public String st;
    public String toId;
    public String mId;
    public String isSc;
    public String ext;
    public String pl;

    @Override
    public String toString() {
        // Prints every field in declaration order as name=value, with null fields shown as "null".
        StringBuilder s = new StringBuilder();
        s.append("TunnelMessageDown [");
        s.append("appId=" + appId).append(", ");
        s.append("mk=" + mk).append(", ");
        s.append("mct=" + mct).append(", ");
        s.append("st=" + st).append(", ");
        s.append("toId=" + toId).append(", ");
        s.append("mId=" + mId).append(", ");
        s.append("isSc=" + isSc).append(", ");
        s.append("ext=" + ext).append(", ");
        s.append("pl=" + pl).append("]");
        return s.toString();
    }
}
