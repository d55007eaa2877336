package com.calnelio.tsm.secureElementLayer.protocol;

/**
 * State of one secure element connection.
 */
public enum SEConnectionStatus {
    STATUS_CLOSE,
    STATUS_OPEN,
    STATUS_BUSY
}
