/*
 * Wraps one deferred call: the constructor captures a receiver, context and intent, and run passes
 * all three unchanged to AppActiveMsgReceiver.callReportAppActive, so the report runs on whatever
 * thread later executes this task.
 */
package com.alipay.mobile.rome.pushservice.adapter.msg;

import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;

final class AppActiveMsgTask implements Runnable
    {
        final Context context;
        final Intent intent;
        final AppActiveMsgReceiver receiver;

        AppActiveMsgTask(AppActiveMsgReceiver receiver, Context context, Intent intent)
        {
            this.receiver = receiver;
            this.context = context;
            this.intent = intent;
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        public final void run()
        {
            AppActiveMsgReceiver.callReportAppActive(receiver, context, intent);
        }
    }
