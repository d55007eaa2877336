/*
 * Decoded status reply; fg separates the two alive cases of status 2.
 */
package com.alipay.mobile.common.transportext.amnet;

public class Initialization$RspStatus {
    public int status = -1;
    public boolean fg = true;
}
