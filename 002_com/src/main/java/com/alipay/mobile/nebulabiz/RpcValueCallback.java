/*
 * Receives a script value for a pending RPC and decides whether to send the RPC at once. The value
 * must arrive within timeoutMs of startTime and still be non-empty after quotes are stripped. If
 * so, the callback cancels the queued RpcTimeoutRunnable, logs a page start when the log provider
 * has not marked this page token started, and calls rpc. Otherwise it does nothing and leaves the
 * queued runnable to send.
 */
package com.alipay.mobile.nebulabiz;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.util.H5Log;

final class RpcValueCallback implements ValueCallback {
    final H5RpcPlugin plugin;
    final RpcTimeoutRunnable rpcRunnable;
    final int timeoutMs;
    final Handler handler;
    final long startTime;
    final H5LogProvider logProvider;
    final H5Page page;
    final H5Event event;
    final H5BridgeContext context;

    RpcValueCallback(H5RpcPlugin plugin, long j, int i, Handler handler, RpcTimeoutRunnable rpcRunnable,
                     H5LogProvider h5LogProvider, H5Page h5Page, H5Event h5Event, H5BridgeContext h5BridgeContext) {
        this.plugin = plugin;
        this.startTime = j;
        this.timeoutMs = i;
        this.handler = handler;
        this.rpcRunnable = rpcRunnable;
        this.logProvider = h5LogProvider;
        this.page = h5Page;
        this.event = h5Event;
        this.context = h5BridgeContext;
    }

    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        // Time elapsed since the request: a start of 1000 ms and a callback at 1300 ms give 300,
        // which passes a timeoutMs of 500.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        // Removes every double quote, so a JSON string result such as "a.b" in quotes becomes a.b,
        // and an empty JSON string becomes empty.
        String replaceAll = str.replaceAll("\"", "");
        H5Log.d("H5RpcPlugin", " spmTime : " + currentTimeMillis + " value : " + replaceAll);
        // Only when the value arrives in time: cancel the pending fallback rpc and send it now.
        if (currentTimeMillis < ((long) this.timeoutMs) && !TextUtils.isEmpty(replaceAll)) {
            // Either one may be null, and then there is nothing queued to cancel.
            if (!(this.handler == null || this.rpcRunnable == null)) {
                H5Log.d("H5RpcPlugin", "removeCallbacks");
                this.handler.removeCallbacks(this.rpcRunnable);
            }
            if (!this.logProvider.isPageStarted(this.page.getPageData().getPageToken())) {
                H5Log.d("H5RpcPlugin", "logAutoBehavorPageStart");
                this.logProvider.logAutoBehavorPageStart(replaceAll, this.page.getPageData().getPageToken());
            }
            this.plugin.rpc(this.event, this.context);
        }
    }
}
