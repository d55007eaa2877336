/*
 * Subscribes to long-link sync pushes for its own biz key, using the same background registration
 * and locked destroy() pattern as the four-card processor. Each non-null message is handled in a
 * fixed order: its msgData is rebroadcast in-process under a fixed action,
 * ServiceCardUtil.setLocalNeedCard(true) is called, then a RouteMsgPageNameData is posted if the
 * tab is visible or needUpdate is set if not, and finally the message is acknowledged. Non-null
 * commands are only acknowledged and traced.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.sync;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.RouteMsgPageNameData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.ServiceCardUtil;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.ILorrezoCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.concurrent.ExecutorService;

public class ServiceCardSyncProcessor implements ISyncCallback {

    /**
     * Shared by register and unregister so both address the same subscription.
     */
    private final static String SYNC_BIZ = "BK-ISV-UPDATE";
    private final static String TAG      = ServiceCardSyncProcessor.class.getSimpleName();
    /**
     * Receivers must filter on this exact action string and read the MSG_KEY extra; changing
     * either breaks them without any error here.
     */
    private final static String ACTION = "com.alipay.android.phone.lorrezo.service.sync.update";//服务卡片
    private final static String MSG_KEY = "msg";
    LongLinkSyncService         mLinkService;
    private ILorrezoCallback     mLorrezoCallback;
    /**
     * Guarded by the instance lock; once true, the queued registration task skips the service
     * call.
     */
    private boolean              mDestroyed = false;

    /**
     * True after a message arrives while the tab is hidden, false after one arrives while it is
     * visible.
     */
    public boolean needUpdate = false;

    /**
     * The service lookup happens inline, but registration is queued on a NORMAL executor and may
     * run after the constructor returns.
     */
    public ServiceCardSyncProcessor(ILorrezoCallback callback) {
        mLorrezoCallback = callback;
        mLinkService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(LongLinkSyncService.class.getName());
        TaskScheduleService mTaskScheduleService = (TaskScheduleService) AlipayUtils
            .findServiceByInterface(TaskScheduleService.class);
        ExecutorService exec = mTaskScheduleService
            .acquireExecutor(ScheduleType.NORMAL);
        exec.execute(new Runnable() {
            @Override
            public void run() {
                // Holding the same lock as destroy() means a destroy() that wins the race leaves
                // the callback unregistered.
                synchronized (ServiceCardSyncProcessor.this) {
                    if (mLinkService != null && !mDestroyed) {
                        mLinkService.registerBizCallback(SYNC_BIZ, ServiceCardSyncProcessor.this);
                    }
                }
            }
        });
    }

    /**
     * Goes through LocalBroadcastManager on the application context, so only receivers registered
     * in this process with the same action get it; the text is passed unparsed, and a null msgData
     * becomes a null extra.
     */
    private void sendSyncBroadcast(String msg){
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra(MSG_KEY, msg);
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Unregisters under the lock so no queued registration can follow, then drops the callback so
     * later messages are only deferred.
     */
    public void destroy() {
        synchronized (this) {
            mDestroyed = true;
            if (mLinkService != null) {
                mLinkService.unregisterBizCallback(SYNC_BIZ);
            }
        }
        mLorrezoCallback = null;
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        // Null commands are dropped without acknowledgement.
        if (syncCommand != null) {
            // Acknowledged before the command text is checked; "init" and "fullUpdate" only add a
            // trace.
            mLinkService.reportCmdReceived(syncCommand.userId, syncCommand.biz, syncCommand.id);
            if (TextUtils.equals(syncCommand.command, "init") || TextUtils.equals(syncCommand.command, "fullUpdate")) {
                LoggerFactory.getTraceLogger().debug(TAG, "onReceiveCommand");
            }
        }
    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        // Null messages return early: no broadcast, no flag and no acknowledgement.
        if (syncMessage == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "onReceiveMessage return");
            return;
        }
        String sync = "syncMessage=" + syncMessage.msgData;

        if (CommonUtils.isDebug) {
            LoggerFactory.getTraceLogger().debug(TAG,
                "start: handleMessage" + syncMessage.msgData);
        }

        //服务卡片消息，广播给需要的Activity
        sendSyncBroadcast(syncMessage.msgData);

        // Called on every non-null message whatever the tab state, so the card need is recorded
        // even when the refresh is deferred.
        ServiceCardUtil.setLocalNeedCard(true);

        // A null callback, as after destroy(), always takes the deferred branch.
        if (mLorrezoCallback != null && mLorrezoCallback.isLorrezoTabVisible()) {
            needUpdate = false;
            RouteMsgPageNameData msgData = new RouteMsgPageNameData();
            RouteManager.getInstance().post(msgData);
        } else {
            needUpdate = true;
        }
        // Acknowledges only after the broadcast, the flag and the refresh decision are done.
        mLinkService.reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
    }
}
