package com.alipay.mobile.common.transport.utils;

/**
 * The transport's name for the program's logcat writer: the same static methods as
 * com.alipay.mobile.common.utils.LogCatUtil, which it extends.
 */
public class LogCatUtil extends com.alipay.mobile.common.utils.LogCatUtil {
}
