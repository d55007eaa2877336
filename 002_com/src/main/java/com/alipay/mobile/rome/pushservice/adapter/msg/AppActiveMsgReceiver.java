package com.alipay.mobile.rome.pushservice.adapter.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.pushsdk.AliPushInterface;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Receives the broadcast that a push message was activated (the user opened what it led to) and
 * reports the activation to the push SDK off the main thread. The message key comes in the
 * "push_key" extra and its data, if any, in "push_data".
 */
public class AppActiveMsgReceiver extends BroadcastReceiver {
    private static final String TAG = "AlipayPush_" + AppActiveMsgReceiver.class.getSimpleName();

    /** One thread, so the reports go out in the order the broadcasts came. */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public AppActiveMsgReceiver() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        // The application context outlives this call, which returns at once.
        EXECUTOR.execute(new AppActiveMsgTask(this, context.getApplicationContext(), intent));
    }

    /** Runs the report for AppActiveMsgTask, which is not a nested class. */
    static void callReportAppActive(AppActiveMsgReceiver receiver, Context context, Intent intent) {
        receiver.reportAppActive(context, intent);
    }

    /**
     * A missing key reports nothing; any error is logged and not rethrown.
     */
    private void reportAppActive(Context context, Intent intent) {
        try {
            String msgKey = intent.getStringExtra("push_key");
            if (TextUtils.isEmpty(msgKey)) {
                LogUtil.w(TAG + " reportAppActive: push_key is empty.");
                return;
            }
            String data = intent.getStringExtra("push_data");
            AliPushInterface.activeReport(context, msgKey, data);
            LogUtil.i(TAG + " reportAppActive done, msgKey=" + msgKey);
        } catch (Throwable e) {
            LogUtil.e(TAG + " reportAppActive exception");
            LogUtil.printErr(e);
        }
    }
}
