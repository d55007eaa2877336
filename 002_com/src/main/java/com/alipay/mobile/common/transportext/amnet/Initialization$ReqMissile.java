/*
 * Decoded missile request; cfg is filled only when on is true.
 */
package com.alipay.mobile.common.transportext.amnet;

public class Initialization$ReqMissile {
    public long id = -1;
    public boolean on = false;
    public Configuration$Missile cfg = null;
}
