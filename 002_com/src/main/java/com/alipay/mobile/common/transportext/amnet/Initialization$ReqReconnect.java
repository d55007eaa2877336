/*
 * Decoded reconnect request; rst_seq is set only for sequence resets.
 */
package com.alipay.mobile.common.transportext.amnet;

public class Initialization$ReqReconnect {
    public boolean rst_seq = false;
}
