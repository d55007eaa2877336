/*
 * Stand-in for the pay engine's callback type that its trades use to have the binding app start
 * an activity. Only the member the project's adapters implement.
 */
package com.alipay.android.app;

public interface IRemoteCallback {
    void forwardStartActivity(String packageName, String activityName, int flags);
}
