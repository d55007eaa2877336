/*
 * Abstract external service through which app-start events are broadcast to registered
 * StartAppCallback listeners; its create and destroy hooks do nothing.
 */
package com.alipay.android.launcher;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class TaskDispatchService extends ExternalService {
    /**
     * The int selects the phase; TaskDispatchServiceImpl treats 0 as before-start and 1 as
     * after-start.
     */
    public abstract void notifyStartApp(String str, int i);

    public abstract void registerStartAppCallback(TaskDispatchService.StartAppCallback startAppCallback);

    public abstract void unregisterStartAppCallback(TaskDispatchService.StartAppCallback startAppCallback);

    @Override
    protected void onCreate(Bundle arg0) {
    }

    @Override
    protected void onDestroy(Bundle arg0) {
    }

    /**
     * Implemented by listeners; notifyStartApp calls these with the app id.
     */
    public interface StartAppCallback {
        void onAfterStartApp(String str);

        void onBeforeStartApp(String str);
    }
}
