// Stand-in for the connection error of a phone maker's push SDK (outside SDK). Only the members the
// project calls.
package com.xiaomi.smack;

public class ConnectionException extends Exception {
    private final Throwable wrapped;

    public ConnectionException(String message, Throwable wrapped) {
        super(message);
        this.wrapped = wrapped;
    }

    /** The error this one wraps, or null. */
    public Throwable getWrappedThrowable() {
        return this.wrapped;
    }
}
