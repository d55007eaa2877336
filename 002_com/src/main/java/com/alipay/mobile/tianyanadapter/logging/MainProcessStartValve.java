/*
 * Runnable that installs the upload RPC client, then on a background thread waits 9999 ms before
 * deciding whether to request an upload after sync. That request happens at most once an hour and
 * is skipped when the process was started from the launcher icon. It also happens only when the
 * leisure-category check returns false. The last trigger time is kept in a private preferences
 * file, so the hourly gate holds across restarts.
 */
package com.alipay.mobile.tianyanadapter.logging;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.config.LogConfigUtils;
import com.alipay.mobile.monitor.util.MonitorUtils;
import com.alipay.mobile.tianyanadapter.logging.client.UploadRpcClient;

public class MainProcessStartValve implements Runnable {
    @Override
    public void run() {
        LoggerFactory.getLogContext().setLogUploadRpcClient(new UploadRpcClient());

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt during this sleep lands in the catch below and ends the thread
                    // without uploading.
                    Thread.sleep(9999L);
                    LoggerFactory.getTraceLogger().info("MainProcessStartValve", "run...");

                    long nowTime = System.currentTimeMillis();
                    Context context = LoggerFactory.getLogContext().getApplicationContext();
                    if (context == null) {
                        LoggerFactory.getTraceLogger().info("MainProcessStartValve", "context = null");
                        return;
                    }
                    SharedPreferences sp = context.getSharedPreferences("MainProcessStart", Context.MODE_PRIVATE);
                    // The default of 0 lets the first run on a fresh install pass the gap check.
                    long lastMainProcessStartTime = sp.getLong("lastMainProcessStartTime", 0);
                    // Math.abs also blocks when the stored time lies ahead of now. A stored time
                    // 30 minutes in the future gives a gap of 1,800,000 ms, under the 3,600,000 ms
                    // limit.
                    if (Math.abs(nowTime - lastMainProcessStartTime) < 3600000L) { // 不超过1小时
                        LoggerFactory.getTraceLogger().info("MainProcessStartValve", "<< 1 hour");
                        return;
                    }

                    if (MonitorUtils.isProcessStartByClickLauncherIcon()) { // 点击icon图标进入的，不走后续流程
                        LoggerFactory.getTraceLogger().info("MainProcessStartValve", "isProcessStartByClickLauncherIcon");
                        return;
                    }

                    // The time is stored once the hour and icon checks pass, even if the leisure
                    // check below then skips the upload, so the next attempt waits another hour.
                    SharedPreferences.Editor spEditor = sp.edit();
                    if (spEditor != null) {
                        spEditor.putLong("lastMainProcessStartTime", nowTime);
                        spEditor.commit();
                    }
                    if (!LogConfigUtils.uploadLeisureLogcategory(true)) {
                        LoggerFactory.getLogContext().uploadAfterSync("ResourcePreDownloader");
                    }
                } catch (Throwable throwable) {
                    LoggerFactory.getTraceLogger().error("MainProcessStartValve", throwable);
                }
            }
        });
        t.setName("MainProcessStartThread");
        t.start();

    }
}
