package com.alipay.euler.andfix.exception;

/**
 * Thrown when a method or constructor can't be fixed by a patch.
 */
public class PatchException extends RuntimeException {

    public PatchException(String message) {
        super(message);
    }
}
