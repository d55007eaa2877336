package com.calnelio.tsm.agentlibrary.notification;

/**
 * Shows the user how far an OTA session has gone, in percent.
 */
public interface UserNotification {

    void notifyProgress(int progress);
}
