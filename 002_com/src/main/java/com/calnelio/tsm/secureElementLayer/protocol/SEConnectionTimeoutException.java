package com.calnelio.tsm.secureElementLayer.protocol;

/**
 * A card operation did not finish within the configured connection timeout.
 */
public class SEConnectionTimeoutException extends SEException {

    public SEConnectionTimeoutException() {
        super("Secure Element operation timed out");
    }
}
