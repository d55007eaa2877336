/*
 * Checked error that callers of the hex conversions must handle for malformed input.
 */
package com.calnelio.tsm.common.utils;

@SuppressWarnings("serial")
public class FormatException extends Exception {
    public FormatException(Exception e) {
        super(e);
    }

    public FormatException(String message) {
        super(message);
    }
}
