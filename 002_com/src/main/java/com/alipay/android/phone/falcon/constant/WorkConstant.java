/*
 * Holds a mutable error code that gets no value here, so it reads 0 until set.
 */
package com.alipay.android.phone.falcon.constant;

public class WorkConstant {
    public static int ERROR_CAMERA_PERMISSION_DENY;
}
