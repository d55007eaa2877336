/*
 * Checks whether resources listed in remote configuration are already in the local multimedia
 * caches, and logs a hit or miss behaviour event for each one. The instance is a lazy singleton
 * obtained through g(). execriseIfNeeded schedules an ExerciseRunnable after a random delay. That
 * runnable first checks a configured time window, then reads a JSON array of resource records. It
 * turns each record into a SyncMsgModel and passes it to doExercies. doExercies queries the image,
 * video or file service and reports the result. The services and config access are looked up once,
 * when the singleton is built, and are reused by every run.
 */
package com.alipay.android.resourcemanager.test;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageOriginalQuery;
import com.alipay.android.resourcemanager.log.LoggerUtils;
import com.alipay.android.resourcemanager.model.SyncMsgModel;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * 线上的演练case
 */
public class OnlineExerciseCase {
    private final static String TAG = "OnlineExerciseCase";

    private final static String BIZ_ONLINE_EXERCISE_ERROR = "OnlineExerciseError";

    /**
     * Used as both the user case ID and the seed ID of every reported event.
     */
    private final static String BIZ_NAME = "ResourcePreDownloader_OnlineExerciseCase";
    /**
     * key
     */
    private static final String DATA_KEY = "ResourcePreDownloader_OnlineExerciseCase";
    /**
     * hit
     */
    private static final String HIT = "success";
    /**
     * miss
     */
    private static final String MISS = "exception";

    /**
     * 获取当前执行的配置key
     */
    public static final String EXERCISE_TIME_KEY = "TestRedConfigTime";

    private MultimediaFileService multimediaFileService;
    private MultimediaImageService multimediaImageService;
    private MultimediaVideoService multimediaVideoService;

    private TaskScheduleService taskService;
    ConfigService configService;

    /**
     * Package-private, so callers get the shared instance through g().
     */
    OnlineExerciseCase() {
        MicroApplicationContext mContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        multimediaFileService = (MultimediaFileService) mContext.findServiceByInterface(MultimediaFileService.class
            .getName());
        multimediaImageService = (MultimediaImageService) mContext.findServiceByInterface(MultimediaImageService.class.getName());
        multimediaVideoService = (MultimediaVideoService) mContext.findServiceByInterface(MultimediaVideoService.class.getName());

        taskService = (TaskScheduleService) mContext.findServiceByInterface(TaskScheduleService.class.getName());
        configService = (ConfigService) mContext.findServiceByInterface(ConfigService.class.getName());
    }

    /**
     * 如果可执行，则执行
     */
    public void execriseIfNeeded() {
        // nextInt(100) yields 0 to 99, so the delay runs from 10000 ms (0) to 109000 ms (99). Each
        // call schedules another run; nothing stops repeated calls from queueing several.
        int runTime = (new Random().nextInt(100) + 10) * 1000;
        //延时10-109秒
        taskService.schedule(new ExerciseRunnable(this), TAG, runTime,
            TimeUnit.MILLISECONDS);
    }

    final boolean canExecrise() {
        // The expected value is "start,end" in epoch seconds. For example, "1000,2000" allows runs
        // only while the current second lies between 1000 and 2000 inclusive. Any parts after the
        // second are ignored.
        String configTime = configService.getConfig(EXERCISE_TIME_KEY);
        if (TextUtils.isEmpty(configTime)) {
            LoggerFactory.getTraceLogger().info("TestRedConfigThread","not config");
            //无配置
            return false;
        }
        String[] timeList = configTime.split(",");
        if (timeList.length < 2) {
            LoggerFactory.getTraceLogger().info("TestRedConfigThread","configTime is error");
            //非法配置
            return false;
        }
        long startTime = 0;
        long endTime = 0;
        try {
            // If either value fails to parse, the error is only logged. The unparsed value stays
            // 0, and the next check rejects it.
            startTime = Long.parseLong(timeList[0]);
            endTime = Long.parseLong(timeList[1]);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().info("TestRedConfigThread","convert time error");
        }

        // 0 serves as the unset marker, so a configured bound of 0 is also rejected.
        if (startTime == 0 || endTime == 0) {
            LoggerFactory.getTraceLogger().info("TestRedConfigThread","startTime or endTime is null");
            return false;
        }

        // Milliseconds are converted to seconds to match the configured bounds; both ends of the
        // range are allowed.
        long curTimeSecond = System.currentTimeMillis() / 1000;
        if (curTimeSecond > endTime || curTimeSecond < startTime) {
            LoggerFactory.getTraceLogger().info("TestRedConfigThread","curTimeSecond is not avaiable");
            //当前时间不合法
            return false;
        }

        return true;
    }

