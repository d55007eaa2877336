/*
 * Runs a one-off, time-windowed probe of the config service on its own thread. After a 5-second
 * delay it reads TestRedConfigTime and goes on only if that value is a "start,end" pair of epoch
 * seconds that brackets the current time. Inside the window it registers an asynchronous load
 * callback for TestRedRev1, asks the service to preload TestRedRev1 and TestRedRev3, waits another
 * 5 seconds, then reads TestRedRev3 synchronously. Each value obtained is reported only as an MD5
 * digest, in a behaviour event and a trace line.
 */
package com.alipay.mobile.base.alivereport;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.ArrayList;
import java.util.List;

class TestRedConfigThread extends Thread {
    TestRedConfigThread() {
    }

    @Override
    public void run() {
        super.run();
        // Zero doubles as the unset marker: if either value fails to parse it stays 0 and the
        // check below returns.
        String punchStartTime = "";
        String punchEndTime = "";
        long startTime = 0;
        long endTime = 0;
        try {
            //启动5秒后读取配置
            Thread.sleep(5000);
        } catch (Exception e) {
        }
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            final ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
            String configTime = configService.getConfig("TestRedConfigTime");
            if (TextUtils.isEmpty(configTime)) {
                LoggerFactory.getTraceLogger().info("TestRedConfigThread", "not config");
                return;
            } else {
                // Only the first two comma-separated fields are used; e.g. "100,200,x" yields
                // start 100 and end 200.
                String[] timeArrays = configTime.split(",");
                if (timeArrays == null || timeArrays.length < 2) {
                    LoggerFactory.getTraceLogger().info("TestRedConfigThread", "configTime is error");
                    return;
                }
                punchStartTime = timeArrays[0];
                punchEndTime = timeArrays[1];
                try {
                    startTime = Long.parseLong(punchStartTime);
                    endTime = Long.parseLong(punchEndTime);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().info("TestRedConfigThread", "convert time error");
                }
                // A configured value of exactly 0 cannot be told apart from a parse failure, and
                // also ends the probe.
                if (endTime == 0 || startTime == 0) {
                    LoggerFactory.getTraceLogger().info("TestRedConfigThread", "startTime or endTime is null");
                    return;
                } else {
                    // The bounds are compared in seconds and are inclusive: with start 100 and end
                    // 200, now = 200 still proceeds while 201 returns.
                    long curTimeSecond = System.currentTimeMillis() / 1000;
                    if (curTimeSecond > endTime || curTimeSecond < startTime) {
                        LoggerFactory.getTraceLogger().info("TestRedConfigThread", "curTimeSecond is not avaiable");
                        return;
                    }
                }

                // The callback reports only deliveries whose key is TestRedRev1, and it replaces
                // the data argument with its MD5 before both the event and the trace log.
                configService.getConfig("TestRedRev1", new ConfigService.ConfigLoadCallBack() {
                    @Override
                    public void onLoaded(String key, String data) {
                        if ("TestRedRev1".equals(key)) {
                            data = MD5Util.encrypt(data);
                            Behavor behavor = new Behavor();
                            behavor.setSeedID("TestRedConfig");
                            behavor.setBehaviourPro("ResourcePreDownloader");
                            behavor.setUserCaseID("getConfig");
                            behavor.setParam1("TestRedRev1");
                            behavor.setParam2(data);
                            LoggerFactory.getBehavorLogger().event(null, behavor);
                            LoggerFactory.getTraceLogger().info("TestRedConfig", "getConfig testRedkey1 = " + data);
                        }
                    }
                });
                List<String> list = new ArrayList<>();
                list.add("TestRedRev1");
                list.add("TestRedRev3");
                configService.preloadKeys(list);

                try {
                    //5秒后读取预加载的配置
                    Thread.sleep(5000);
                } catch (Exception e) {
                }
                // Read synchronously after the wait; an empty result is only traced, with no
                // behaviour event.
                String data = configService.getConfig("TestRedRev3");

                if (!TextUtils.isEmpty(data)) {
                    String dataMd5 = MD5Util.encrypt(data);
                    Behavor behavor = new Behavor();
                    behavor.setSeedID("TestRedConfig");
                    behavor.setBehaviourPro("ResourcePreDownloader");
                    behavor.setUserCaseID("preloadKeys");
                    behavor.setParam1("TestRedRev3");
                    behavor.setParam2(dataMd5);
                    LoggerFactory.getBehavorLogger().event(null, behavor);
                    LoggerFactory.getTraceLogger().info("TestRedConfig", "preloadKeys testRedkey3 = " + dataMd5);
                } else {
                    LoggerFactory.getTraceLogger().info("ConfigPluginValve", "data is null");
                }

            }

        } catch (Throwable e) {
            // Any failure, such as a null ConfigService or an exception from a config call, is
            // logged here and ends the thread.
            LoggerFactory.getTraceLogger().error("ConfigPluginValve", e);
        }


    }
}
