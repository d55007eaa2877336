package com.calnelio.tsm.secureElementLayer.protocol;

/**
 * The reader could not be found or connected, or the connection is busy.
 */
public class SEConnectionException extends SEException {

    public SEConnectionException(String message) {
        super(message);
    }
}
