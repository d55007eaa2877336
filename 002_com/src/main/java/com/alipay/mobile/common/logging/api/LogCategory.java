package com.alipay.mobile.common.logging.api;

/**
 * Names of the log categories, as the log context keeps, flushes and uploads them.
 */
public class LogCategory {
    public static final String CATEGORY_PERFORMANCE = "performance";
    public static final String CATEGORY_KEYBIZTRACE = "keybiz";
}
