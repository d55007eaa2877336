/*
 * Decoded alert: error code, failing sequence and compression type code.
 */
package com.alipay.mobile.common.transportext.amnet;

public class Initialization$ReqMmtpAlert {
    public int errno = 0;
    public long errSeq = 0;
    public int zipType = 4;
}
