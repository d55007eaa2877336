/*
 * Runs when StartupRpcInterceptor's startup window has ended: it sends the RPC_STARTUP_FINISH
 * local broadcast, then marks the interceptor finished, which stops its repeated-call log.
 */
package com.alipay.mobile.base.rpc.impl;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

final class StartupFinishNotifier implements Runnable{
    final StartupRpcInterceptor interceptor;
    private Context   context;
    StartupFinishNotifier(StartupRpcInterceptor interceptor, Context context){
        this.interceptor = interceptor;
        this.context = context;
    }
        
    @Override
    public final void run() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.alipay.mobile.base.rpc.RPC_STARTUP_FINISH"));
        interceptor.startupFinished = true;
    }
}
