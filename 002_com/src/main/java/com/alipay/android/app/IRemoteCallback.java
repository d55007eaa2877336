package com.alipay.android.app;

/**
 * The callback through which a trade has the binding app start one of its activities.
 */
public interface IRemoteCallback {
    void forwardStartActivity(String packageName, String activityName, int flags);
}
