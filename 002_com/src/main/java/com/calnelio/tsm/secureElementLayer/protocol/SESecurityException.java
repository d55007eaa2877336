package com.calnelio.tsm.secureElementLayer.protocol;

/**
 * The handset refused this application access to the secure element.
 */
public class SESecurityException extends SEException {

    public SESecurityException(Throwable cause) {
        super(cause);
    }
}
