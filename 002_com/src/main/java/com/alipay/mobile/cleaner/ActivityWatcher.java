package com.alipay.mobile.cleaner;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activities while SelfKiller may have a kill pending: an activity that starts or comes
 * back to the front means the process is in use again, so the pending kill is cancelled.
 */
final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (SelfKiller.killPending) {
            SelfKiller.cancelKill();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (SelfKiller.killPending) {
            SelfKiller.cancelKill();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
