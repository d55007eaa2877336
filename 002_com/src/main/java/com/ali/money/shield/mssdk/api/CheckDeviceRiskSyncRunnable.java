/*
 * Runs a blocking device risk check on a worker thread. The check's detail string is parsed as
 * JSON, tagged with ret HY_SUCCESS and passed to success(). Any exception, including unparseable
 * detail, ends in error().
 */
package com.ali.money.shield.mssdk.api;

import android.content.Context;

import com.ali.money.shield.mssdk.common.bean.CheckResult;

import org.json.JSONObject;

final class CheckDeviceRiskSyncRunnable implements Runnable {

    final int timeout;
    final Context context;
    final MsCallback callback;

    CheckDeviceRiskSyncRunnable(Context context, int timeout, MsCallback callback) {
        this.context = context;
        this.timeout = timeout;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            CheckResult checkResult = SecurityManager.getInstance(this.context).checkDeviceRiskSync(this.timeout);
            JSONObject res = new JSONObject(checkResult.detail);
            res.put("ret", "HY_SUCCESS");
            this.callback.success(res.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // Both callback calls happen on this worker thread, not on the thread that started it.
            this.callback.error();
        }
    }
}
