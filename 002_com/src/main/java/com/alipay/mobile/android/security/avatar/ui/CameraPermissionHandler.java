/*
 * Shows the no-camera-permission toast when a delayed message with code 1 arrives while the
 * activity is not paused, is still waiting for the camera and has received no result.
 */
package com.alipay.mobile.android.security.avatar.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.mobile.accountauthbiz.R;

/**
 * 相机启动后若未收到回调，提示用户没有相机权限
 */
final class CameraPermissionHandler extends Handler {
    final EditAvatarActivity activity;

    CameraPermissionHandler(EditAvatarActivity act) {
        this.activity = act;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (1 == msg.what && !activity.paused && activity.waitingForCamera && !activity.resultReceived) {
            activity.toast(activity.getResources().getString(R.string.no_camera_permission), Toast.LENGTH_LONG);
        }
    }
}
