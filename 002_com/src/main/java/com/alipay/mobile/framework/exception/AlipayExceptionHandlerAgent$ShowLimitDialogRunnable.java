/*
 * Shows a rate-limit dialog for an RPC exception. It is posted to the main looper by the RPC
 * exception handler, finds the current top activity through the launcher's micro application
 * context and, if one is still alive, shows an image dialog titled with the exception's message.
 * It logs the exception's hash and message, and any failure is logged and swallowed.
 */
package com.alipay.mobile.framework.exception;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.ref.WeakReference;

/**
 * 在顶层Activity上显示限流提示框
 *
 */
class AlipayExceptionHandlerAgent$ShowLimitDialogRunnable implements Runnable {
    /**
     * Source of the dialog title and of the hash and message written to the trace log.
     */
    RpcException exception;
    Context mContext;

    public AlipayExceptionHandlerAgent$ShowLimitDialogRunnable(RpcException exception,
                                                               Context context) {
        this.exception = exception;
        this.mContext = context;
    }

    @Override
    public void run() {
        try {
            // The top activity is held weakly, so the reference and its target can both be null;
            // in either case no dialog is shown.
            WeakReference<Activity> topActivity = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getTopActivity();
            Activity activity = null;
            if (topActivity != null) {
                activity = topActivity.get();
            }

            if (activity != null) {
                AUImageDialog dialog = AUImageDialog.getInstance(activity);

                setTitle(dialog);

                dialog.showWithoutAnim();
                LoggerFactory.getTraceLogger().info(
                    "rpcExceptionHandler",
                    "showWithoutAnim, exception hashcode: " + exception.hashCode() + ", msg: "
                            + exception.getMsg());
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("rpcExceptionHandler", t);
        }

    }

    /**
     * 设置标题
     *
     */
    protected void setTitle(AUImageDialog dialog) {
        dialog.setSubTitleTextVisibility(View.VISIBLE);

        String title = exception.getMsg();

        // A null, empty or whitespace-only message leaves the dialog's own title in place, but the
        // subtitle is still made visible.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(title.trim())) {
            dialog.setTitle(title);
        }
    }
}
