package com.alipay.mobile.framework.permission;

/**
 * Raised when a system call is refused for want of a permission. It wraps the system's own
 * java.lang.SecurityException, so a caller that asks for a guarded service can tell the refusal
 * from other failures and carry on without that answer.
 */
public class SecurityException extends Exception {

    public SecurityException(Throwable cause) {
        super(cause);
    }
}
