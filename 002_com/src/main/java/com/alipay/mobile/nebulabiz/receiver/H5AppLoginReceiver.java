/*
 * Broadcast receiver that reacts to the login action by running a LoginUpdateTask on the IO
 * executor, which keeps onReceive short on the main thread. It also holds the delay and log tag
 * that the task reads.
 */
package com.alipay.mobile.nebulabiz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class H5AppLoginReceiver extends BroadcastReceiver {
    public static final String TAG = "H5AppLoginReceiver";
    /**
     * Milliseconds that LoginUpdateTask waits before posting the login event to the main thread;
     * the field is not final, so it can be changed at runtime.
     */
    static int LOGIN_UPDATE_DELAY_TIME = 5000;

    /**
     * Releases the H5 service's BugMe manager, and does nothing when the service cannot be found.
     */
    public static void releaseBugMe() {
        H5Service h5Service = (H5Service) NebulaBiz.findServiceByInterface(H5Service.class.getName());
        if (h5Service != null) {
            h5Service.getBugMeManager().release();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without an action are ignored, and the action match ignores case.
        if (intent != null && intent.getAction() != null) {
            H5Log.d(TAG, "onReceive:" + intent.getAction());
            if ("com.alipay.security.login".equalsIgnoreCase(intent.getAction())) {
                ((TaskScheduleService) NebulaBiz.findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(ScheduleType.IO).execute(new LoginUpdateTask(intent));
            }
        }
    }
}
