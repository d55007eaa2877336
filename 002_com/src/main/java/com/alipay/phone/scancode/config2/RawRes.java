/*
 * Holds a single int constant, beep, with the value 1208221696.
 */
package com.alipay.phone.scancode.config2;

public final class RawRes {
    public static final int beep = 1208221696;
}
