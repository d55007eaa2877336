package com.alipay.mobile.map.exception;

/**
 * A geocoding request that failed: no point, a failed call, or no usable answer.
 */
public class GeocodeException extends Exception {
    public GeocodeException() {
    }

    public GeocodeException(String message) {
        super(message);
    }

    public GeocodeException(Throwable cause) {
        super(cause);
    }
}
