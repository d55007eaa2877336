/*
 * Click handler for the user tip dialog shown by showUserTipDialog. The OK button dismisses the
 * dialog and, when its checkbox is set, records the confirmation as false through ChannelPackage.
 * The refuse button dismisses the dialog, finishes the activity and ends the process.
 */
package com.alipay.mobile.commonbiz.biz;

import android.app.Activity;
import android.os.Process;
import android.view.View;

import com.alipay.android.tablauncher.R;
import com.alipay.mobile.common.nativecrash.NativeCrashHandlerApi;
import com.alipay.mobile.commonbiz.biz.dialog.UserTipDialog;
import com.alipay.mobile.quinox.splash.ChannelPackage;

class UserTipClickListener implements View.OnClickListener {
    final LaunchRouter router;
    final UserTipDialog dialog;
    final Activity activity;

    UserTipClickListener(LaunchRouter paramLaunchRouter, UserTipDialog userTipDialog, Activity paramActivity){
        router = paramLaunchRouter;
        dialog = userTipDialog;
        activity = paramActivity;
    }

    public void onClick(View v){
        if(v.getId() == R.id.btn_user_tip_ok){
            if((dialog != null) && (dialog.isShowing())){
                dialog.dismiss();
            }
            // The checkbox is read after dismissal; a checked box calls setUserConfirm(activity,
            // false), and an unchecked one writes nothing.
            boolean needShowNextTime = dialog.getCheckBoxState();
            if(needShowNextTime){
                ChannelPackage.setUserConfirm(activity, false);
            }
        }else if(v.getId() == R.id.btn_user_tip_no){
            // The exit runs only if the dialog was still showing: the crash handler is notified
            // first, then the process is killed, with System.exit(10) after it.
            if((dialog != null) && (dialog.isShowing())){
                dialog.dismiss();
                activity.finish();
                NativeCrashHandlerApi.onExit();
                Process.killProcess(Process.myPid());
                System.exit(10);
            }
        }
    }
}
