package com.alipay.mobile.socialcardwidget.exception;

/**
 * Thrown by the card controllers when they are built or bound with missing arguments.
 */
public class ParameterException extends Exception {
    public ParameterException(String message) {
        super(message);
    }
}
