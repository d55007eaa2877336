/*
 * The context handed to UserTipDialog by showUserTipDialog: it wraps the activity but takes
 * resources from the activity's application and system services from the activity itself.
 */
package com.alipay.mobile.commonbiz.biz;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

class DialogContextWrapper extends ContextWrapper {
    final LaunchRouter router;
    final Activity activity;

    DialogContextWrapper(LaunchRouter paramLaunchRouter, Context context, Activity act){
        super(context);
        router = paramLaunchRouter;
        activity = act;
    }
    
    /**
     * Application resources are returned, after showUserTipDialog has reflectively called
     * setupResources(true) on that same application.
     */
    @Override
    public Resources getResources(){
        return activity.getApplication().getResources();
    }

    @Override
    public Object getSystemService(String name){
        return activity.getSystemService(name);
    }
}
