package com.alipay.mobile.liteprocess;

/**
 * Switches of the lite (tiny app) processes.
 */
public class Config {
    /** Whether a lite process loads the classes tiny apps need ahead of their first use. */
    public static boolean PRELOAD_TINY_APP_CLASS = true;
}
