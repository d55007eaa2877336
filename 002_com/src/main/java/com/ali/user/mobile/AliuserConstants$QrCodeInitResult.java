/*
 * Holds one success code, the string 1000, equal by text to the 1000 codes in other classes.
 */
package com.ali.user.mobile;

public final class AliuserConstants$QrCodeInitResult {
    //扫码接口初始化返回code码=1000
    public static final String INIT_SUCCESS = "1000";
}
