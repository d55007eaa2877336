package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.app.Activity;

/**
 * 生物识别校验弹窗
 */
public interface IBiometricValidateDialog {

    /**
     * 展示弹窗，用户的动作通过listener回调
     */
    void show(Activity activity, String tips, IDialogActionListener listener);

    /** Shows tips on the open dialog, in the given colour. */
    void showTips(String tips, int color);

    /**
     * 弹窗动作回调：1 点击按钮，2 确认或客户端切到后台，3 其他方式关闭
     */
    interface IDialogActionListener {
        void onAction(int action);
    }
}
