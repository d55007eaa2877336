package com.calnelio.tsm.secureElementLayer.protocol;

/**
 * The connection is locked by another module; carries the name of the module holding the lock.
 */
public class SEConcurrentException extends SEException {

    private final String lockOwner;

    public SEConcurrentException(String message, String lockOwner) {
        super(message);
        this.lockOwner = lockOwner;
    }

    public String getLockOwner() {
        return lockOwner;
    }
}
