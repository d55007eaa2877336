package com.alipay.mobile.logmonitor;

import android.app.IntentService;
import android.content.Intent;

import com.alipay.android.phone.mobilecommon.dynamicrelease.HotPatchUtils;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StartTiming;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.hotpatch.Hotpatch;
import com.alipay.mobile.logmonitor.analysis.power.PowerDegradeManager;
import com.alipay.mobile.logmonitor.analysis.traffic.TrafficRecord;
import com.alipay.mobile.monitor.api.ClientMonitor;

import java.util.ArrayList;

/**
 * 监控后台服务: the log monitor's tasks, started by name with the action
 * "<package>.monitor.action.<task>". Each task is handed on the service's worker thread to the
 * class that does that work; a task with no such class here is only logged.
 */
public class ClientMonitorService extends IntentService {
    private static final String TAG = "ClientMonitorService";

    public ClientMonitorService() {
        super("ClientMonitorService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        LoggerFactory.getTraceLogger().info(TAG, "onHandleIntent: " + intent);
        String prefix = getPackageName() + ".monitor.action.";
        String task = action.startsWith(prefix) ? action.substring(prefix.length()) : action;
        try {
            if ("sync.mdaplog".equals(task)) {
                // 日志同步: write out what is in memory and upload every log category
                LoggerFactory.getLogContext().uploadAfterSync(null);
            } else if ("DYNAMIC_RELEASE".equals(task)) {
                HotPatchUtils.trigDynamicReleaseSync(this, intent.getBooleanExtra("isForce", false), false, false, StartTiming.WHEN_START);
            } else if ("LOAD_HOTPATCH".equals(task)) {
                Hotpatch.loadPatchIfNeed();
            } else if ("power.degrade".equals(task)) {
                PowerDegradeManager.getInstance(this).checkPowerDegrade();
            } else if ("TIME_TO_COUNT_STEP".equals(task)) {
                // 计步: the step counter's own alarm receiver takes it
                Intent stepIntent = new Intent("com.alipay.mobile.healthcommon.broadcast.TIME_TO_COUNT_STEP");
                stepIntent.setPackage(getPackageName());
                sendBroadcast(stepIntent);
            } else if ("NOTE_TRAFIC_CONSUME".equals(task)) {
                ArrayList<TrafficRecord> records = intent.getParcelableArrayListExtra("TrafficRecordList");
                if (records != null) {
                    for (TrafficRecord record : records) {
                        ClientMonitor.getInstance().noteTraficConsume(record.host, record.url, record.bytesSent, record.bytesReceived);
                    }
                }
            } else {
                LoggerFactory.getTraceLogger().warn(TAG, "no worker for action: " + action);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, action, e);
        }
    }
}
