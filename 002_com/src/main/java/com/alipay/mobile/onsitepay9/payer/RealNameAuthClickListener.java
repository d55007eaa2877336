/*
 * Positive-button handler of the realname notice. It starts another micro app from the tab host's
 * app and passes bizCode onsitepay as a parameter.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.os.Bundle;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.framework.app.AppLoadException;

final class RealNameAuthClickListener implements AUNoticeDialog.OnClickPositiveListener {
    final RealNameAlertDialog dialogTask;

    RealNameAuthClickListener(RealNameAlertDialog dialogTask) {
        this.dialogTask = dialogTask;
    }

    public void onClick() {
        try {
            Bundle param = new Bundle();
            param.putString("bizCode", "onsitepay");
            // 实名页面
            dialogTask.checker.activity.mApp.getMicroApplicationContext()
                    .startApp(dialogTask.checker.activity.mApp.getAppId(), "20000038", param);
        } catch (AppLoadException e) {
        }
    }
}
