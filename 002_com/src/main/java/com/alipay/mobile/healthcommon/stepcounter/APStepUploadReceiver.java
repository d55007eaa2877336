/*
 * Turns login, logout, foreground and screen-on broadcasts into commands for APExtStepService.
 * Foreground and screen-on go through scheduleUpload, which runs a LoginStatusTask two seconds
 * later on APMainStepManager's executor; login and logout run their own tasks there too.
 * uploadStep throttles requests by lastUploadTime, and startStepService skips starting the service
 * while the login or guide screen is current. Commands travel as a "cmd" extra ("upload" or
 * "clear"), with the upload source alongside.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.phone.businesscommon.healthcommon.util.CommonUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.healthcommon.log.ConfigModel;
import com.alipay.mobile.healthcommon.log.MdapLogger;

/**
 * 监听登陆和广播等，触发步数上传
 *
 */
public class APStepUploadReceiver extends BroadcastReceiver {

    /**
     * Time of the last upload request sent from this receiver instance. Zero means none, which
     * lets the next request through.
     */
    long lastUploadTime;

    /**
     * Returns null when the AuthService is not available or has no user info.
     */
    static String getUserId() {
        AuthService authService = (AuthService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        String userId = null;
        if (authService != null && authService.getUserInfo() != null) {
            userId = authService.getUserInfo().getUserId();
        }
        return userId;
    }

    static void startStepService(final Context context, final Intent serviceIntent) {
        // Checked before every service start, so both upload and clear commands are dropped on
        // those screens, leaving only a log line.
        if (CommonUtils.isLoginGuideActivity()) {
            LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#initStepInfo cur activity login or guide, not rpc");
            return;
        }
        try {
            // Failures starting the service are logged and swallowed, and callers get no result.
            context.startService(serviceIntent);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", e);
        }
    }

    static void sendClearCommand(Context context, String action) {
        // The cmdClear event is logged even when startStepService then skips the start.
        new MdapLogger("cmdClear").addExtParam("action", action).commit();
        Intent intent = new Intent(context, APExtStepService.class);
        Bundle bundle = new Bundle();
        bundle.putString("cmd", "clear");
        intent.putExtras(bundle);
        startStepService(context, intent);
    }

    void uploadStep(Context context, String source) {
        // When APMainStepManager reports the device as unsupported, nothing happens and
        // lastUploadTime is not touched.
        if (APMainStepManager.getInstance(context).deviceSupport()) {
            long now = System.currentTimeMillis();
            // 距上次上传间隔过短时不再上传
            if (Math.abs(now - lastUploadTime) < ConfigModel.foregroundUploadTime) {
                LoggerFactory.getTraceLogger().info("PedoMeter",
                        "APStepUploadReceiver#onReceive process interval < " + ConfigModel.foregroundUploadTime + "ms");
                LoggerFactory.getTraceLogger().info("PedoMeter",
                        "APStepUploadReceiver#onReceive process now lastTime : " + CommonUtils.formatTime(now) + "/"
                                + now + " " + CommonUtils.formatTime(lastUploadTime) + "/" + lastUploadTime);
            } else {
                // Updated before the service start, so a start skipped on the login screen still
                // counts for throttling.
                lastUploadTime = now;
                Intent intent = new Intent(context, APExtStepService.class);
                Bundle bundle = new Bundle();
                bundle.putString("cmd", "upload");
                bundle.putString("uploadSource", source);
                intent.putExtras(bundle);
                startStepService(context, intent);
            }
        }
    }

    void scheduleUpload(Context context, String source) {
        long delay = 2000; // ms
        // The delay is fixed at 2000 ms, and the task receives this receiver, the context and the
        // source.
        APMainStepManager.execute(new LoginStatusTask(this, context, source), delay);
        LoggerFactory.getTraceLogger().info("PedoMeter", "Try to run logic for uploading step, delay: " + delay + " ms, source: " + source);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            LoggerFactory.getTraceLogger().info("PedoMeter", "APStepUploadReceiver#onReceive:" + intent.getAction());
            // A broadcast without an action throws here, and the catch at the end logs it.
            if (intent.getAction().equals("com.alipay.security.login")) {
                APMainStepManager.execute(new ReceiverLoginTask(this, context, intent));
            } else if (intent.getAction().equals("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND")) {
                scheduleUpload(context, "foreground");
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                // Screen-on only schedules an upload while the app is not running in the
                // background.
                if (!ActivityHelper.isBackgroundRunning()) {
                    scheduleUpload(context, "screen_on");
                }
            } else if (intent.getAction().equals("com.alipay.security.logout") ||
                    intent.getAction().equals("com.alipay.android.broadcast.FORCE_LOGOUT_ACTION")) {
                // 退出时重置上传时间
                lastUploadTime = 0;

                // Because lastUploadTime is now 0, the first upload after the next login is not
                // throttled.
                APMainStepManager.execute(new ReceiverActionTask(this, context, intent));
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "APStepUploadReceiver#onReceive : error", e);
        }
    }

}
