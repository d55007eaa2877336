/*
 * Holds three consecutive int constants, one for each message box kind, for other code to
 * reference by name.
 */
package com.alipay.android.phone.messageboxstatic;

public final class MessageBoxIds {
    public static final int        coupon_message                = 0x4a020000;
    public static final int        message_center                = 0x4a020001;
    public static final int        pay_message                   = 0x4a020002;
}
