package com.alipay.mobile.base.rpc.impl;

/**
 * The device facts that CtuInterceptor collects before an RPC call and keeps in the call's thread
 * map under "updateDeviceInfo". Every value is a string, and a field stays null until it is set.
 */
public class RpcDeviceInfo {
    /** Cell info. */
    public String a;
    /** Platform, "android". */
    public String b;
    /** Screen width. */
    public String c;
    /** Screen height. */
    public String d;
    /** User agent. */
    public String e;
    /** IMSI. */
    public String f;
    /** IMEI. */
    public String g;
    /** MAC address. */
    public String h;
    /** Wi-Fi SSID. */
    public String i;
    /** Whether the device is rooted, "true" or "false". */
    public String j;
    /** The security SDK's apdid token. */
    public String k;
    /** Latitude. */
    public String l;
    /** Longitude. */
    public String m;
}
