/*
 * Stand-in for the pay engine's remote-service callback: the callback that an app binding the
 * pay service hands over, through which the engine asks that app to start one of its activities.
 * Only the member the project calls.
 */
package com.alipay.android.app;

import android.os.Bundle;

public interface IRemoteServiceCallback {
    void startActivity(String packageName, String activityName, int flags, Bundle extras);
}
