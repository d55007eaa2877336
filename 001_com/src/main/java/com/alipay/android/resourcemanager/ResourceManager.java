/*
 * Keeps pending resource download tasks in a static in-memory map keyed by task id, which is the
 * download URL when added from sync handling. It mirrors each task as a JSON string in the
 * "resources" SharedPreferences file under that same id. Tasks are loaded from preferences once;
 * after that, callers add, update or remove them through paired memory and preference methods,
 * which they must call separately to keep both stores in step. downloadTasks walks the map under a
 * class lock, drops expired tasks from both stores, applies network and daily retry limits, and
 * hands each remaining task to ResourceDownload.
 */
package com.alipay.android.resourcemanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.android.resourcemanager.download.ResourceDownload;
import com.alipay.android.resourcemanager.log.LoggerUtils;
import com.alipay.android.resourcemanager.model.ResourceConfig;
import com.alipay.android.resourcemanager.model.SyncMsgModel;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceManager {
    /**
     * Set once preferences have been read, even when they held no entries, so later calls skip the
     * reload for the life of the process; a null preferences object leaves it false so a later
     * call tries again.
     */
    private static boolean hasLoadTaskFromSpToMem = false;
    /**
     * A ConcurrentHashMap lets downloadTasks remove entries while iterating, and lets putIfAbsent
     * check and insert in one step.
     */
    private static ConcurrentHashMap<String, SyncMsgModel> taskMap = new ConcurrentHashMap<>();

    /**
     * 添加任务信息到缓存
     */
    public static void addTaskInMem(String aid, SyncMsgModel syncMsgModel) {
        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "taskMap.add(" + aid + ")");
        taskMap.put(aid, syncMsgModel);
    }

    /**
     * 添加任务信息持久化
     */
    public static void addTaskInSp(Context context, SyncMsgModel syncMsgModel) {
        if (syncMsgModel == null || context == null) {
            return;
        }

        try {
            SharedPreferences sp = context.getSharedPreferences("resources", Context.MODE_PRIVATE);
            if (sp == null) {
                return;
            }
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "addTaskInSp " + syncMsgModel.downloadUrl);
            // Stored under downloadUrl rather than a passed id, so it lines up with updateTaskInSp
            // and removeTaskFromSp only when callers use the download URL as the id, as
            // handleSyncData does; apply() queues the disk write without waiting for it.
            sp.edit().putString(syncMsgModel.downloadUrl, JSON.toJSONString(syncMsgModel)).apply();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "store task info failed");
            LoggerUtils.reportException("exception", "8008", e.toString());
        }
    }

    /**
     * 执行缓存中的任务
     */
    public static void downloadTasks(Context context) {
        // The lock covers only this scan; the other methods reach taskMap without it and rely on
        // the map's own thread safety.
        synchronized (ResourceManager.class) {//同步，防止多线程同时扫描队列中的任务
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "downloadTasks modelMap size = " + taskMap.size());

            for (Map.Entry<String, SyncMsgModel> modelEntry : taskMap.entrySet()) {
                String aid = modelEntry.getKey();
                SyncMsgModel syncMsgModel = modelEntry.getValue();

                try {
                    // A task already downloading is skipped so the same URL is not fetched twice
                    // at once.
                    if (syncMsgModel.localStatus.isDownloading) {
                        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "isDownloading id = " + syncMsgModel.downloadUrl);
                        continue;
                    }

                    // expireTime holds epoch milliseconds; a non-numeric value throws here, so the
                    // task is reported as 8009 and skipped but stays stored.
                    long expireTime = Long.parseLong(syncMsgModel.expireTime);
                    long curTime = System.currentTimeMillis();
                    if (expireTime <= curTime) {
                        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", aid + ": expireTime = " + expireTime + "| sysTime = " + curTime);
                        // Removing during iteration is allowed because ConcurrentHashMap iterators
                        // never throw ConcurrentModificationException.
                        removeTaskFromSp(context, aid);
                        removeTaskFromMem(aid);
                        continue;
                    }

                    //如果不满足扩展下载，则不需要后续逻辑
                    if (!ResourceDownload.g().checkNeedExtra(syncMsgModel)) {
                        continue;
                    }

                    // Network types are ordered integers: a task runs only when the current type
                    // is at least the level its netType names.
                    int environment = NetworkUtils2.getNetworkType();
                    int netLevel = NetworkUtils2.getNetworkTypeByName(syncMsgModel.netType);
                    if (environment < netLevel) {
                        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", aid + ": getNetEnvironment = " + environment
                                + "  getNetLevel = " + netLevel);
                        continue;
                    }

                    // Only the day of month is compared. Tasks built by parseSyncData start with
                    // errorRetryDay 0, which no day equals, so their first pass resets the count,
                    // stores today (say 14) in both stores and downloads; on a later pass on the
                    // 14th, a task at or above MAX_ERROR_RETRY_TIMES is skipped.
                    Calendar instance = Calendar.getInstance();
                    int day = instance.get(Calendar.DAY_OF_MONTH);
                    if (syncMsgModel.localStatus.errorRetryDay != day) {
                        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "syncMsgModel.errorRetryDay != day id = " + aid);
                        //隔天，则清除错误信息，错误次数
                        syncMsgModel.localStatus.errorRetryTimes = 0;
                        syncMsgModel.localStatus.errorRetryDay = day;
                        ResourceManager.updateTaskInMem(aid, syncMsgModel);
                        ResourceManager.updateTaskInSp(context, aid, syncMsgModel);
                    } else if (syncMsgModel.localStatus.errorRetryTimes >= ResourceConfig.MAX_ERROR_RETRY_TIMES) {
                        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "no need download errorRetryTimes >= max id = " + aid
                                + " errorRetryTimes = " + syncMsgModel.localStatus.errorRetryTimes + " MAX_ERROR_RETRY_TIMES = " + ResourceConfig.MAX_ERROR_RETRY_TIMES
                                + " errorRetryDay = " + syncMsgModel.localStatus.errorRetryDay);
                        continue;
                    }
                } catch (Exception e) {
                    LoggerUtils.reportException("exception", "8009", e.toString());
                    continue;
                }

                // Download errors are caught on their own, with the full stack trace as 8007, so
                // one failing task does not end the scan.
                try {
                    ResourceDownload.g().download(syncMsgModel);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "download error, download : " + aid);
                    LoggerUtils.reportException("exception", "8007", Log.getStackTraceString(e));
                }
            }

            if (taskMap.size() != 0) {
                //上报当前网络概况
                LoggerUtils.reportWifi(context);
            }
        }
    }

    public static int getTaskInMemSize() {
        return taskMap.size();
    }

    /**
     * Returns the live shared map, not a copy, so any change the caller makes alters the task set
     * directly.
     */
    public static ConcurrentHashMap<String, SyncMsgModel> getTaskMap() {
        return taskMap;
    }

    /**
     * 任务是否在缓存中存在
     */
    public static boolean isTaskExistInMem(String aid) {
        return taskMap.containsKey(aid);
    }

    public static boolean isTaskExistInMemAndAddIfAbsent(String aid, SyncMsgModel syncMsgModel) {
        // Returns true when the id was already present; in that case the existing model stays and
        // the passed one is not stored.
        boolean isInMem = taskMap.putIfAbsent(aid, syncMsgModel) != null;
        if (!isInMem) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "taskMap.putIfAbsentToMem(" + aid + ")");
        }
        return isInMem;
    }

    /**
     * 加载持久化任务信息到缓存
     */
    public static void loadTaskFromSpToMem(Context context) {
        if (!hasLoadTaskFromSpToMem) {
            SharedPreferences sp = context.getSharedPreferences("resources", Context.MODE_PRIVATE);
            if (sp == null) {
                return;
            }

            // Every value in the "resources" file is taken to be a JSON string; the cast is
            // unchecked.
            Map<String, String> allTasks = (Map<String, String>) sp.getAll();
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "loadTaskFromSpToMem size = " + (allTasks != null ? allTasks.size() : 0));
            hasLoadTaskFromSpToMem = true;

            if (allTasks == null || allTasks.size() == 0) {
                return;
            }

            for (Map.Entry<String, String> entry : allTasks.entrySet()) {
                String aid = entry.getKey();
                //内存里没有数据的时候，才去从SP中传入
                if (!isTaskExistInMem(aid)) {
                    SyncMsgModel model = JSON.parseObject(entry.getValue(), SyncMsgModel.class);
                    addTaskInMem(aid, model);
                }
            }
        }
    }

    /**
     * 从缓存中清除指定任务信息
     */
    public static void removeTaskFromMem(String aid) {
        if (taskMap.containsKey(aid)) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "taskMap.remove(" + aid + ")");
            taskMap.remove(aid);
        }
    }

    /**
     * 从SharedPreferences中清除指定任务信息
     */
    public static void removeTaskFromSp(Context context, String aid) {
        // Failures here are caught and reported as 8008, the same code addTaskInSp uses.
        try {
            if (TextUtils.isEmpty(aid)) {
                return;
            }

            if (context == null) {
                return;
            }
            SharedPreferences sp = context.getSharedPreferences("resources", Context.MODE_PRIVATE);
            if (sp == null) {
                return;
            }
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "removeTaskFromSp " + aid);
            sp.edit().remove(aid).apply();
        } catch (Exception e) {
            LoggerUtils.reportException("exception", "8008", e.toString());
        }
    }

    /**
     * 更新缓存中的任务信息
     */
    public static void updateTaskInMem(String aid, SyncMsgModel syncMsgModel) {
        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "taskMap.update(" + aid + ")");
        taskMap.put(aid, syncMsgModel);
    }

    /**
     * 更新任务信息持久化
     */
    public static void updateTaskInSp(Context context, String aid, SyncMsgModel syncMsgModel) {
        // Unlike addTaskInSp, there is no try/catch here, so a preference or serialization error
        // reaches the caller; in downloadTasks it is reported as 8009.
        if (syncMsgModel == null || TextUtils.isEmpty(aid) || context == null) {
            return;
        }

        SharedPreferences json = context.getSharedPreferences("resources", Context.MODE_PRIVATE);
        if (json != null) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "updateTaskInSp " + aid);
            String s = JSON.toJSONString(syncMsgModel);
            json.edit().putString(aid, s).apply();
        }
    }
}
