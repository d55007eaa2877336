/*
 * Gives callers an asynchronous RPC call: executeRpc queues an RpcRunnable2 on the framework's RPC
 * executor and returns at once, and the result or error is later delivered on the main thread. The
 * constructor looks up the RPC, task-scheduling and auth services from the launcher's micro
 * application context, so that context and those services must already be available.
 */
package com.alipay.android.phone.wallet.buscode.helper;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.SimpleRpcService;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import java.util.concurrent.Executor;

/**
 * Simple rpc helper.
 *
 */
public final class SimpleRpcHelper {
    /**
     * Package-private, like mainHandler, so RpcRunnable2 can call it directly.
     */
    SimpleRpcService rpcService;
    private Executor executor;
    Handler mainHandler;
    public AuthService authService;

    public SimpleRpcHelper() {
        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext();
        RpcService rpcService = (RpcService) microContext.findServiceByInterface(RpcService.class
            .getName());
        this.rpcService = rpcService.getRpcProxy(SimpleRpcService.class);
        this.executor = ((TaskScheduleService) microContext
            .findServiceByInterface(TaskScheduleService.class.getName()))
            .acquireExecutor(TaskScheduleService.ScheduleType.RPC);
        // Bound to the main looper, so every callback posted here runs on the UI thread, whatever
        // thread posted it.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.authService = (AuthService) microContext.findServiceByInterface(AuthService.class
            .getName());
    }

    final void postError(final RpcCallback2 callback, final int errorCode, final String msg) {
        this.mainHandler.post(new ErrorCallbackRunnable(this, callback, errorCode, msg));
    }

    public final void executeRpc(final String operationType, final Object params,
                                 final Class resultClazz, final RpcCallback2 callback) {
        this.executor.execute(new RpcRunnable2(this, operationType, params, resultClazz, callback));
    }

}
