package com.alipay.mobileacauth.rpc.vo;

import java.io.Serializable;

/**
 * The device's terminal identity, sent to check that its tid is still valid on the server.
 */
public class TerminalVerifyReq implements Serializable {
    public String tid;
    public String imei;
    public String imsi;
    public String vimei;
    public String vimsi;
    public String clientKey;

    @Override
    public String toString() {
        // The client key is left out of the log line.
        return "TerminalVerifyReq{tid=" + tid + ", imei=" + imei + ", imsi=" + imsi
                + ", vimei=" + vimei + ", vimsi=" + vimsi + "}";
    }
}
