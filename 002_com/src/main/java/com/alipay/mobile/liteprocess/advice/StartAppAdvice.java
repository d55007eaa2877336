package com.alipay.mobile.liteprocess.advice;

/**
 * The lite processes' side of app starts. Its flag d says that apps are started in lite
 * processes; StartActivityAdvice redirects the main process's activity starts only then.
 */
public class StartAppAdvice {
    /** True once apps are started in lite processes; false until something turns that on. */
    public static volatile boolean d;
}
