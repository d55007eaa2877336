/*
 * Shows a toast with a string resource, passes the view found by a resource id to the activity's
 * onClick, and only after that clears the activity's busy state; all three calls go through the
 * owner's activity.
 */
package com.bellaza.inimage;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 提示后触发取消按钮点击并结束忙碌状态
 */
class DelayedActionRunnable implements Runnable {
    final EditDialogHost owner;

    DelayedActionRunnable(EditDialogHost host) {
        this.owner = host;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public void run() {
        owner.activity.toast(owner.activity.getString(2047148044), 0);
        owner.activity.onClick(owner.activity.findViewById(2047279160));
        owner.activity.setBusyState(false);
    }
}
