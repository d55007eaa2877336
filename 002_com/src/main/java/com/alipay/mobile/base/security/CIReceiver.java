/*
 * Runs an injection check in the background when the app comes back to the foreground after the
 * user left it. A leave broadcast sets leftApp. The next foreground broadcast clears it and
 * schedules InjectionCheckTask. A foreground broadcast without an earlier leave does nothing.
 */
package com.alipay.mobile.base.security;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

public class CIReceiver
        extends BroadcastReceiver {

    private boolean leftApp = false;
    public CIReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Actions are compared ignoring case; any other action is ignored.
        if ("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND".equalsIgnoreCase(action)) {//用户回到应用的广播
            LoggerFactory.getTraceLogger().info("CIReceiver", "收到用户回到应用的广播");

            if (leftApp) {
                LoggerFactory.getTraceLogger().info("CIReceiver","receive send reportActive broadcast ,send reportActive to server");
                leftApp = false;

                // A new CI is built on each return, so config values are read again. The scan then
                // runs on AsyncTaskExecutor under a decoded task name.
                CI checker = new CI(context);
                AsyncTaskExecutor.getInstance().execute(new InjectionCheckTask(checker), new String(Base64.decode("Q0kuY2hlY2tJbmplY3QoKQ==", 0)));


            }
        } else if ("com.alipay.mobile.framework.USERLEAVEHINT".equalsIgnoreCase(action))//用户暂时离开应用的广播
        {
            LoggerFactory.getTraceLogger().info("CIReceiver", "收到了用户暂时离开应用的广播类型");
            leftApp  =  true;

        }
    }


}
