package com.alipay.mobile.socialcardwidget.exception;

/**
 * Thrown by the card controllers when they are built or bound with missing arguments.
 * Unchecked, so the controllers that throw it under @SneakyThrows also compile without the
 * annotation processor.
 */
public class ParameterException extends RuntimeException {
    public ParameterException(String message) {
        super(message);
    }
}
