package com.calnelio.tsm.secureElementLayer.protocol;

/**
 * Any failure of the secure element layer: unchecked, so card I/O can raise it from any task.
 */
public class SEException extends RuntimeException {

    public SEException() {
        super();
    }

    public SEException(String message) {
        super(message);
    }

    public SEException(Throwable cause) {
        super(cause);
    }
}
