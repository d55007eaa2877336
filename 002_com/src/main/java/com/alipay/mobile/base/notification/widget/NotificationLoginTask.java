/*
 * Handles a login or logout action string on behalf of a broadcast receiver. It first reads the
 * boolean "on" from the private "notification_flag" preferences and does nothing unless that flag
 * is true. On login it schedules the shared widget task to post the notification after a delay. On
 * logout it removes the notification that task posts.
 */
package com.alipay.mobile.base.notification.widget;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.TimeUnit;

/**
 * 系统广播接受者接受到登录登出广播时需要进行的任务
 *
 */
final class NotificationLoginTask implements Runnable{
    final Context context;
    final String action;
    final NotificationStarter starter;

    NotificationLoginTask(NotificationStarter valve, Context context, String action) {
        this.starter = valve;
        this.context = context;
        this.action = action;
    }

    public final void run() {
        boolean isOn = false;
        // A missing file or key reads as false, so both branches stay idle until the flag has been
        // saved as true.
        SharedPreferences mSharedPreferences = context.getSharedPreferences("notification_flag", Context.MODE_PRIVATE);
        if(null != mSharedPreferences){
            isOn = mSharedPreferences.getBoolean("on", false);
        }
        
        if (action.equals("com.alipay.security.login")) {// 登录成功，开启消息通知
         // 是否开启消息推送,开启则通知栏展示
            if(isOn){
                TaskScheduleService schedule = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
                // Runs the singleton's run() through the task service under the name
                // "notification_start" after 2000 ms, and run() reads the flag again before
                // showing anything.
                schedule.schedule(NotificationWidgetValve.getInstance(), "notification_start", 2000L, TimeUnit.MILLISECONDS);
            }
         } else if (action.equals("com.alipay.security.logout")) {// 退出
            // 是否开启消息推送,开启则通知栏删除
            if(isOn){
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // This is the same id show() posts with, so only the widget is removed. Any action
                // other than the two handled strings does nothing.
                notificationManager.cancel(102102102);
            }
         }
    }
}
