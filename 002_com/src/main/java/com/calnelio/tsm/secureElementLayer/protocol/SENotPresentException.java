package com.calnelio.tsm.secureElementLayer.protocol;

/**
 * The reader exists but no secure element is inserted in it.
 */
public class SENotPresentException extends SEException {

    public SENotPresentException(String message) {
        super(message);
    }
}
