/*
 * Hands out the OTA session as a ProxyListener: each call builds a new ProxyProcessor from the
 * given configuration and notification sinks.
 */
package com.calnelio.tsm.agentlibrary.apdu;

import com.calnelio.tsm.agentlibrary.notification.Notification;
import com.calnelio.tsm.agentlibrary.notification.UserNotification;
import com.calnelio.tsm.agentlibrary.proxy.Configuration;

/**
 * Creates an OTA session
 */
public final class SessionFactory
{
    public static ProxyListener createSession(Configuration configuration, Notification notification, UserNotification userNotification)
    {
        return new ProxyProcessor(configuration, notification, userNotification);
    }
}
