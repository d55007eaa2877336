/*
 * Receives a batch of resource tasks as a JSON array in PLData, registers the valid new ones with
 * ResourceManager and schedules the download checker. doTypeResource checks its inputs and queues
 * handleSyncData on the TaskScheduleService. handleSyncData first reloads stored tasks so earlier
 * ones count as existing, then filters each element through parseSyncData and adds the new ones to
 * memory and preferences. It ends by calling doTasks, which after a configured delay starts
 * ResourceCheckStarter in its sync mode. A repeat sync of a known URL never replaces the task
 * already in memory.
 */
package com.alipay.android.resourcemanager;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.android.resourcemanager.check.ResourceCheckStarter;
import com.alipay.android.resourcemanager.download.ResourceDownload;
import com.alipay.android.resourcemanager.log.LoggerUtils;
import com.alipay.android.resourcemanager.model.ResourceConfig;
import com.alipay.android.resourcemanager.model.SyncMsgModel;
import com.alipay.mobile.base.config.model.PLData;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 资源预下载数据同步和任务下载入口。 功能包括：
 * 1、解析数据
 * 2、持久化数据，增加任务到队列
 * 3、启动下载任务
 */
public class ResourceSyncHandler {

    /**
     * 执行队列中的任务下载
     */
    private static void doTasks(TaskScheduleService service) {
        // The count includes tasks loaded from preferences, so the checker is scheduled even when
        // this sync added nothing new.
        if (ResourceManager.getTaskInMemSize() == 0) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "ResourceSyncHandler no task no need doTasks");
            return;
        }

        // The syncing flag is set at once, before the delayed checker gets to run.
        ResourceCheckStarter.setSyncing(true);
        final int delayTime = ResourceConfig.getDownloadDelay();
        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "ResourceSyncHandler delayTime = " + delayTime);
        // The delay from ResourceConfig.getDownloadDelay() is taken as milliseconds.
        service.schedule(new Runnable() {
            @Override
            public void run() {
                // The checker runs as from a sync.
                ResourceCheckStarter.getInstance(ResourceCheckStarter.FROM_SYNC).start();
            }
        }, "ResourceSyncHandler_doTasks", delayTime, TimeUnit.MILLISECONDS);
    }

    /**
     * 获取同步数据
     */
    public static void doTypeResource(final Context context, final PLData plData) {
        // The lock covers only the input checks and scheduling; parsing and registration run later
        // on the scheduler thread, outside it.
        synchronized (ResourceSyncHandler.class) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "-------receive sync-------");
            final MicroApplicationContext microApplicationContext;
            // A null PLData or an empty data string ends here with report 8001 and nothing
            // scheduled.
            if (plData != null && !TextUtils.isEmpty(plData.data)) {
                microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            } else {
                LoggerFactory.getTraceLogger().error("ResourcePreDownloader", "plData is NULL");
                LoggerUtils.reportException("SyncGetDataError", "8001", "");
                return;
            }

            if (microApplicationContext == null) {
                LoggerFactory.getTraceLogger().error("ResourcePreDownloader", "MicroApplicationContext is NULL");
                LoggerUtils.reportException("SyncGetDataError", "8018", "MicroApplicationContext is NULL");
                return;
            }

            final TaskScheduleService service = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
            if (service == null) {
                LoggerFactory.getTraceLogger().error("ResourcePreDownloader", "TaskScheduleService is NULL");
                LoggerUtils.reportException("SyncGetDataError", "8018", "TaskScheduleService is NULL");
                return;
            }

            // A zero delay queues the work right away on the scheduler instead of running it on
            // the calling thread.
            service.schedule(new Runnable() {
                @Override
                public void run() {
                    handleSyncData(microApplicationContext, plData, service);
                }
            }, "ResourceSyncHandler_Handle", 0L, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 处理同步的数据
     */
    static void handleSyncData(MicroApplicationContext microApplicationContext, PLData plData, TaskScheduleService service) {
        JSONArray json = null;
        try {
            // A malformed array is reported as 8004 with the raw data and leaves json null, so the
            // check below also reports 8002; an empty array reports only 8002.
            json = JSONArray.parseArray(plData.data);
        } catch (Exception e) {
            //上报同步数据解析失败信息
            LoggerUtils.reportException("SyncGetDataError", "8004", plData.data);
            LoggerFactory.getTraceLogger().warn("ResourcePreDownloader", "parsearrayerror|" + plData.data);
        }

        if (json == null || json.size() == 0) {
            LoggerUtils.reportException("SyncGetDataError", "8002", "");
            return;
        }

        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "receive sync tasks num = " + json.size());

        //重新加载存于SP中的任务消息
        ResourceManager.loadTaskFromSpToMem(microApplicationContext.getApplicationContext());
        List<SyncMsgModel> taskList = new ArrayList<>();
        for (int i = 0; i < json.size(); i++) {
            SyncMsgModel syncMsgModel = parseSyncData(json, i);
            if (syncMsgModel != null) {
                boolean isInMem;

                //数据检查完整性没有问题，检查是否有指定任务存在，如果指定任务存在，缓存就不需要进行任务更新
                isInMem = ResourceManager.isTaskExistInMemAndAddIfAbsent(syncMsgModel.downloadUrl, syncMsgModel);
                boolean isInLocal = ResourceDownload.g().isAlreadyInLocal(syncMsgModel);

                //任务之前不存在，则缓存更新
                if (!isInMem) {
                    if (!isInLocal) {
                        // Only new tasks not yet on the device go to reportBegin; a new task
                        // already found locally is persisted as downloaded but not reported.
                        taskList.add(syncMsgModel);
                        //本地不存在，标记未下载
                        syncMsgModel.localStatus.hasDownload = false;
                    } else {
                        //标记如果本地已存在，则为已下载
                        syncMsgModel.localStatus.hasDownload = true;
                    }

                    ResourceManager.addTaskInSp(microApplicationContext.getApplicationContext(), syncMsgModel);
                }
                LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "sync task " + syncMsgModel.downloadUrl + " exists isInMem " + isInMem + " isInLocal " + isInLocal);
            }
        }

        LoggerUtils.reportBegin(taskList);
        doTasks(service);

        // Sent whenever any task is in memory, including ones loaded from preferences.
        if (ResourceManager.getTaskMap().size() != 0) {
            //上报当前网络概况
            LoggerUtils.reportNonWifi(microApplicationContext.getApplicationContext());
        }
    }

    /**
     * Returns null when an element cannot be parsed, lacks downloadUrl, expireTime or resType, or
     * has already expired, each case with its own report code.
     */
    @Nullable
    private static SyncMsgModel parseSyncData(JSONArray json, int i) {
        SyncMsgModel syncMsgModel;
        // A parse failure here drops only this element; the rest of the batch is still handled.
        try {
            syncMsgModel = JSON.parseObject(json.getString(i), SyncMsgModel.class);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("ResourcePreDownloader", "parseobjecterror|" + e);
            return null;
        }
        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "get sync " + syncMsgModel);
        if (syncMsgModel == null) {
            return null;
        }

        //数据完整性检查
        if (TextUtils.isEmpty(syncMsgModel.downloadUrl)) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "downloadUrl is null");
            LoggerUtils.reportException("SyncGetDataError", "8019", "downloadUrl is null");
            return null;
        }

        if (TextUtils.isEmpty(syncMsgModel.expireTime)) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "expireTime is null");
            LoggerUtils.reportException("SyncGetDataError", "8020", "expireTime is null");
            return null;
        }

        if (TextUtils.isEmpty(syncMsgModel.resType)) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "resType is null");
            LoggerUtils.reportException("SyncGetDataError", "8021", "resType is null");
            return null;
        }

        // An empty md5 is reported as 8022, but the task is still kept.
        if (TextUtils.isEmpty(syncMsgModel.md5)) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "md5 is null");
            LoggerUtils.reportException("SyncGetDataError", "8022", "md5 is null");
        }

        if (TextUtils.isEmpty(syncMsgModel.business)) {
            syncMsgModel.business = "0";
        }

        // With this default, a task without netType waits in downloadTasks for the level that
        // "wifi" maps to.
        if (TextUtils.isEmpty(syncMsgModel.netType)) {
            syncMsgModel.netType = "wifi";
        }

        // Any local status sent in the payload is overwritten, so each parsed task starts not
        // downloading, with zero counters and day 0.
        syncMsgModel.localStatus.hasDownload = false;
        syncMsgModel.localStatus.multimediaTaskId = "0";
        syncMsgModel.localStatus.isDownloading = false;
        syncMsgModel.localStatus.errorRetryTimes = 0;
        syncMsgModel.localStatus.errorRetryDay = 0;
        syncMsgModel.localStatus.extraRetryTimes = 0;
        syncMsgModel.localStatus.extraRetryDay = 0;

        try {
            //判断定时文件是否过期
            long expireTime = Long.parseLong(syncMsgModel.expireTime);
            long curSysTime = System.currentTimeMillis();
            if (expireTime <= curSysTime) {
                LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "expire file " + syncMsgModel.downloadUrl);
                LoggerUtils.reportException("SyncGetDataError", "8015", syncMsgModel.downloadUrl);
                syncMsgModel = null;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "format error");
            LoggerUtils.reportException("SyncGetDataError", "8005", e.toString());
            syncMsgModel = null;
        }
        return syncMsgModel;
    }
}
