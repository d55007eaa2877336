/*
 * Stand-in for a phone maker's launcher SDK (quick actions on the app icon; outside SDK, not on this
 * device). Only the members the project calls. The phone's launcher binds the service and asks it for
 * its actions; with no such launcher nothing binds it.
 */
package com.huawei.android.quickaction;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

public abstract class QuickActionService extends Service {
    public abstract List onGetQuickActions(ComponentName componentName);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
