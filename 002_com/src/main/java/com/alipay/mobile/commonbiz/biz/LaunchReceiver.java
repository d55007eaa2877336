/*
 * Listens for the scheme-setting broadcast and, when it names a different package, disables this
 * app's scheme launch components listed in Constants.schemeActivitys.
 */
package com.alipay.mobile.commonbiz.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ComponentUtils;

/**
 * 启动接收器.
 */
public class LaunchReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        // The context is needed for the package comparison and for disabling components.
        if(context == null || intent == null) {
            return;
        }
        // Any exception from reading extras or disabling components is caught, so the receiver
        // returns normally.
        try{
            //Action匹配
            if (Constants.SCHEME_ACTION.equals(intent.getAction())) {
                // A missing or empty package name, or this app's own name, leaves every component
                // enabled.
                String packageName = intent.getStringExtra(Constants.PACKAGE_NAME);
                //判断是否跟当前包名相同,如果不同，则置所有scheme启动组件为不可用状态
                if(!TextUtils.isEmpty(packageName) && !packageName.equals(context.getPackageName())){
                    new StringBuilder("this package name = ").append(context.getPackageName());
                    //置当前APP所有scheme启动组件为不可用状态
                    ComponentUtils.setComponentArrayDisable(context, Constants.schemeActivitys);
                }
            }
        }catch(Exception e){
            new StringBuilder("receiver error:").append(e.getMessage());
        }
    }

}
