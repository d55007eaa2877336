/*
 * Connects the long-link sync channel "BK-ISV-UPDATE" to the home page. Each message is
 * rebroadcast locally with its payload under "msg" and marks service cards as needing an update.
 * It then either posts a route refresh, when the tab is visible, or sets needUpdate. Registration
 * runs two seconds after construction on a scheduled executor. That task and destroy lock on this
 * instance and share the destroyed flag, so destroying before the delay ends stops registration
 * entirely. Commands are only acknowledged and logged.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.sync;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.RouteMsgPageNameData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.ServiceCardUtil;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.ILorrezoCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 长连接同步通道 BK-ISV-UPDATE 的回调
 */
public class ServiceCardSyncProcessor implements ISyncCallback {

    /**
     * Set by the delayed task, and null until then or if the lookup finds no service. destroy does
     * not reset it.
     */
    LongLinkSyncService longLinkService;
    public boolean needUpdate = false;
    static final String logTag = ServiceCardSyncProcessor.class.getSimpleName();
    private ILorrezoCallback lorrezoCallback;
    /**
     * Read and written only while holding this instance's lock.
     */
    private boolean destroyed = false;


    public ServiceCardSyncProcessor(ILorrezoCallback callback) {
        this.lorrezoCallback = callback;

        // 延迟2秒获取长连接服务并注册回调
        TaskScheduleService schedule = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        ScheduledExecutorService scheduledExecutorService = schedule.acquireScheduledExecutor();

        scheduledExecutorService.schedule(new Runnable() {
            @Override
            public void run() {
                // The lock keeps destroy from running between the destroyed check and
                // registerBizCallback. Without it, a callback could be registered after
                // unregistration.
                synchronized (ServiceCardSyncProcessor.this) {
                    if (destroyed) {
                        return;
                    }
                    longLinkService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
                    if (longLinkService != null) {
                        longLinkService.registerBizCallback("BK-ISV-UPDATE", ServiceCardSyncProcessor.this);
                    }
                }

                // Logged outside the lock. The value may be null if the service was not found.
                O2OLog.getInstance().info(logTag, "registerBizCallback LongLinkService="+longLinkService);
            }
        }, 2, TimeUnit.SECONDS);
    }

    /**
     * Unregisters only if the delayed registration has already found the service; a registration
     * that has not run yet is skipped.
     */
    public void destroy() {
        synchronized (this) {
            destroyed = true;
            if (longLinkService != null) {
                longLinkService.unregisterBizCallback("BK-ISV-UPDATE");
            }
        }
        // This is cleared outside the lock. Messages that arrive afterwards take the needUpdate
        // branch instead of refreshing.
        lorrezoCallback = null;
    }
    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        if (syncCommand == null) {
            O2OLog.getInstance().debug(logTag, "onReceiveCommand null return");
            return;
        }
        O2OLog.getInstance().debug(logTag, "on onReceiveCommand data=" +syncCommand.command + "," + syncCommand.commandData);

        // Callbacks come only after registration, which happens only once the field is non-null,
        // so this receipt report reaches the service.
        this.longLinkService.reportCmdReceived(syncCommand.userId,syncCommand.biz,syncCommand.id);

        // "init" and "fullUpdate" produce only a log entry. No refresh is started for them.
        if(TextUtils.equals(syncCommand.command,"init") || TextUtils.equals(syncCommand.command,"fullUpdate")){
            O2OLog.getInstance().debug(logTag, "onReceiveCommand" );
        }

    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        if (syncMessage == null) {
            O2OLog.getInstance().debug(logTag, "onReceiveMessage null return");
            return;
        }
        O2OLog.getInstance().debug(logTag, "on onReceiveMessage data=" + syncMessage.msgData);

        String data = syncMessage.msgData;

        // The payload is broadcast before the visibility check, so local listeners receive it
        // whether or not the tab is showing.
        Intent intent = new Intent();
        intent.setAction("com.alipay.android.phone.lorrezo.service.sync.update");
        intent.putExtra("msg", data);
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).sendBroadcast(intent);

        //记录当前card需更新
        ServiceCardUtil.setLocalNeedCard(true);

        // A null callback, including after destroy, defers the refresh through needUpdate.
        if (lorrezoCallback != null && lorrezoCallback.isLorrezoTabVisible()) {
            needUpdate = false;

            RouteMsgPageNameData data_refresh = new RouteMsgPageNameData();
            RouteManager.getInstance().post(data_refresh);


        } else {
            needUpdate = true;
        }
        // The message is acknowledged only after local handling. If an earlier step throws, no
        // receipt is reported.
        longLinkService.reportMsgReceived(syncMessage.userId,syncMessage.biz,syncMessage.id);

    }


}
