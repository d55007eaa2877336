package com.alipay.mobile.base.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.base.config.model.MessageData;
import com.alipay.mobile.base.config.model.PLData;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CmdConfigSyncCallback implements ISyncCallback {

    private static final String TAG = "CmdConfigSyncCallback";
    private final static String TYPE_CMD = "cmd";

    public static final String CMDSDK_NOTIFY = "CMDSDK-NOTIFY";
    public static final String CMDSDK_USER = "CMDSDK-USER";

    LongLinkSyncService syncService;

    @Override
    public void onReceiveMessage(final SyncMessage syncMessage) {
        try {
            long time = System.currentTimeMillis();
            LoggerFactory.getTraceLogger().info(TAG, "onReceiveMessage  , time = " + time + " , message = " + syncMessage.msgData);
            footPrint("onReceiveMessage  , time = " + time + " , message = " + syncMessage.msgData);
            // Each message is handled on its own new thread so this callback returns at once; a
            // failure to start that thread is only footprinted, never rethrown.
            new Thread(getRunnable(syncMessage)).start();
        } catch (Throwable throwable) {
            footPrint("onReceiveMessage Exception = " + throwable.getMessage());
        }
    }

    private Runnable getRunnable(final SyncMessage message) {
        return new Runnable() {
            @Override
            public void run() {
                LoggerFactory.getTraceLogger().info(TAG,"execute run time = "+System.currentTimeMillis()+
                        "   message.msgData = "+message.msgData);

                // Looked up on first use and kept in the field. A null result is retried on the
                // next message.
                if(syncService == null) {
                    syncService = (LongLinkSyncService) AlipayApplication.getInstance()
                            .getMicroApplicationContext()
                            .findServiceByInterface(LongLinkSyncService.class.getName());
                }

                if(syncService == null){
                    footPrint("syncService == null  can not reportMsgReceived" );
                    LoggerFactory.getTraceLogger().info(TAG,"syncService == null can not reportMsgReceived");
                }else{
                    // Receipt is reported before the biz check and before parsing, so a message is
                    // acknowledged even if it is then ignored or fails to parse.
                    syncService.reportMsgReceived(message);
                }

                //消息传过来的biz与注册的biz及callback一样时进行回调
                if(CMDSDK_NOTIFY.equals(message.biz) || CMDSDK_USER.equals(message.biz)){
                    handleSyncMsg(message.msgData);
                }
            }
        };
    }

    @Override
    public void onReceiveCommand(SyncCommand order) {
        //NA
    }

    /**
     * Returns false only for empty input or a payload that is not a JSON array of MessageData. If
     * an array has three entries, one null and one with a bad pl, the result is still true.
     */
    final boolean handleSyncMsg(final String msgData) {

        try {
            if (TextUtils.isEmpty(msgData)) {
                return false;
            }

            List<MessageData> mDatas = JSON.parseArray(msgData, MessageData.class);
            for (MessageData messageData : mDatas) {

                if (messageData == null) {
                    continue;
                }

                if (messageData.pl != null) {
                    // The inner catch lets one bad pl payload be logged while the loop moves on to
                    // the next entry.
                    try {
                        PLData plData = JSON.parseObject(messageData.pl, PLData.class);
                        if (plData == null || TextUtils.isEmpty(plData.type)) {
                            footPrint("plData == null || TextUtils.isEmpty(plData.type)");
                            continue;
                        }
                        dispatchPLData(plData);
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().error(TAG, e);
                        footPrint("dispatchPLData Exception "+e.getMessage());
                    }
                }
            }

        } catch (Exception e) {
            footPrint("dispatchPLData Exception e = "+e.getMessage());
            LoggerFactory.getTraceLogger().info(TAG, "error :" + e.getMessage()+
                    "   handleConfigData Exception json = " + msgData);
            return false;
        }
        return true;
    }

    private void dispatchPLData(PLData plData) {
        if (plData != null) {
            // Only the "cmd" type is acted on. Other types are dropped without a footprint.
            if (TYPE_CMD.equals(plData.type)) {
                doTypeCmd(plData);
            }
        }
    }


    private void doTypeCmd(final PLData plData) {
        LoggerFactory.getTraceLogger().info("Cmd", "doTypeCmd");

        final MicroApplicationContext microApplicationContext =
            LauncherApplicationAgent.getInstance().getMicroApplicationContext();

        TaskScheduleService scheduleService = (TaskScheduleService) microApplicationContext
            .findServiceByInterface(TaskScheduleService.class.getName());

        // A 0 ms delay runs the command as soon as the scheduler picks it up, off the message
        // thread.
        scheduleService
            .schedule(
                new Runnable() {
                    @Override
                    public void run() {

                        LoggerFactory.getTraceLogger().error("Cmd", "trig CMD now.");
                        try {
                            // CmdUtils is reached by reflection, so this class needs no
                            // compile-time link to it. If the class or method is absent, the
                            // Throwable is logged and the command is dropped.
                            Class cmdClass = Class.forName("com.alipay.android.phone.mobilesdk.cmd.CmdUtils");
                            Method method = cmdClass.getMethod("processCmd", Context.class, String.class);
                            // The null receiver means processCmd must be static and take (Context,
                            // String).
                            method.invoke(null, microApplicationContext.getApplicationContext(), plData.data);
                        } catch (Throwable e) {
                            LoggerFactory.getTraceLogger().error("Cmd",Log.getStackTraceString(e));
                        }
                    }
                }, "start_cmd_from_sync", 0L, TimeUnit.MILLISECONDS);
    }

    /**
     * Records msg as a footprint monitor point.
     */
    final void footPrint(String msg){
        Performance performance = new Performance();
        performance.setParam1(msg);
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_FOOTPRINT,
                performance);
    }
}
