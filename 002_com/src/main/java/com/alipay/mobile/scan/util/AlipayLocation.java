package com.alipay.mobile.scan.util;

/**
 * The phone's last known location as the code routing requests carry it: serialized to JSON, the
 * numbers as text and the fix time in milliseconds.
 */
public class AlipayLocation {
    public String accuracy;
    public String altitude;
    public String latitude;
    public String longitude;
    public Long time;
}
