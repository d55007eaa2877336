package com.alipay.mobile.beehive.api;

/**
 * Lets the shared components hold back the app's throttle of user scenes: an interceptor is asked
 * whether it handles a throttle, and throttling can be turned off for a while.
 */
public interface UserSceneExecutor {

    void addThrottleInterceptor(Interceptor interceptor);

    boolean isThrottlePrevent();

    void preventThrottle(boolean prevent);

    void removeThrottleInterceptor(Interceptor interceptor);

    /**
     * Answers true when it handles the throttle itself.
     */
    interface Interceptor {
        boolean handleThrottle();
    }
}
