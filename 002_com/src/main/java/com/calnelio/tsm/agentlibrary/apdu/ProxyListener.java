package com.calnelio.tsm.agentlibrary.apdu;

import com.calnelio.tsm.agentlibrary.notification.Notification;
import com.calnelio.tsm.agentlibrary.notification.UserNotification;
import com.calnelio.tsm.agentlibrary.proxy.ServiceParameters;

/**
 * Defines methods to handle communication between a ProxyThread and the application
 *
 */
public interface ProxyListener
{
    /**
     * Called when the ProxyThread has finished processing the command
     *
     * @param notification
     *        Proxy message containing a ProxyResponse
     */
    void onNotification(Notification notification);

    /**
     * Called when a warning needs to be transmitted to the OTA component
     *
     * @param userNotification
     *        Proxy message containing a Warning
     */
    void onUserNotification(UserNotification userNotification);

    /**
     * Called when a OTA component is attempting to provide a ProxyContext for the proxy to consume
     *
     * @param params
     *        The service parameters
     * @return <true> if the service request matchs the listener service Id <false> otherwise
     */
    boolean accepts(ServiceParameters params);

    /**
     * Sets the proxy request and notifies the ProxyThread
     *
     * @param context
     *        the ProxyContext providing information to process the request
     */
    void setRequest(ProxyContext context);

    /**
     * Returns the running status of the ProxyThread
     *
     * @return <b>true</b> if the proxy thread is running <br/>
     *  <b>false</b> otherwise
     */
    boolean isRunning();

    /**
     * Stops the underlying ProxyThread to allow the OTA implementation to gracefully shutdown
     */
    void stop();

    /**
     * Calculates the delay to be applied before closing the SE connection
     *
     *@param delay
     *        Delay to be considered before closing the SE connection
     * @return delay to keep the connection open for.
     */
    int computeDelay(long delay);
}
