/*
 * Receives fingerprint-verification broadcasts for a UIFingerPwd and acts on the owner according
 * to the integer result code. Success copies the payload extras into the owner's fields and ends
 * its service. A prompt request shows the owner's dialog on the UI thread. Failures build a
 * localized message, pass it to the owner's error listener if one is set, and then end the
 * service.
 */
package com.alipay.android.app.ui.quickpay.uielement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;

/**
 * 定义一个广播接收者FingerPwdReceiver
 * 
 */
class FingerPwdReceiver extends BroadcastReceiver {
    final UIFingerPwd owner;

    FingerPwdReceiver(UIFingerPwd uifingerpwd) {
        super();
        owner = uifingerpwd;
    }

    // 广播信息类型如下:
    // 100-->指纹验证操作成功
    // 101-->指纹验证操作失败
    // 102-->UI线程，弹出弹出窗口；
    // 103-->支持QUIKPAY方式,但未开通
    // 其他-->显示验证失败信息
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing result extra defaults to 9999, which falls into the default failure branch.
        int result = intent.getIntExtra("result", 9999);
        LogUtils.trace();
        String failureMsg = null;
        switch (result) {
        // 指纹验证并获取支付指令，通过
            case 100:
                owner.fpData = intent.getStringExtra("data");
                owner.vendor = intent.getStringExtra("vendor");
                owner.protocolVersion = intent.getStringExtra("protocolVersion");
                owner.protocolType = intent.getStringExtra("protocolType");
                owner.deviceId = intent.getStringExtra("deviceId");
                owner.exitSvc();
                break;
            // 指纹验证失败
            case 101:
                failureMsg = owner.activity.getString(ResUtils.getStringId("mini_fp_validate_failuer"));
                break;
            // 弹出提示窗口
            case 102:
                // The dialog is shown through runOnUiThread, and no failure message is set here,
                // so the service keeps running.
                owner.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 显示对话框
                        owner.showFpDialog();
                    }
                });
                break;
            // 支持QUIKPAY方式，单未开通
            case 103:
                failureMsg = owner.activity.getString(ResUtils.getStringId("mini_fp_no_open_pay"));
                break;
            // Code 121 sets the owner's fingerprint flag instead of reading payload data, then
            // ends the service the same way success does.
            case 121:
                owner.fingerprintFlag = "true";
                owner.exitSvc();
                break;
            // 其他
            default:
                String message = intent.getStringExtra("message");
                if (TextUtils.isEmpty(message)) {
                    failureMsg = owner.activity.getString(ResUtils.getStringId("mini_fp_validate_failuer_for"));
                } else {
                    // A message extra such as "timeout" gives the localized failure text followed
                    // by "[timeout]".
                    failureMsg = owner.activity.getString(ResUtils.getStringId("mini_fp_validate_failuer_for"))
                            + "[" + message + "]";
                }
                break;
        }

        // Only the failure branches set failureMsg, so this block does nothing after codes 100,
        // 121 and 102.
        if (!TextUtils.isEmpty(failureMsg)) {
            if (owner.errorListener != null) {
                owner.errorListener.onError(failureMsg);
            }
            owner.exitSvc();
        }
    }

}