    /**
     * 从配置里拿数据模拟用户行为
     */
    static class ExerciseRunnable implements Runnable {
        /**
         * The singleton, kept so the runnable can reach its config service and its per-resource
         * check.
         */
        final OnlineExerciseCase exerciseCase;

        ExerciseRunnable(OnlineExerciseCase test) {
            this.exerciseCase = test;
        }

        @Override
        public void run() {
            LoggerFactory.getTraceLogger().debug(TAG, "ExerciseRunnable run");
            try {
                // The time window is checked when the delayed task runs, not when it was
                // scheduled.
                if (!exerciseCase.canExecrise()) {
                    return;
                }
                //拿到数据
                String data = exerciseCase.configService.getConfig(DATA_KEY);
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JSONArray models = null;
                try {
                    // On a parse error, the raw config is reported under code 8004 and models
                    // stays null, so the run stops at the next check.
                    models = JSONArray.parseArray(data);
                } catch (Exception e) {
                    LoggerUtils.reportException(BIZ_ONLINE_EXERCISE_ERROR, "8004", data);
                    LoggerFactory.getTraceLogger().warn(TAG, "parsearrayerror|" + data);
                }

                if (models == null || models.size() == 0) {
                    return;
                }
                LoggerFactory.getTraceLogger().debug(TAG, "ExerciseRunnable get config");

                for (int i = 0; i < models.size(); i++) {
                    // Each element is turned back into a JSON string and parsed again as a
                    // SyncMsgModel; elements that yield null are skipped. An exception on one
                    // element ends the loop, and the outer catch logs it.
                    SyncMsgModel msg = JSON.parseObject(models.getString(i),SyncMsgModel.class);
                    if (msg == null) {
                        continue;
                    }
                    exerciseCase.doExercies(msg);
                }

            } catch (Exception e) {
                // Errors are logged and not rethrown, so a bad run does not reach the scheduler.
                LoggerFactory.getTraceLogger().error(TAG,"execriseIfNeeded error " + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Resource types are matched without regard to case. Images are looked up with an
     * original-size query on downloadUrl, and the result's success field is used. Both video types
     * use isVideoAvailable. Every other type checks the file cache.
     */
    final void doExercies(SyncMsgModel msg) {
        if (msg == null) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "doExercies " + msg);

        boolean cacheHit = false;

        if (msg.resType.equalsIgnoreCase("img")) {
            final APImageOriginalQuery query = new APImageOriginalQuery(msg.downloadUrl);
            cacheHit = multimediaImageService.queryImageFor(query).success;
        } else if (msg.resType.equalsIgnoreCase("shortvideo") || msg.resType.equalsIgnoreCase("video")) {
            cacheHit = multimediaVideoService.isVideoAvailable(msg.downloadUrl);
        } else {
            msg.resType.equalsIgnoreCase("audio");
            cacheHit = multimediaFileService.queryCacheFile(msg.downloadUrl).success;
        }

        //使用behavor上报
        if (cacheHit) {
            LoggerFactory.getTraceLogger().debug(TAG, "hit in local id = 16842960");

            // A local hit is reported as "success" and a miss as "exception", through report().
            report(HIT, msg);
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "miss in local. id = 16842960");

            report(MISS, msg);
        }

    }

    /**
     * The holder class is initialized only on first use, so the constructor and its service
     * lookups run once, on the first call to g().
     */
    public static OnlineExerciseCase g() {
        return SingletonHolder.INSTANCE;
    }

    static class SingletonHolder {
        final static OnlineExerciseCase INSTANCE = new OnlineExerciseCase();

        private SingletonHolder() {
        }
    }

    /**
     * 上报用户行为
     */
    private static void report(String behaviour, SyncMsgModel msg) {
        // The event carries a fixed case and seed ID and a fixed behaviour name. Its parameters
        // are the hit or miss value, the download URL and the resource type.
        if (msg == null) {
            return;
        }
        Behavor ex = new Behavor();
        ex.setUserCaseID(BIZ_NAME);
        ex.setSeedID(BIZ_NAME);
        ex.setBehaviourPro("ResourcePreDownloader");
        ex.setParam1(behaviour);
        ex.setParam2(msg.downloadUrl);
        ex.setParam3(msg.resType);
        LoggerFactory.getBehavorLogger().event(null, ex);
    }
}
