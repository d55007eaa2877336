package com.calnelio.tsm.agentlibrary.notification;

/**
 * Told when an OTA session ends, with 0 on success or the error code.
 */
public interface Notification {

    void notifyEnd(int error);
}
