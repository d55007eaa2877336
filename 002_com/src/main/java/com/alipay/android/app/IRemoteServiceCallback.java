package com.alipay.android.app;

import android.os.Bundle;

/**
 * The callback that an app binding the pay service hands over, through which the service asks
 * that app to start one of its activities.
 */
public interface IRemoteServiceCallback {
    void startActivity(String packageName, String activityName, int flags, Bundle extras);
}
