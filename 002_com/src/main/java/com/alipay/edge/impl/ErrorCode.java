/*
 * Packs status numbers into an int and reads them back: bits 12..20 hold a 9-bit main code and
 * bits 0..11 hold a sub-code, which formatStatus prints as main_sub.
 */
package com.alipay.edge.impl;

public class ErrorCode {
    private static final int SUB_CODE_RANGE = 1 << 12;
    private static final int SIGN_BIT = 1 << 31;
    private static final int NON_NEGATIVE_MASK = 0xFFFFFFFF >>> 1;

    // Negative statuses keep the sign bit; positive ones are packed into bits 12..20.
    public static int encodeStatus(int status) {
        int returnValue;
        if (status < 0) {
            // A negative status already has its sign bit set, so it is returned unchanged.
            returnValue = SIGN_BIT | status;
        } else if (status == 0) {
            returnValue = 0;
        } else {
            // Only the low 9 bits survive: 401 becomes 401<<12 = 1642496, formatStatus turns it
            // into "401_0", and a status of 600 is stored as 88.
            returnValue = 0 | (status & 0x1FF) << 12 | 0;
            returnValue &= NON_NEGATIVE_MASK;
        }
        return returnValue;
    }

    public static boolean isUnauthorized(int status) {
        return (status != 0) && ((status >> 12) & 0x1FF) == 401;
    }

    public static boolean isForbidden(int status) {
        return (status != 0) && ((status >> 12) & 0x1FF) == 403;
    }

    public static String formatStatus(int status) {
        return ((status >> 12) & 0x1FF) + "_" + (status & SUB_CODE_RANGE - 1);
    }
}
