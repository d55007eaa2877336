/*
 * Listens for a push command-transfer broadcast and answers it by sending a notify broadcast with
 * a fixed body and unique flag, delivered only inside the receiving app's own package. onReceive
 * stores the context in mContext so that the posted runnable can use it later. The runnable is
 * queued on a Handler with zero delay, so the send happens on a later turn of the looper rather
 * than inside onReceive itself.
 */
package com.alipay.mobile.quinox.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.common.logging.LogCatLog;

public class PushStartPageReceiver extends BroadcastReceiver {

    /**
     * Assigned in onReceive before the runnable is posted and read when the runnable runs, so a
     * later broadcast replaces it.
     */
    Context mContext;

    private void processCMD(String cmd, String data) {
        JSONArray jsonArray = JSONArray.parseArray(data);
        for (int i = 0; i < jsonArray.size(); i++) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            if (intent.getAction().equals("com.alipay.mobile.push.CMD_TRANSFERD")) {
                mContext = context;
                LogCatLog.d("PushStartPageReceiver", "PushStartPageReceiver com.alipay.mobile.push.CMD_TRANSFERD");
                String ext = intent.getStringExtra("push_ext");
                LogCatLog.d("PushStartPageReceiver", "PushStartPageReceiver com.alipay.mobile.push.CMD_TRANSFERD  ext=" + ext);

                Runnable runnable = new Runnable() {
                    public void run() {
                        Intent intent = new Intent("com.alipay.mobile.command.NOTIFY");
                        intent.putExtra("BODY", "NOTIFY_RECEIVER=com.eg.android.AlipayGphone&TYPE=datatunnel");
                        intent.putExtra("NOTIFICATION_UNIQUE_FLAG", "100101_1_20150318");
                        // Setting the package limits delivery to receivers inside this app.
                        intent.setPackage(mContext.getPackageName());
                        mContext.sendBroadcast(intent);
                        LogCatLog.d("PushStartPageReceiver", "PushStartPageReceiver com.alipay.mobile.push.CMD_TRANSFERD  sendBroadcast!!");

                    }
                };

                // The no-argument Handler binds to the looper of the thread running onReceive.
                // Even with a zero delay, the send waits until onReceive has returned.
                Handler handler = new Handler();
                handler.postDelayed(runnable, 0);

            }
        }
    }
}
