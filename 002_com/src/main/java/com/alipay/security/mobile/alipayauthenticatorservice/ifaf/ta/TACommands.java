package com.alipay.security.mobile.alipayauthenticatorservice.ifaf.ta;

/**
 * The command ids of the IFAA trusted application, sent as the first 4 bytes of a request by
 * TAInterationV1. The project holds no values for them, so each id is a distinct number.
 */
public class TACommands {
    public static final int COMMAND_GETDEVICEID = 1;
    public static final int COMMAND_GET_TA_VERSION = 2;
    public static final int COMMAND_CERT_GET_SUPPORT_TYPE = 3;
    public static final int COMMAND_GET_SN_LIST = 4;
    public static final int COMMAND_CERT_GENCSR = 5;
    public static final int COMMAND_CERT_INSTALL = 6;
    public static final int COMMAND_CERT_SIGN = 7;
    public static final int COMMAND_CERT_DELETE = 8;
}
