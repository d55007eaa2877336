/*
 * Subscribes this object to long-link sync pushes for one fixed biz key and reacts to each push.
 * Registration runs on a background executor and is guarded by the instance lock and the
 * mDestroyed flag, so a destroy() that runs first prevents a late registration. A non-null message
 * either posts a RouteMsgPageNameData through RouteManager when the callback reports the tab
 * visible, or sets the public needUpdate flag instead. Each non-null command and message is
 * acknowledged back to the sync service.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.sync;

import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.RouteMsgPageNameData;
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

/**
 * Listens for long-link sync pushes under one biz key and turns each message into a refresh of the
 * Lorrezo tab, or a deferred one.
 */
public class FourCardSyncProcessor implements ISyncCallback {

    /**
     * Used for both registration and unregistration, so the two calls always address the same
     * subscription.
     */
    private final static String SYNC_BIZ = "GIFT-SIBAOKA";
    private final static String TAG      = FourCardSyncProcessor.class.getSimpleName();
    /**
     * Looked up once in the constructor; when it is null, registration and unregistration are both
     * skipped.
     */
    LongLinkSyncService         mLinkService;
    private ILorrezoCallback     mLorrezoCallback;
    /**
     * Read and written only under the instance lock; once true, the queued registration task does
     * nothing.
     */
    private boolean              mDestroyed = false;

    /**
     * Set when a message arrives while the tab is hidden and cleared when one arrives while it is
     * visible; nothing in this class reads it back.
     */
    public boolean needUpdate = false;

    /**
     * Registration is queued on a NORMAL executor rather than done inline, so the constructor
     * returns before the service call runs.
     */
    public FourCardSyncProcessor(ILorrezoCallback callback) {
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
                // Pairs with the lock in destroy(): if destroy() runs before this task, the
                // callback is never registered.
                synchronized (FourCardSyncProcessor.this) {
                    if (mLinkService != null && !mDestroyed) {
                        mLinkService.registerBizCallback(SYNC_BIZ, FourCardSyncProcessor.this);
                    }
                }
            }
        });
    }

    /**
     * Marks destroyed and unregisters under the lock so a queued registration cannot follow it;
     * the callback reference is then dropped, which sends later messages down the deferred path.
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
        // Null commands are ignored and not acknowledged.
        if (syncCommand != null) {
            // Every non-null command is acknowledged with its user, biz and id; "init" and
            // "fullUpdate" only add a debug trace on top.
            mLinkService.reportCmdReceived(syncCommand.userId, syncCommand.biz, syncCommand.id);
            if (TextUtils.equals(syncCommand.command, "init") || TextUtils.equals(syncCommand.command, "fullUpdate")) {
                LoggerFactory.getTraceLogger().debug(TAG, "onReceiveCommand");
            }
        }
    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        // Null messages return early with no acknowledgement.
        if (syncMessage == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "onReceiveMessage return");
            return;
        }

        if (CommonUtils.isDebug) {
            LoggerFactory.getTraceLogger().debug(TAG,
                "start: handleMessage" + syncMessage.msgData);
        }
        // Visibility is asked at message time; with a null callback, as after destroy(), the
        // message is only recorded through needUpdate.
        if (mLorrezoCallback != null && mLorrezoCallback.isLorrezoTabVisible()) {
            needUpdate = false;
            RouteMsgPageNameData msgData = new RouteMsgPageNameData();
            RouteManager.getInstance().post(msgData);
        } else {
            needUpdate = true;
        }
        // Acknowledgement comes last, after the refresh has been posted or deferred.
        mLinkService.reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
    }
}
