/*
 * Serializable result of decoding the init reply. A field keeps the default shown here when the
 * reply omits it or sends a rejected value.
 */
package com.alipay.mobile.common.transportext.amnet;

import java.io.Serializable;

public class Initialization$RspInit implements Serializable {
    public int status = -1;
    /**
     * Stays 60 unless the server sends a value in 1..180.
     */
    public int reconn = 60;
    public long origin = -1;
    public boolean ncrmnt = false;
    public boolean makeup = false;
    public String expand = null;
    public String device = null;
    public String mtag = "";
    public boolean notifyLoginOut = true;
    public String clientIp = "";
    public String dictId = null;
}
