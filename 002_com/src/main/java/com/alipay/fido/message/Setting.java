/*
 * Process-wide mutable defaults that Version and RegisterResponse read when constructed.
 */
package com.alipay.fido.message;

public class Setting {
    public static int    majorVersion = 1;
    public static int    minorVersion = 0;

    public static String APPID        = "https://fido.example:8443/";
}
