/*
 * Sends SLAM usage and tracking statistics as behaviour-log events. Every report starts from
 * newBehavor, which fills in the shared app, seed and logger level. Each sender then sets its own
 * user-case id and parameters before passing the event to the behaviour logger. reportSlamSupport
 * records device capability flags, and reportSlamMetrics flattens a SlamTrackStat into main and
 * named extra parameters.
 */
package com.alipay.android.phone.slamreport;

import android.content.Context;
import android.os.Build;

import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.android.phone.slam.ConfigManager;
import com.alipay.android.phone.slam.SlamTrackStat;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Arrays;

public final class SlamStatistics {
    // The support report is only sent once per process
    private static boolean reported = false;

    /**
     * Builds a fresh event on every call, so no fields carry over between reports; the public
     * senders only add their user-case id and params on top.
     */
    private static Behavor newBehavor() {
        Behavor behavor = new Behavor();
        behavor.setAppID("APMultiMedia");
        behavor.setBehaviourPro("APMultiMedia");
        behavor.setSeedID("Slam");
        behavor.setLoggerLevel(2);
        return behavor;
    }

    /**
     * Both values are sent as decimal strings; for example, result -1 and mapId 42 become "-1" and
     * "42".
     */
    public static void logIntLongEvent(int result, long mapId) {
        Behavor behavor = newBehavor();
        behavor.setUserCaseID("UC-MM-C56");
        behavor.setParam1(String.valueOf(result));
        behavor.setParam2(String.valueOf(mapId));
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    public static void reportSlamSupport(Context context) {
        try {
            if (!reported) {
                // The flag is set before the three ConfigManager queries. So if one of them
                // throws, the catch below logs it, and the report is still never tried again in
                // this process.
                reported = true;
                // Each boolean is sent as 1 or 0. A device that supports SLAM, lacks the bundle
                // and is on the white list logs [1, 0, 1].
                int supportSlam = ConfigManager.getInstance().supportSlam(context) ? 1 : 0;
                int isExist = ConfigManager.getInstance().isSlamBundleExist(context) ? 1 : 0;
                int inWhiteList = ConfigManager.getInstance().inWhiteList() ? 1 : 0;
                Behavor behavor = newBehavor();
                behavor.setUserCaseID("UC-MM-C61");
                behavor.setParam1(String.valueOf(supportSlam));
                behavor.setParam2(String.valueOf(isExist));
                behavor.setParam3(String.valueOf(inWhiteList));
                LoggerFactory.getBehavorLogger().event("event", behavor);
                Ant3DLog.info("Statistics", "slamSupportReport , deive = [" + Build.MANUFACTURER + "#" + Build.MODEL + "] ret = " + Arrays.toString(new int[]{supportSlam, isExist, inWhiteList}));
            }
        } catch (Exception e) {
            Ant3DLog.errorWithThrowable("Statistics", "slamSupportReport error", e);
        }
    }

    /**
     * Param1 carries the result and param3 the sum of start time and render time; param2 is left
     * unset. Unlike reportSlamSupport, nothing here is caught, so a null trackStat throws a
     * NullPointerException to the caller.
     */
    public static void reportSlamMetrics(SlamTrackStat trackStat) {
        Behavor behavor = newBehavor();
        behavor.setUserCaseID("UC-MM-C57");
        behavor.setParam1(String.valueOf(trackStat.result));
        behavor.setParam3(String.valueOf(trackStat.startTime + trackStat.renderTime));
        // Short keys hold the tracking figures and full names hold the GPU, CPU, sensor and camera
        // details. If a field passed to String.valueOf is a null object, it is sent as the text
        // "null" rather than failing.
        behavor.addExtParam("w", String.valueOf(trackStat.width));
        behavor.addExtParam("h", String.valueOf(trackStat.height));
        behavor.addExtParam("st", String.valueOf(trackStat.startTime));
        behavor.addExtParam("rt", String.valueOf(trackStat.renderTime));
        behavor.addExtParam("fdp", String.valueOf(trackStat.fastDetectedPoints));
        behavor.addExtParam("ftp", String.valueOf(trackStat.fastTrackPoints));
        behavor.addExtParam("tmp", String.valueOf(trackStat.totalMapPoints));
        behavor.addExtParam("tkf", String.valueOf(trackStat.totalKeyFrames));
        behavor.addExtParam("fps", String.valueOf(trackStat.fps));
        behavor.addExtParam("glrenderer", String.valueOf(trackStat.glRenderer));
        behavor.addExtParam("glvendor", String.valueOf(trackStat.glVendor));
        behavor.addExtParam("glversion", String.valueOf(trackStat.glVersion));
        behavor.addExtParam("hardware", String.valueOf(trackStat.hardware));
        behavor.addExtParam("board", String.valueOf(trackStat.board));
        behavor.addExtParam("cpuCores", String.valueOf(trackStat.cpuCores));
        behavor.addExtParam("processor", String.valueOf(trackStat.processor));
        behavor.addExtParam("cpuMaxFreq", String.valueOf(trackStat.cpuMaxFreq));
        behavor.addExtParam("sensorResolution", String.valueOf(trackStat.sensorResolution));
        behavor.addExtParam("sensorRange", String.valueOf(trackStat.sensorRange));
        behavor.addExtParam("cameraMinFps", String.valueOf(trackStat.cameraMinFps));
        behavor.addExtParam("cameraMaxFps", String.valueOf(trackStat.cameraMaxFps));
        behavor.addExtParam("ryuvt", String.valueOf(trackStat.readYuvTime));
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
