/*
 * Decoded status request; status stays -1 for actions not mapped.
 */
package com.alipay.mobile.common.transportext.amnet;

public class Initialization$ReqStatus {
    public int status = -1;
    public boolean okSeq = true;
    public boolean rstSeq = false;
    public long numSeq = -1;
}
