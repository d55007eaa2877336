/*
 * Runnable that checks through the framework AuthService whether a user is logged in and, if so,
 * decides from the main-process shared preferences what to do next. When the "startup" flag is
 * set, it hands the context and the stored reason to the receiver's uploadStep. When "startup" is
 * unset and "checkuser" is also unset, it asks APMainStepManager to query steps at once. A
 * logged-out user only produces a trace entry, and any exception is caught and logged.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AuthService;

/**
 * 检查登录状态，已登录时根据startup状态继续处理
 */
final class LoginStatusTask implements Runnable {
	
	/**
	 * 当前实例
	 */
	final APStepUploadReceiver receiver;
	/**
	 * 接收广播时的Context
	 */
	final Context context;
	/**
	 * 记录当前服务开启的原因,便于监控
	 */
	final String reason;

    /**
     * @param receiver 当前实例
     * @param context  接收广播时的Context
     * @param reason   记录当前服务开启的原因,便于监控
     */
    LoginStatusTask(APStepUploadReceiver receiver, Context context, String reason) {
        this.receiver = receiver;
        this.context = context;
        this.reason = reason;
    }

    @Override
	public final void run() {
        AuthService authService;
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            // The service is looked up by its interface name; if the lookup gives null, the
            // isLogin call below throws and the catch only logs it, so no upload or query happens.
            authService = (AuthService) microApplicationContext.findServiceByInterface(AuthService.class.getName());
            //是否是登录状态判定
            boolean loginStatus = authService.isLogin();

            if(loginStatus) {
                LoggerFactory.getTraceLogger().info("PedoMeter", "APStepUploadReceiver#onReceive has login");
                // Both flags are read from the main-process preferences at the moment of the run,
                // so the decision reflects whatever an earlier query or upload last stored there.
                boolean startup = MainProcessSpUtils.getBoolean(this.context, "startup");
                // On this path no upload is started. Unlike ReceiverLoginTask, startup is
                // not re-read after the query, so handling waits for a later run.
                if (!startup) {
                    boolean checkuser = MainProcessSpUtils.getBoolean(this.context, "checkuser");
                    LoggerFactory.getTraceLogger().info("PedoMeter", "APStepUploadReceiver#onReceive has not startup");
                    // When checkuser is already true and startup is false, this run does nothing
                    // further beyond the trace line.
                    if(!checkuser) {
                        LoggerFactory.getTraceLogger().info("PedoMeter", "APStepUploadReceiver#onReceive has not checkuser");
                        //马上查询
                        APMainStepManager.getInstance(this.context).queryStepsRPCNew();
                    }
                } else {
                    this.receiver.uploadStep(this.context, this.reason);
                }
            } else {
                LoggerFactory.getTraceLogger().info("PedoMeter", "APStepUploadReceiver#onReceive user not login");
            }
        } catch (Throwable t) {
            // Catching Throwable keeps a failed lookup, query or upload from escaping the
            // runnable; the only trace is this log entry.
            LoggerFactory.getTraceLogger().error("PedoMeter", t);
        }
	}

}
