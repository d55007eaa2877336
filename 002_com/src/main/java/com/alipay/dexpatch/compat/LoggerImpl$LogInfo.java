/*
 * Holds one buffered trace call's level, tag and message until the logger is ready.
 */
package com.alipay.dexpatch.compat;

class LoggerImpl$LogInfo {
    int level;
    String msg;
    String tag;
}
