/*
 * Stand-in for the command table of the native bracelet library (alipay_iot_auth, the device
 * side that BraceletNative.invokeCmd talks to): the 4-byte command ids at the head of each
 * request. The project holds no values for them, so each id here is a distinct placeholder; with
 * the library absent invokeCmd is never reached.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.message;

public class Commands {

    public static final int COMMAND_GETDEVICEID = 1;

    public static final int COMMAND_BRACELET_REG = 2;

    public static final int COMMAND_BRACELET_AUTH = 3;

    public static final int COMMAND_BRACELET_DEREG = 4;

    public static final int COMMAND_BRACELET_USERSTATUS = 5;

    public static final int COMMAND_BRACELET_AUTH_UPDATE = 6;
}
