/*
 * Listens for connectivity-change broadcasts and, at most once every 10 seconds per process,
 * schedules a background task that reads the current network level. When that level is below 5,
 * the task walks the task map shared through ResourceManager. It cancels every task whose required
 * network level is higher than the current one. Each cancellation goes to the image, video or file
 * multimedia service, chosen by the task's resource type.
 */
package com.alipay.android.resourcemanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.resourcemanager.ResourceManager;
import com.alipay.android.resourcemanager.Util;
import com.alipay.android.resourcemanager.log.LoggerUtils;
import com.alipay.android.resourcemanager.model.SyncMsgModel;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class NetStatusReceiver extends BroadcastReceiver {
    /**
     * 上次本receiver执行处理的系统时间
     */
    private static long oldTime = 0;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Only connectivity-change broadcasts are processed; any other action returns before the
        // timestamp is read or changed.
        if (!intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            return;
        }
        long newTime = System.currentTimeMillis();
        //若上次运行已超过10s
        if (newTime - oldTime >= 10000) {
            // The timestamp is stored before scheduling, so a failed lookup or schedule still
            // blocks further runs for 10 seconds. For example, broadcasts at 0 s and 9 s run once,
            // and a third at 10 s runs again.
            oldTime = newTime;
            try {
                // The work is handed to the task scheduler with no delay instead of running on the
                // broadcast thread. Any exception from the lookup or the schedule call is reported
                // under code 8017.
                final TaskScheduleService taskService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(
                    TaskScheduleService.class.getName());
                taskService.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // The network level is read when the task runs, not when the broadcast
                        // arrived.
                        final int env = Util.getNetEnvironment();
                        //网络环境等级低于5时取消不满足网络要求的任务
                        if (env < 5) {
                            handleLeaveWifi(context, env);
                        }
                    }
                }, "network_change_process", 0, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                LoggerUtils.reportException("exception", "8017",
                    "cancel task fail:" + e.toString());
            }
        }
    }

    /**
     * 用户离开WIFI，取消未执行或执行中的任务
     */
    final void handleLeaveWifi(Context context, final int env) {
        // Called from the scheduled task with the level it read. Tasks are cancelled in the
        // multimedia services but stay in the map; only their isDownloading flag is cleared.
        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "handleLeaveWifi");

        ConcurrentHashMap taskMap = ResourceManager.getTaskMap();
        // A null or empty map means nothing is pending, so the method returns before any service
        // lookup.
        if (taskMap == null || taskMap.size() == 0) {
            return;
        }
        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "handleLeaveWifi ready to cancel task");
        // A ConcurrentHashMap iterator does not throw if other threads add or remove tasks during
        // this loop.
        Iterator<Map.Entry<String, SyncMsgModel>> iter = taskMap.entrySet().iterator();
        Map.Entry<String, SyncMsgModel> entry;
        while (iter.hasNext()) {
            entry = iter.next();

            SyncMsgModel msg = entry.getValue();
            String taskId = msg.multimediaTaskId;
            String type = msg.resType;

            // A task is dropped only if it needs a higher level than the current one. For example,
            // with env 3, a task whose netType maps to level 5 is cancelled, while one that maps
            // to 2 keeps running.
            if (env < Util.getNetLevel(context, msg.netType)) {
                // The flag is cleared even when the service or task id is missing and no cancel
                // call is made.
                msg.isDownloading = false;
                //如果是图片则从MultimediaImageService移除
                if (type.equalsIgnoreCase("img")){
                    MultimediaImageService imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(MultimediaImageService.class.getName());
                    if (imageService != null && taskId != null) {
                        imageService.cancelLoad(taskId);
                    }
                }
                //视频从MultimediaVideoService移除
                else if(type.equalsIgnoreCase("shortvideo")||type.equalsIgnoreCase("video")){
                    MultimediaVideoService videoService = (MultimediaVideoService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(MultimediaVideoService.class.getName());
                    if (videoService != null && taskId != null) {
                        videoService.cancelDownload(taskId);
                    }
                }
                //其他从MultimediaFileService移除
                else {
                    MultimediaFileService fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(MultimediaFileService.class.getName());
                    if (fileService != null && taskId != null) {
                        fileService.cancelLoad(taskId);
                    }
                }
            }

        }

    }

}
