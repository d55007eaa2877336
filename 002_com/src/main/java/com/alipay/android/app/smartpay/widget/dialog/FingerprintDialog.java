/*
 * Picks one of two fingerprint dialog implementations when constructed and forwards the init,
 * status and show calls to it unchanged. The choice depends on the fingerprint info the payment
 * engine reports. A JSON "type" of 0 selects the full-view dialog. Anything else selects the
 * default one, including a missing engine, a missing type or unparsable info.
 */
package com.alipay.android.app.smartpay.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.alipay.android.app.plugin.IMspEngine;
import com.alipay.android.app.plugin.manager.PhonecashierMspEngine;
import com.alipay.android.app.smartpay.widget.dialog.impl.FpDefaultDialog;
import com.alipay.android.app.smartpay.widget.dialog.impl.FpFullViewDialog;
import com.alipay.android.app.smartpay.widget.dialog.impl.VerifyEnum;
import com.alipay.android.app.smartpays.log.LogTracer;
import com.alipay.android.app.smartpays.widget.dialog.IDialogActionListener;

import org.json.JSONObject;

/**
 * 指纹弹窗控制管理器 根据不同的指纹控件及容器，对外路由具体的弹窗展现形式
 */
public class FingerprintDialog {
    /**
     * Chosen once in the constructor and never replaced afterwards.
     */
    private IHardwarePayDialog mDialog;

    public FingerprintDialog(Context context, VerifyEnum verifyType) {
        if (isFullViewSupported(context)) {
            mDialog = new FpFullViewDialog(verifyType);
        } else {
            mDialog = new FpDefaultDialog(verifyType);
        }

    }

    /**
     * True only for a parsed type of exactly 0; e.g. {"type":1}, {} or a null engine all leave
     * result non-zero, so false.
     */
    private static boolean isFullViewSupported(Context context) {
        int result = -1;
        IMspEngine plugin = PhonecashierMspEngine.getMspEngine();
        try {
            if (plugin != null) {
                String info = plugin.getFpInfo(context);
                JSONObject jsonObject = new JSONObject(info);
                result = jsonObject.optInt("type", -1);
            }
        } catch (Throwable throwable) {
            // A failure such as info that is not valid JSON is logged, and result stays -1.
            LogTracer.getInstance().printExceptionStackTrace(throwable);
        }
        return result == 0;
    }

    public final void init(Context context) {
        mDialog.init(context);
    }

    public final void notifyStatus(String status, int errorCode) {
        mDialog.notifyStatus(status, errorCode);
    }

    public final void show(Activity ctx, String msg, IDialogActionListener listener) {
        mDialog.show(ctx, msg, listener);
    }
}
