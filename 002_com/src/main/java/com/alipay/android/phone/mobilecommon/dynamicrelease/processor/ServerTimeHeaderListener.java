/*
 * Watches RPC response headers for a non-empty Server-Time value. The first time one appears, it
 * writes that value under ctoken in the multi-process preferences "social_card_t", together with
 * the device's elapsedRealtime at that moment under ntoken. It then sets the launcher's static
 * flag, so later headers are ignored for the rest of the process.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcHeader;
import com.alipay.mobile.common.rpc.RpcHeaderListener;

class ServerTimeHeaderListener implements RpcHeaderListener {
    final DynamicReleaseLauncher launcher;
    final Context context;

    ServerTimeHeaderListener(DynamicReleaseLauncher launcher, Context context) {
        this.launcher = launcher;
        this.context = context;
    }

    public void onRpcHeaderUpdateEvent(RpcHeader rpcHeader) {
        try {
            // The static flag makes this a one-time write per process, shared by every listener
            // instance.
            if (rpcHeader != null && rpcHeader.httpUrlHeader != null && !DynamicReleaseLauncher.rpcTimeReported) {
                String dateStr = rpcHeader.httpUrlHeader.getHead("Server-Time");
                if (!TextUtils.isEmpty(dateStr)) {
                    LoggerFactory.getTraceLogger().info("DynamicRelease", "DynamicReleaseLauncher rpc time: " + dateStr);
                    SharedPreferences preferences = context.getSharedPreferences("social_card_t", Context.MODE_MULTI_PROCESS);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("ctoken", dateStr);
                    // elapsedRealtime counts milliseconds since boot, including deep sleep, and is
                    // stored as a decimal string.
                    editor.putString("ntoken", "" + SystemClock.elapsedRealtime());
                    editor.apply();
                    DynamicReleaseLauncher.rpcTimeReported = true;
                }
            }
        } catch (Exception e) {
            // Exceptions are only logged, so a bad header or a preferences failure never reaches
            // the RPC call that triggered the event.
            LoggerFactory.getTraceLogger().warn("DynamicRelease", e);
        }

    }
}
