// Stand-in for the error codes of a phone maker's push SDK (outside SDK). Only the members the
// project calls.
package com.xiaomi.smack;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class ErrorCodes {
    /**
     * The code of a connection error: 105 read timeout, 109 connection reset, 110 broken pipe, 199
     * other socket error, 499 terminal binding condition, 0 anything else.
     */
    public static int getErrorCode(Throwable e) {
        String message = e.getMessage() == null ? "" : e.getMessage();
        if (e instanceof SocketTimeoutException) {
            return 105;
        }
        if (e instanceof IOException) {
            if (message.contains("reset")) {
                return 109;
            }
            if (message.contains("Broken pipe")) {
                return 110;
            }
            return 199;
        }
        if (message.startsWith("Terminal binding condition")) {
            return 499;
        }
        return 0;
    }
}
