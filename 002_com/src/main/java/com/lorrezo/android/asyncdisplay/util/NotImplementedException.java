package com.lorrezo.android.asyncdisplay.util;

/**
 * Thrown by a call that the node tree does not support.
 */
public class NotImplementedException extends RuntimeException {

    public NotImplementedException(String message) {
        super(message);
    }
}
