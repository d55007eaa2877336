package com.alipay.mobile.quinox.api.activity;

/**
 * Holds the one ActivityRouter of the process.
 */
public class ActivityRouterManager {
    private static final ActivityRouterManager INSTANCE = new ActivityRouterManager();

    private volatile ActivityRouter activityRouter;

    public static ActivityRouterManager getInstance() {
        return INSTANCE;
    }

    public ActivityRouter getActivityRouter() {
        return activityRouter;
    }

    public void setActivityRouter(ActivityRouter router) {
        this.activityRouter = router;
    }
}
