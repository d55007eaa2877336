/*
 * Starts the login activity in a new task and then schedules the router's activity to finish;
 * LaunchRouter.entry posts it 200 ms ahead when a scheme launch finds no running app. It decides
 * whether the new task should be cleared. On API 23 with the config switch on, it clears only when
 * the current task holds more than one activity, or when inspecting tasks throws. On any other API
 * level, or with the switch off, it always clears. The incoming intent's extras and data are
 * forwarded unless the uri's appId is on the router's whitelist.
 */
package com.alipay.mobile.commonbiz.biz;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.List;

class AlipayLoginLauncher implements Runnable {
    final LaunchRouter router;
    final Uri uri;

    AlipayLoginLauncher(LaunchRouter paramLaunchRouter, Uri paramUri){
        router = paramLaunchRouter;
        uri = paramUri;
    }

    public void run(){
        Intent loginIntent = new Intent(Intent.ACTION_MAIN);
        loginIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // The login activity is addressed by class name inside this app's own package.
        loginIntent.setClassName(router.mActivity.getPackageName(), "com.eg.android.AlipayGphone.AlipayLogin");
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ConfigService configService = (ConfigService) router.mMicroApplicationContext.findServiceByInterface(ConfigService.class.getName());
        String workaround = configService.getConfig("LAUNCH_ROUTER_CLEAR_TASK_WORKAROUND_SWITCH");

        // An absent or empty config value counts as on, so only an explicit value other than
        // "true" turns the workaround off; e.g. "false" sends control to the else branch.
        boolean should = ((TextUtils.isEmpty(workaround)) || ("true".equals(workaround)));
        if((should) && (Build.VERSION.SDK_INT == Build.VERSION_CODES.M)){
            try{
                ActivityManager manager = (ActivityManager) router.mActivity.getSystemService("activity");
                List<ActivityManager.AppTask> appTasks = manager.getAppTasks();
                int index = 0;
                for(int size = appTasks.size(); index < size; index++){
                	ActivityManager.AppTask apptask = appTasks.get(index);
                    ActivityManager.RecentTaskInfo taskInfo = apptask.getTaskInfo();
                    // Only the app task whose id matches the launching activity's task is checked;
                    // a task holding just this one activity is left as it is, and the clear flags
                    // are added only when it holds two or more.
                    if((taskInfo != null) && (taskInfo.id == router.mActivity.getTaskId())){
                        if(taskInfo.numActivities > 1){
                            loginIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                    }
                }
            }catch(Throwable e){
                // Any failure while querying tasks falls back to clearing the task, the same
                // result as the non-workaround branch.
                TraceLogger.e(LaunchRouter.TAG, e);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }else{
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // For whitelisted appIds, entry separately replays the uri through EntryWhenAliveRunnable
        // 2200 ms later, and the original extras and data are not copied here.
        if((!router.checkWhiteAppId(uri)) && (router.mActivity.getIntent() != null)){
            Bundle bundle = router.mActivity.getIntent().getExtras();
            if(bundle != null){
                loginIntent.putExtras(bundle);
            }
            loginIntent.setData(router.mActivity.getIntent().getData());
        }
        loginIntent.putExtra("ALIPAY_SCHEME_LAUNCHER", true);
        router.mActivity.startActivity(loginIntent);

        // The router's activity is finished 3 s after the start request, on the main-looper
        // handler, via AlipayLoginFinisher.
        router.mHandler.postDelayed(new AlipayLoginFinisher(this), 3000L);
    }
}
