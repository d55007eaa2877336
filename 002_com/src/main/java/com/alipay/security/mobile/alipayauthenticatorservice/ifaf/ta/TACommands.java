package com.alipay.security.mobile.alipayauthenticatorservice.ifaf.ta;

/**
 * The names callers give the IFAA trusted application's commands. The ids are placeholders: the
 * project holds no values for them, and TAInterationV1 never sends them to the device.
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
