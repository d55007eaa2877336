package com.alipay.android.app.ui.quickpay.window;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.app.base.util.MspContextUtil;
import com.alipay.android.app.ui.quickpay.data.MiniFirstWindowData;
import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.ref.WeakReference;

/**
 * The pay window of one trade (TradeUiManager keeps them by trade id): its frame stack, the loading
 * window it shows first over the top activity, in the trade's background colour, and the errors it
 * shows.
 */
public class MiniWindowManager {
    private final int tid;
    private final String wrapColor;
    private final MiniFrameStack frameStack = new MiniFrameStack();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog loading;

    public MiniWindowManager(int tid, String wrapColor) {
        this.tid = tid;
        this.wrapColor = wrapColor;
    }

    public MiniFrameStack getFrameStack() {
        return frameStack;
    }

    /** Shows the loading window over the top activity; with none, nothing is shown. */
    public void showFirstWindow(MiniFirstWindowData data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = topActivity();
                if (activity == null || activity.isFinishing() || loading != null) {
                    return;
                }
                loading = new ProgressDialog(activity);
                loading.setCancelable(false);
                if (!TextUtils.isEmpty(wrapColor) && loading.getWindow() != null) {
                    try {
                        loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(wrapColor)));
                    } catch (IllegalArgumentException e) {
                        LogUtils.printException(e);
                    }
                }
                loading.show();
            }
        });
    }

    /** Closes the loading window and shows the error's message. */
    public void showException(final Throwable e) {
        LogUtils.record(4, "MiniWindowManager", "error in the window of trade " + tid);
        LogUtils.printException(e);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                Context context = MspContextUtil.getContext();
                if (context != null && e != null && !TextUtils.isEmpty(e.getMessage())) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void dispose() {
        frameStack.close();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        });
    }

    private void dismissLoading() {
        if (loading != null) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
            loading = null;
        }
    }

    private static Activity topActivity() {
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        if (agent == null || agent.getMicroApplicationContext() == null) {
            return null;
        }
        WeakReference<Activity> top = agent.getMicroApplicationContext().getTopActivity();
        return top == null ? null : top.get();
    }
}
