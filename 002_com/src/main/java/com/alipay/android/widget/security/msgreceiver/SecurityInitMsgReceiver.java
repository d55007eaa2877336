package com.alipay.android.widget.security.msgreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.download.SilentDownloadStateManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.security.securitycommon.clientsecurity.SecurityUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The security widget's receiver of the sign-in broadcasts. Its work runs off the main thread, one
 * task each: on login the security set-up (SecurityInitTask), the SSO token (SsoTokenTask), the
 * "not logged out" mark (LogoutStatusTask), the auto login time in the login history
 * (LoginTimeUpdateTask, only for a login without password) and, once, the silent download sync
 * callback (SyncMessageCallback); on logout the gesture status "closed" (GestureStatusTask).
 */
public class SecurityInitMsgReceiver extends BroadcastReceiver {
    private static final String TAG = "SecurityInitMsgReceiver";
    private static final String ACTION_LOGIN = "com.alipay.security.login";
    private static final String ACTION_LOGOUT = "com.alipay.security.logout";
    /**
     * Sync business of the silent download messages.
     */
    static final String SYNC_BIZ_SILENT_DOWNLOAD = "SILENT-DOWNLOAD";
    private static final AtomicBoolean syncRegistered = new AtomicBoolean(false);

    MicroApplicationContext microApplicationContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        this.microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        String action = intent.getAction();
        LoggerFactory.getTraceLogger().debug(TAG, "action=" + action);
        if (ACTION_LOGIN.equals(action)) {
            SecurityUtil.executeTask(TaskScheduleService.ScheduleType.URGENT, new SecurityInitTask(this, intent));
            SecurityUtil.executeTask(TaskScheduleService.ScheduleType.NORMAL, new SsoTokenTask(this, intent, context));
            SecurityUtil.executeTask(TaskScheduleService.ScheduleType.NORMAL, new LogoutStatusTask(this));
            // A missing extra counts as a login with password, whose time the login history keeps itself.
            if (!intent.getBooleanExtra("com.alipay.security.withPwd", true)) {
                SecurityUtil.executeTask(TaskScheduleService.ScheduleType.NORMAL, new LoginTimeUpdateTask(this, context, System.currentTimeMillis()));
            }
            registerSyncCallback();
        } else if (ACTION_LOGOUT.equals(action)) {
            SecurityUtil.executeTask(TaskScheduleService.ScheduleType.NORMAL, new GestureStatusTask(this, "closed"));
        }
    }

    /**
     * Registers the silent download callback once per process; without the sync service nothing
     * is registered and the next login tries again.
     */
    private void registerSyncCallback() {
        if (syncRegistered.get()) {
            return;
        }
        LongLinkSyncService longLinkSyncService = (LongLinkSyncService) this.microApplicationContext.getExtServiceByInterface(LongLinkSyncService.class.getName());
        if (longLinkSyncService == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "LongLinkSyncService is null");
            return;
        }
        if (syncRegistered.compareAndSet(false, true)) {
            longLinkSyncService.registerBiz(SYNC_BIZ_SILENT_DOWNLOAD);
            longLinkSyncService.registerBizCallback(SYNC_BIZ_SILENT_DOWNLOAD, new SyncMessageCallback(this, longLinkSyncService));
        }
    }

    static AccountService getLoginService() {
        return (AccountService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AccountService.class.getName());
    }

    /**
     * A silent download message turns the download on when the user's switch allows it and the
     * channel is not a black one; SilentDownloadStateManager then tells the update alert.
     */
    static void handleSyncMessage(SyncMessage message) {
        if (message == null) {
            return;
        }
        try {
            boolean available = SilentDownloadStateManager.isAvailableDownload();
            LoggerFactory.getTraceLogger().info(TAG, "silent download sync, available=" + available);
            SilentDownloadStateManager.setDoSilentDownload(available);
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "handle silent download sync fail", th);
        }
    }
}
