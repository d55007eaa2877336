package com.alipay.android.phone.mobilesdk.monitor.health;

/**
 * Receives health events from notifySubscribers on the calling thread. Any exception thrown by
 * onNotify is caught and logged there.
 */
public interface AppHealthMonitorManager$Subscriber {

    /**
     * @return mask of the events this subscriber receives<br/>
     */
    int getEventMask();
    
    /**
     * receive new data<br/>
     * @param eventType event type<br/>
     * @param content event object<br/>
     */
    void onNotify(int eventType, Object content);
}
