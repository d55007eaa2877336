package com.amap.location.core;

/**
 * Checked failure of the location core's own setup, such as a Builder without packages.
 */
public class SdkException extends Exception {

    public SdkException(String message) {
        super(message);
    }
}
