/*
 * Broadcast receiver for the framework broadcast that is sent when all activities have stopped. On
 * that broadcast it reports action 2 to the dialog action listener, so the biometric dialog can
 * react to the app going to the background. onReceive delegates to a static helper that takes the
 * receiver as an argument.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.security.mobile.auth.AuthenticatorLOG;

/**
 * 监听客户端切到后台
 */
class DialogStatusReceiver extends BroadcastReceiver {
    
    final IBiometricValidateDialog.IDialogActionListener listener;
    final IBiometricValidateDialog dialog;

    DialogStatusReceiver(IBiometricValidateDialog validateDialog,
                IBiometricValidateDialog.IDialogActionListener dialogActionListener) {
        dialog = validateDialog;
        listener = dialogActionListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        onActivityStopped(this, intent);
    }

    static final void onActivityStopped(DialogStatusReceiver receiver, Intent intent) {
        AuthenticatorLOG.debug("AuthenticatorManager receive message");
        // A null intent, or an action that is null or different, is ignored. The action is checked
        // for null before equals is called on it.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null && action.equals("com.alipay.mobile.framework.ACTIVITY_ALL_STOPPED")) {
                AuthenticatorLOG.debug("alipaywallet is brought to background");
                //调用弹窗IBiometricValidateDialog接口方法
                receiver.listener.onAction(2);
            }
        }
    }
}
