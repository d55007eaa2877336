/*
 * Runs one collection cycle on its own thread. It builds the manager's engine and, only if the
 * strategy allows, listens to sensors until none is still collecting or the time budget runs out,
 * then uploads the result when Wi-Fi is connected. It reads and clears engine and config, which it
 * shares with SensorCollectManager, and it always resets the manager's collecting flag at the end.
 * When shouldCollect is false, engine and config are kept, and the next run reuses them.
 */
package com.alipay.apmobilesecuritysdk.sensors.engine;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.alipay.apmobilesecuritysdk.sensors.biz.SensorCollectBiz;
import com.alipay.apmobilesecuritysdk.sensors.config.SensorConfigStorage;
import com.alipay.apmobilesecuritysdk.sensors.rpc.OsType;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorDataUpload;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorReportRequest;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorReportResult;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.deviceinfo.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class CollectThread extends Thread {

    final SensorCollectManager manager;

    CollectThread(SensorCollectManager collectManager) {
        manager = collectManager;
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        try {
            //初始化engine
            manager.initEngine();
            // The receiver is registered before startCollect, so a USERLEAVEHINT broadcast can
            // stop the sensors mid-cycle through SensorCollectManager.onReceive.
            if(manager.engine.strategy.shouldCollect()) {
                // 注册广播接受器
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
                LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                        .registerReceiver(manager, filter);

                manager.logger.info("SensorCollect", "startCollectSensorDataSync() before start listen.");
                manager.engine.startCollect();
                manager.logger.info("SensorCollect", "startCollectSensorDataSync() start to listen. current biz = " + manager.biz);

                //等待采集完成或超时
                long timeLeft = manager.config.maxCollectTimeLength;
                // Polls every 500 ms and counts only sleep time. With a budget of 1200 the loop
                // runs three times (1200, 700, 200, then -300), so up to 1.5 s passes. A budget of
                // 0 or less skips waiting, and an interrupted sleep still uses up 500.
                while (!manager.engine.isCollectFinished() && timeLeft > 0 ) {
                    timeLeft -= 500;
                    try {
                        Thread.sleep(500);
                    } catch (Throwable e) {

                    }
                }

                // After a timeout some listeners may still be registered; stopping them here
                // unregisters them before the request is built.
                manager.engine.stopCollect();
                manager.logger.info("SensorCollect", "startCollectSensorDataSync() stop to listen.");

                //上传
                SensorReportRequest request = new SensorReportRequest();
                // The request gets the repository's own list, not a copy.
                request.sensorData = manager.engine.getSensorData();
                manager.printResults(request.sensorData);
                // If the token lookup fails, the report is still sent, with apdid and apdidToken
                // left unset.
                try {
                    APSecuritySdk.TokenResult tokenResult = APSecuritySdk.getInstance(manager.context).getTokenResult();
                    request.apdid = tokenResult.apdid;
                    request.apdidToken = tokenResult.apdidToken;
                } catch (Throwable e) {
                    ;
                }
                request.appName = manager.context.getPackageName();
                request.osType = OsType.ANDROID;
                // Only KCART reports carry extData, the JSON text {"type":"kcart"}; any other biz
                // leaves it unset.
                if(manager.biz == SensorCollectBiz.KCART) {
                    JSONObject ext = new JSONObject();
                    try {
                        ext.put("type", "kcart");
                    } catch (JSONException jsonExp) {
                        ;
                    }
                    request.extData = ext.toString();
                }

                DeviceInfo.getInstance();
                // Without Wi-Fi the collected data is dropped and no config is saved, but engine
                // and config are still cleared below.
                if (DeviceInfo.isWifiConnected(manager.context)) {
                    manager.logger.info("SensorCollect", "startCollectSensorDataSync() prepare to upload sensor data.");
                    SensorReportResult result = SensorDataUpload.uploadSyncAndTimeout(manager.context, request);
                    manager.logger.info("SensorCollect", "startCollectSensorDataSync() upload sensor data result = " + (result == null ? "null" : String.valueOf(result.success)));
                    if (result != null && result.success) {
                        // The server's config is stored only on a successful upload. The next
                        // initEngine loads it, because config is cleared below.
                        // Malformed JSON stores nothing and does not stop the run.
                        try {
                            SensorConfigStorage.saveSettings(manager.context, new JSONObject(result.resultData));
                        } catch (Throwable e) {
                        }
                        // Runs even if saving the returned config failed.
                        manager.engine.strategy.onUploadSuccess();
                    }
                }

                /*采集结束后engine及config无效*/
                synchronized (manager) {
                    manager.config = null;
                    manager.engine = null;
                }
            }
        } catch (Throwable e) {
            // Any throwable, including one from initEngine or the upload, is only logged; the
            // finally block below still runs.
            manager.logger.info(
                    "SensorCollect",
                    "startCollectSensorDataSync() throws exception: " + CommonUtils.throwableToString(e));
        } finally {
            // Always cleared, even after an exception, so a later startCollectAsync can run. The
            // receiver goes too; unregistering one that was never registered does nothing.
            LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                    .unregisterReceiver(manager);
            manager.collecting.set(false);
        }
    }


}
