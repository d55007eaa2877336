/*
 * Holds one buffered log message: its level index, tag and text.
 */
package com.alipay.dexpatch.compat;

final class LogRecord {
    int level;
    String message;
    String tag;
}
