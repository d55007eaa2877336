package com.alipay.mobile.security.bio.exception;

/**
 * An argument the biometrics framework cannot work with, such as a missing callback.
 */
public class BioIllegalArgumentException extends IllegalArgumentException {

    public BioIllegalArgumentException(String message) {
        super(message);
    }
}
