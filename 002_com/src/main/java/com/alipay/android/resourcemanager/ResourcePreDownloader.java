/*
 * Keeps a process-wide table of pre-download tasks in memory and mirrors it as JSON in the
 * "resource_task" shared preferences, keyed by download id. It also decides when each task should
 * start, be cancelled or be dropped. Callers pair each change to memory with the matching
 * preference write or removal, so the two stores stay aligned. downloadPendingTasks walks a
 * priority-sorted snapshot and applies configuration, foreground, network, expiry and daily retry
 * limits before handing each surviving task to the PreDownloader singleton. The bulk scans lock on
 * the class so they never interleave, while single puts and removes rely only on the concurrent
 * map.
 */
package com.alipay.android.resourcemanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoReq;
import com.alipay.android.resourcemanager.predownload.CoverDownloadCallback;
import com.alipay.android.resourcemanager.predownload.ImageDownloadCallback;
import com.alipay.android.resourcemanager.predownload.PreDownloader;
import com.alipay.android.resourcemanager.predownload.PreDownloaderHolder;
import com.alipay.android.resourcemanager.predownload.VideoDownloadCallback;
import com.alipay.android.resourcemanager.model.ResourceConfig;
import com.alipay.android.resourcemanager.model.SyncMsgModel;
import com.alipay.android.resourcemanager.report.BehaviorReporter;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.ActivityHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class ResourcePreDownloader {

    /**
     * Maps download id to SyncMsgModel. It is a raw type, so every read casts. ConcurrentHashMap
     * rejects null keys and values, so a put with either one throws NullPointerException rather
     * than storing it.
     */
    private static ConcurrentHashMap taskMap = new ConcurrentHashMap();

    public static int taskCount(){
        // Counts every task held in memory, including discarded or finished ones that
        // downloadPendingTasks has not yet removed.
        return taskMap.size();
    }

    public static SyncMsgModel getTask(String key){
        // Returns null when no task has that id. The cast assumes that only SyncMsgModel values
        // are ever stored.
        return (SyncMsgModel) taskMap.get(key);
    }

    /**
     * 从SharePreferenceS中读取所有任务
     *
     * @param context
     */
    public static void loadTasksFromSp(Context context) {
        // Shared preferences survive process restarts, so this is how tasks saved by an earlier
        // run return to the in-memory map.
        SharedPreferences sp = context.getSharedPreferences("resource_task", Context.MODE_PRIVATE);
        if (sp == null) {
            return;
        }

        // The store only holds JSON strings written by the save and update methods below, and the
        // unchecked cast to a String map relies on that.
        Map<String, String> result = (Map<String, String>) sp.getAll();
        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "loadTaskFromSpToMem size = " + (result != null ? result.size() : 0));

        if (result == null || result.size() == 0) {
            return;
        }

        for (Map.Entry<String, String> entry : result.entrySet()) {
            String downloadId = entry.getKey();
            // Entries already in memory win over the persisted copy. Calling this after tasks were
            // added or updated in memory therefore does not roll back their newer local status.
            if (!taskMap.containsKey(downloadId)) {
                // A malformed JSON value makes parseObject throw out of this method, and any
                // entries not yet reached in the iteration are then not loaded.
                SyncMsgModel syncMsgModel = JSON.parseObject(entry.getValue(), SyncMsgModel.class);
                LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "taskMap.add(" + downloadId + ")");
                taskMap.put(downloadId, syncMsgModel);
            }
        }
    }

    /**
     * 增加某一个任务到SharePreference中
     *
     * @param context
     * @param syncMsgModel
     */
    public static void saveTaskToSp(Context context, SyncMsgModel syncMsgModel) {
        if (syncMsgModel != null && context != null) {
            try {
                SharedPreferences sp = context.getSharedPreferences("resource_task", Context.MODE_PRIVATE);
                if (sp == null) {
                    return;
                }
                LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "addTaskInSp " + syncMsgModel.downloadUrl);
                // The key is the model's downloadUrl, the same value the rest of the class uses as
                // download id, so saving the same URL again replaces the earlier JSON. apply()
                // writes to disk asynchronously, but reads through the same preferences see the
                // change at once.
                sp.edit().putString(syncMsgModel.downloadUrl, JSON.toJSONString(syncMsgModel)).apply();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "store task info failed");
                // A failure is swallowed after being reported with code 8008, so callers cannot
                // tell whether the task was persisted.
                BehaviorReporter.reportException("exception", "8008", e.toString());
            }
        }
    }

    /**
     * 从SharePreference中移除任务
     *
     * @param context
     * @param downDownloadId
     */
    public static void removeTaskFromSp(Context context, String downDownloadId) {

        try {
            // An empty id or null context is ignored silently. Any exception from the preferences
            // is reported with the same 8008 code used for failed saves.
            if (TextUtils.isEmpty(downDownloadId) || context == null) {
                return;
            }
            SharedPreferences sp = context.getSharedPreferences("resource_task", Context.MODE_PRIVATE);
            if (sp == null) {
                return;
            }
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "removeTaskFromSp " + downDownloadId);
            sp.edit().remove(downDownloadId).apply();
        } catch (Exception e) {
            BehaviorReporter.reportException("exception", "8008", e.toString());
        }

    }

    /**
     * 更新某一任务在SharePreference中
     *
     * @param context
     * @param downDownloadId
     * @param syncMsgModel
     */
    public static void updateTaskInSp(Context context, String downDownloadId, SyncMsgModel syncMsgModel) {
        if (syncMsgModel == null || TextUtils.isEmpty(downDownloadId) || context == null) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences("resource_task", Context.MODE_PRIVATE);
        if (sp == null) {
            return;
        }
        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "updateTaskInSp " + downDownloadId);
        // Unlike saveTaskToSp, the key comes from the caller, who must pass the same id used for
        // the memory map to keep both stores matching.
        sp.edit().putString(downDownloadId, JSON.toJSONString(syncMsgModel)).apply();
    }

    /**
     * 更新任务在内存中
     *
     * @param downDownloadId
     * @param syncMsgModel
     */
    public static void updateTaskInMemory(String downDownloadId, SyncMsgModel syncMsgModel) {
        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "taskMap.update(" + downDownloadId + ")");
        // Overwrites any existing entry unconditionally, unlike putTaskIfAbsent.
        taskMap.put(downDownloadId, syncMsgModel);
    }

    /**
     * 取消所有任务
     */
    public static void cancelAllTasks(){
        // Holding the class lock keeps this loop from running at the same time as a download scan
        // that is starting the same tasks.
        synchronized (ResourcePreDownloader.class) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "cancel all tasks!");
            for (Object obj : taskMap.entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                SyncMsgModel model = (SyncMsgModel) entry.getValue();
                try {
                    // Only tasks flagged as downloading are cancelled, and they stay in memory and
                    // preferences so a later scan can start them again. Errors are caught per
                    // task, so one failure does not stop the rest from being cancelled.
                    if (model.localStatus.isDownloading) {
                        PreDownloaderHolder.getInstance().cancel(model);
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("ResourcePreDownloader", "cancel all tasks exception \n ", e);
                }
            }
        }
    }

    /**
     * 在SharePreferences中记录最后活跃时间
     * @param context
     */
    public static void recordActiveTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("resource_manager_user_active_time", Context.MODE_PRIVATE);
        if (sp == null) {
            return;
        }

        long currTime = System.currentTimeMillis();
        // The time is stored as epoch milliseconds, and isActiveUser compares the current time
        // against it.
        sp.edit().putLong("last_active_time", currTime).apply();
    }

    /**
     * 从内存中移除某一任务
     *
     * @param downloadId
     */
    public static void removeTaskFromMemory(String downloadId) {
        if (taskMap.containsKey(downloadId)) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "taskMap.remove(" + downloadId + ")");
            // A missing id is a no-op; the containsKey check only keeps the log from reporting a
            // removal that did not happen.
            taskMap.remove(downloadId);
        }
    }

    /**
     * 如果之前不存在就增加任务到内存
     *
     * @param downloadId
     * @param syncMsgModel
     * @return true 已经存在  false 不存在
     */
    public static boolean putTaskIfAbsent(String downloadId, SyncMsgModel syncMsgModel) {
        // putIfAbsent is atomic. If two callers race with the same id, exactly one stores its
        // model and the other gets true and its model is not kept. The result is true when an
        // entry already existed and false when this model was added.
        boolean isExist = taskMap.putIfAbsent(downloadId, syncMsgModel) != null;
        if (!isExist)
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "taskMap.putIfAbsentToMem(" + downloadId + ")");

        return isExist;

    }

    /**
     * 统计待下载任务数
     * @return
     */
    public static int countPendingTasks() {
        // The class lock keeps the count from overlapping a download scan that is removing or
        // starting tasks.
        synchronized (ResourcePreDownloader.class) {
            PreDownloader downloader = PreDownloaderHolder.getInstance();
            List<SyncMsgModel> needDownload = new ArrayList<SyncMsgModel>();

            for (Object entry2 : taskMap.entrySet()) {
                Map.Entry entry = (Map.Entry) entry2;
                SyncMsgModel model = (SyncMsgModel) entry.getValue();
                String file;
                //如果本地文件存在，不需要下载
                try {
                    // A task counts as pending when the downloader reports no cached path, either
                    // null or empty. If the lookup throws for a task, the error is logged and the
                    // task is not counted, so the total can be lower than the real number of
                    // uncached tasks.
                    file = downloader.queryCachedPath(model);
                    if (TextUtils.isEmpty(file)) {
                        needDownload.add(model);
                    }
                } catch (Throwable throwable) {
                    LoggerFactory.getTraceLogger().error("ResourcePreDownloader", "check already in local error ", throwable);
                }
            }

            return needDownload.size();
        }
    }

    /**
     * 检查是否是活跃用户用户(2天之内登录)
     * @param context
     * @return
     */
    public static boolean isActiveUser(Context context) {
        SharedPreferences sp = context.getSharedPreferences("resource_manager_user_active_time", Context.MODE_PRIVATE);
        if (sp == null) {
            // Without preferences the user is treated as active, so pre-downloading is not
            // blocked.
            return true;
        }

        long lastActiveTime = sp.getLong("last_active_time", 0);
        // Zero is the getLong default, meaning recordActiveTime has never stored a value, and that
        // case also counts as active.
        if (lastActiveTime == 0) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "last active time is 0, consider to be active users in safe case!");
            return true;
        }

        long currTime = System.currentTimeMillis();
        // Two days is 172,800,000 ms. For example, a last activity 50 hours ago gives 180,000,000
        // ms, which is greater, so the result is false. Exactly 48 hours is not greater and
        // returns true.
        if (currTime - lastActiveTime > TimeUnit.DAYS.toMillis(2)) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "check is not active user,it has been more than two days since last login!");
            return false;
        } else {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "check is active user, the last login time is less than two days!");
            return true;
        }
    }

    /**
     * 取消不满足当前环境的下载任务
     */
    public static void cancelUnsuitableDownloads() {
        synchronized (ResourcePreDownloader.class) {
            // Syncing the config first lets the DOWNLOADER_STOP check below see a switch change
            // made since the last scan.
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "cancelDownload check, size = " + taskMap.size());

            //同步配置
            ResourceConfig.syncConfig();

            //校验所有下载任务
            for (Object obj : taskMap.entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                SyncMsgModel syncMsgModel = (SyncMsgModel) entry.getValue();
                try {
                    // Only running downloads are examined. The checks run in order, and the first
                    // one that matches cancels the task and moves on, so each task is cancelled at
                    // most once per call.
                    if (syncMsgModel.localStatus.isDownloading) {
                        //配置关闭下载
                        if (ResourceConfig.DOWNLOADER_STOP) {
                            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "cancelDownload when download switch is off");
                            PreDownloaderHolder.getInstance().cancel(syncMsgModel);
                            continue;
                        }

                        //后台情况下取消下载
                        if (!syncMsgModel.background && ActivityHelper.isBackgroundRunning()) {
                            // A task whose background flag is false may only run while the app is
                            // in the foreground, so it is cancelled once the app goes to the
                            // background.
                            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "cancelDownload when background running");
                            PreDownloaderHolder.getInstance().cancel(syncMsgModel);
                            continue;
                        }

                        //当前网络状态过低
                        int netEnvironment = NetworkUtils2.getNetworkType();
                        // Network types compare numerically. A task is cancelled when the current
                        // type ranks below the one named by its netType.
                        if (netEnvironment < NetworkUtils2.getNetworkTypeByName(syncMsgModel.netType)) {
                            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "cancelDownload when netEnvironment is " + netEnvironment);
                            PreDownloaderHolder.getInstance().cancel(syncMsgModel);
                            continue;
                        }
                    }
                } catch (Throwable t) {
                    // An exception for one task, for example from a null localStatus, is logged
                    // and the scan continues with the next task.
                    LoggerFactory.getTraceLogger().error("ResourcePreDownloader", t);
                }
            }
        }
    }

    /**
     * 下载所有待下载任务
     * @param context
     */
    public static void downloadPendingTasks(Context context) {
        synchronized (ResourcePreDownloader.class) {
            // The class lock keeps two scans from running at once, so the retry counters and
            // removals of one scan are never interleaved with another's.
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "download check, size = " + taskMap.size());

            //同步配置
            ResourceConfig.syncConfig();

            //配置关闭下载
            if (ResourceConfig.DOWNLOADER_STOP) {
                LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "download switch is off");
                // With the switch off, nothing new starts here. Downloads already running are left
                // for cancelUnsuitableDownloads to stop.
                return;
            }

            // Sorting a copy rather than the live map lets the loop remove tasks from taskMap
            // without disturbing the iteration. Tasks added during the scan wait for the next
            // call.
            List<Map.Entry<String, SyncMsgModel>> priorityList = new ArrayList<>(taskMap.entrySet());

            //排序
            Collections.sort(priorityList, new PriorityComparator());

            //校验所有下载任务
            for (Map.Entry<String, SyncMsgModel> entry : priorityList) {
                String downLoadId = entry.getKey();
                SyncMsgModel syncMsgModel = entry.getValue();
                //特殊异常保护
                if (syncMsgModel == null) {
                    // The entry is removed from both stores so it is not revisited on the next
                    // scan.
                    LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "discard download id = " + downLoadId);
                    removeTaskFromSp(context, downLoadId);
                    removeTaskFromMemory(downLoadId);
                    continue;
                }

                //是否是后台任务,后台情况下不下载后台任务
                if (!syncMsgModel.background && ActivityHelper.isBackgroundRunning()) {
                    // Foreground-only tasks are skipped, not removed, and are tried again on a
                    // later scan while the app is in the foreground.
                    LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "skip download background running");
                    continue;
                }

                //当前网络状态不适合下载
                int netEnvironment = NetworkUtils2.getNetworkType();
                // Uses the same ranking as cancelUnsuitableDownloads: when the current type is
                // below the task's required netType, the task is skipped for now but kept.
                if (netEnvironment < NetworkUtils2.getNetworkTypeByName(syncMsgModel.netType)) {
                    LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "skip download netEnvironment is " + netEnvironment);
                    continue;
                }

                //如果处于非wifi环境，不下载大文件（如视频）
                if (syncMsgModel.large) {
                    //当前网络不是wifi环境
                    if (netEnvironment < 5) {
                        // Large files also need a network type of at least 5, which the log
                        // messages and the Wi-Fi report below treat as Wi-Fi, even when their
                        // netType would allow less.
                        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "skip download large file, when not in wifi ");
                        continue;
                    }
                }

                try {
                    // Tasks that are already running or marked discarded are skipped without being
                    // removed from either store.
                    if (syncMsgModel.localStatus.isDownloading) {
                        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "skip download isDownloading, id = " + syncMsgModel.downloadUrl);
                        continue;
                    }

                    if (syncMsgModel.localStatus.isDiscard) {
                        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "discard download, id = " + syncMsgModel.downloadUrl);
                        continue;
                    }

                    if(TextUtils.isEmpty(syncMsgModel.expireTime)||TextUtils.isEmpty(syncMsgModel.purgeTime)){
                        // The expiry checks below need both times, so a task missing either one is
                        // dropped from both stores instead of being retried.
                        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader",
                                "discard download, id = " + syncMsgModel.downloadUrl + " because of expireTime = " + syncMsgModel.expireTime
                                        + " purgeTime = " + syncMsgModel.purgeTime);
                        removeTaskFromSp(context, downLoadId);
                        removeTaskFromMemory(downLoadId);
                        continue;
                    }

                    //过期的任务删除
                    long expireTime = Long.parseLong(syncMsgModel.expireTime);
                    // Both values are parsed as decimal epoch milliseconds. A non-numeric value
                    // throws NumberFormatException, which the catch below reports as 8009, leaving
                    // the task in place.
                    long purgeTime = Long.parseLong(syncMsgModel.purgeTime);
                    long sysTime = System.currentTimeMillis();
                    // Large files have two deadlines: expireTime limits how long a download may
                    // still start, and purgeTime limits how long a finished file is kept. Example
                    // with expireTime 100 and purgeTime 200: at time 150 a saved file is kept and
                    // an undownloaded task is dropped; at 250 both are dropped and the file is
                    // deleted.
                    if (syncMsgModel.large) {
                        //大文件下载成功后，使用purgeTime作为过期时间
                        String localPath = syncMsgModel.localStatus.savePath;
                        boolean hasDownload = false;
                        // A large download counts as done only when its recorded savePath exists
                        // on disk.
                        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
                            hasDownload = true;
                        }
                        if (hasDownload && purgeTime <= sysTime) {
                            removeTaskFromSp(context, downLoadId);
                            removeTaskFromMemory(downLoadId);

                            // The file is deleted after both store entries are removed, and the
                            // result of delete is not checked.
                            new File(localPath).delete();
                            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", downLoadId + ": large file, purgeTime = " + purgeTime + "| sysTime = " + sysTime);
                            continue;
                        } else {
                            if (!hasDownload && expireTime <= sysTime) {
                                LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", downLoadId + ": large file, expireTime = " + expireTime + "| sysTime = " + sysTime);
                                removeTaskFromSp(context, downLoadId);
                                removeTaskFromMemory(downLoadId);
                                continue;
                            }
                        }

                    } else {
                        // Small files use only expireTime, and once it is reached the task is
                        // dropped from both stores.
                        if (expireTime <= sysTime) {
                            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", downLoadId + ": expireTime = " + expireTime + "| sysTime = " + sysTime);
                            removeTaskFromSp(context, downLoadId);
                            removeTaskFromMemory(downLoadId);
                            continue;
                        }
                    }

                    PreDownloader downloader = PreDownloaderHolder.getInstance();

                    //判断是否需要额外重试一天
                    boolean isExtra = true;
                    // isExtra ends false when no download is needed now. That is the case when the
                    // file is already cached, when a large file was downloaded before, or when a
                    // small re-download has used up its extra attempts for the day.
                    if (syncMsgModel == null) {
                        isExtra = false;
                    } else {
                        //如果本地文件存在，不需要下载
                        String file = downloader.queryCachedPath(syncMsgModel);
                        // Any non-null path, even an empty one, counts as cached here, whereas
                        // countPendingTasks treats an empty path as not cached.
                        if (file != null) {
                            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "already in local. id = " + syncMsgModel.downloadUrl);
                            isExtra = false;
                        } else {
                            // hasDownload with no cached path means the file was fetched before
                            // but is no longer in the cache. Only these re-downloads are limited
                            // by the extra retry counters.
                            if (syncMsgModel.localStatus.hasDownload) {
                                if (syncMsgModel.large) {
                                    //大文件不额外下载
                                    LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "disable extra download large file");
                                    isExtra = false;
                                } else {
                                    //小文件重试额外增加一天
                                    int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                                    // When the day of the month changes, the extra counter is
                                    // reset to 0 and the new day is saved to both stores, and the
                                    // download goes ahead. For example, extraRetryDay 4 and today
                                    // 5 give extraRetryTimes 0. The counter is not raised here.
                                    // Only the day number is compared, so the 5th of one month
                                    // matches the 5th of the next.
                                    if (syncMsgModel.localStatus.extraRetryDay != day) {
                                        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "syncMsgModel.extraRetryDay != day id = 16842960");
                                        syncMsgModel.localStatus.extraRetryTimes = 0;
                                        syncMsgModel.localStatus.extraRetryDay = day;
                                        updateTaskInMemory(syncMsgModel.downloadUrl, syncMsgModel);
                                        updateTaskInSp(downloader.multimediaImageService, syncMsgModel.downloadUrl, syncMsgModel);
                                    } else if (syncMsgModel.localStatus.extraRetryTimes >= ResourceConfig.MAX_EXTRA_RETRY_TIMES) {
                                        // On the same day, reaching MAX_EXTRA_RETRY_TIMES blocks
                                        // further re-downloads until the day number changes.
                                        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader",
                                                "no need download extraRetryTimes >= max id = " + syncMsgModel.downloadUrl + " extraRetryTimes = "
                                                        + syncMsgModel.localStatus.extraRetryTimes + " MAX_EXTRA_RETRY_TIMES = "
                                                        + ResourceConfig.MAX_EXTRA_RETRY_TIMES + " extraRetryDay = " + syncMsgModel.localStatus.extraRetryDay);
                                        isExtra = false;
                                    }
                                }
                            }
                        }
                    }

                    if (!isExtra) {
                        continue;
                    }

                    // Error retries follow the same day-of-month rule. A new day clears
                    // errorRetryTimes and saves the day before any limit is checked, so the first
                    // scan of each day always passes the small-file limit.
                    int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                    //若跨天，重新计时重试次数且可以继续重试下载
                    if (syncMsgModel.localStatus.errorRetryDay != day) {
                        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "syncMsgModel.errorRetryDay != day id = " + downLoadId);
                        syncMsgModel.localStatus.errorRetryTimes = 0;
                        syncMsgModel.localStatus.errorRetryDay = day;
                        updateTaskInMemory(downLoadId, syncMsgModel);
                        updateTaskInSp(context, downLoadId, syncMsgModel);
                    } else {
                        //当天下载失败次数达到上限后不再下载
                        if (!syncMsgModel.large && syncMsgModel.localStatus.errorRetryTimes >= ResourceConfig.MAX_ERROR_RETRY_TIMES) {
                            // Small files stop at MAX_ERROR_RETRY_TIMES per day. The 8024 report
                            // is sent only when the remote retry switch is on, but the skip
                            // happens either way.
                            if (isPreDownloadRetryEnabled()) {
                                BehaviorReporter.reportException("SyncGetDataError", "8024", "retry times reach max limit!");
                            }

                            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader",
                                    "no need download errorRetryTimes >= max id = " + downLoadId + " errorRetryTimes = " + syncMsgModel.localStatus.errorRetryTimes
                                            + " MAX_ERROR_RETRY_TIMES = " + ResourceConfig.MAX_ERROR_RETRY_TIMES + " errorRetryDay = "
                                            + syncMsgModel.localStatus.errorRetryDay);
                            continue;
                        }
                    }

                    //大文件每天重试次数限制
                    if (syncMsgModel.large) {
                        // Large files skip the small-file limit and use their own daily cap plus a
                        // lifetime cap on totalErrorRetryTimes, which nothing here resets. Example
                        // with a daily cap of 3 and a total cap of 10: errorRetryTimes 3 skips the
                        // task until the day changes, and totalErrorRetryTimes 10 skips it on
                        // every later scan.
                        if (syncMsgModel.localStatus.errorRetryTimes >= ResourceConfig.LARGE_FILE_EVERYDAY_RETRY_TIMES) {
                            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader",
                                    "no need download large file errorRetryTimes >= max id = " + downLoadId + " errorRetryTimes = "
                                            + syncMsgModel.localStatus.errorRetryTimes + " LARGE_FILE_EVERYDAY_RETRY_TIMES = "
                                            + ResourceConfig.LARGE_FILE_EVERYDAY_RETRY_TIMES + " errorRetryDay = " + syncMsgModel.localStatus.errorRetryDay);
                            continue;
                        }

                        //大文件累计重试次数限制
                        if (syncMsgModel.localStatus.totalErrorRetryTimes >= ResourceConfig.LARGE_FILE_TOTAL_RETRY_TIMES) {
                            // As with 8024, the 8025 report depends on the remote switch, but the
                            // skip does not.
                            if (isPreDownloadRetryEnabled()) {
                                BehaviorReporter.reportException("SyncGetDataError", "8025", "large file retry times reach max limit!");
                            }

                            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader",
                                    "no need download large file totalErrorRetryTimes >= max id = " + downLoadId + " totalErrorRetryTimes = "
                                            + syncMsgModel.localStatus.totalErrorRetryTimes + " LARGE_FILE_TOTAL_RETRY_TIMES = "
                                            + ResourceConfig.LARGE_FILE_TOTAL_RETRY_TIMES);

                            continue;
                        }
                    }
                } catch (Throwable t) {
                    // Any error in these checks is reported as 8009, and the task is skipped for
                    // this scan without being removed.
                    LoggerFactory.getTraceLogger().error("ResourcePreDownloader", "ResourceManager DownloadRunnable error ", t);
                    BehaviorReporter.reportException("exception", "8009", t.toString());
                    continue;
                }

                PreDownloader downloader = PreDownloaderHolder.getInstance();
                if (syncMsgModel != null) {
                    LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "prepare download: " + syncMsgModel);
                }
                try {
                    String url = syncMsgModel.downloadUrl;
                    String resType = syncMsgModel.resType;
                    if (!TextUtils.isEmpty(resType)&&!TextUtils.isEmpty(url)) {

                        // The check is strictly greater. With MAX_BATCH_DOWNLOAD 3 and 3 downloads
                        // running, one more still starts; only from 4 are tasks skipped until a
                        // later scan.
                        if (downloader.downloadingCount > ResourceConfig.MAX_BATCH_DOWNLOAD) {
                            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader",
                                    "currentDownloadCount > MAX_BATCH_DOWNLOAD currentDownloadCount =  " + downloader.downloadingCount
                                            + " MAX_BATCH_DOWNLOAD = " + ResourceConfig.MAX_BATCH_DOWNLOAD + " id = " + syncMsgModel.downloadUrl);
                            continue;
                        }
                        if (resType.equalsIgnoreCase("img")) {
                            if (syncMsgModel != null) {
                                LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "load image" + syncMsgModel.downloadUrl);
                                if (TextUtils.isEmpty(syncMsgModel.downloadUrl)) {
                                    //inaccessible branch for now
                                    BehaviorReporter.reportException("exception", "8016", "image id is null");

                                    continue;
                                }

                                if (downloader.imageService == null) {
                                    BehaviorReporter.reportException("exception", "8018", "multimediaImageService is null");

                                    continue;
                                }

                                // The image is requested at full size with no cropping, tagged
                                // with business id FRW.PREDL, and given purgeTime as its expiry
                                // time.
                                APImageLoadRequest imaglRequest = new APImageLoadRequest();
                                imaglRequest.path = syncMsgModel.downloadUrl;
                                imaglRequest.setHttps(ResourceConfig.NEED_HTTPS);
                                imaglRequest.setMd5(syncMsgModel.md5);
                                imaglRequest.setPriority(1);
                                //原图
                                imaglRequest.width = Integer.MAX_VALUE;
                                imaglRequest.height = Integer.MAX_VALUE;
                                imaglRequest.cutScaleType = CutScaleType.NONE;
                                imaglRequest.businessId = "FRW.PREDL";
                                imaglRequest.setExpiredTime(Long.parseLong(syncMsgModel.purgeTime));
                                imaglRequest.callback = new ImageDownloadCallback(downloader, syncMsgModel);
                                // startDownload is called before loadImage, so the downloader has
                                // been told about the task before ImageDownloadCallback can fire.
                                // An exception from loadImage is caught below after startDownload
                                // has already run.
                                downloader.startDownload(syncMsgModel);

                                APMultimediaTaskModel taskModel = downloader.imageService.loadImage(imaglRequest, "FRW.PREDL");
                                // A null task model from loadImage stores an empty task id.
                                syncMsgModel.localStatus.multimediaTaskId = taskModel != null ? taskModel.getTaskId() : "";
                            }
                        } else if (resType.equalsIgnoreCase("video")) {

                            if (syncMsgModel != null) {

                                if (TextUtils.isEmpty(syncMsgModel.downloadUrl)) {
                                    //inaccessible branch for now
                                    BehaviorReporter.reportException("exception", "8016", "video id is null");

                                    continue;
                                }

                                LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "load  video " + syncMsgModel.downloadUrl);
                                // Video tasks use the download URL itself as the multimedia task
                                // id, which is stored after both requests are issued.
                                String taskId = syncMsgModel.downloadUrl;

                                if (downloader.videoService == null) {
                                    BehaviorReporter.reportException("exception", "8018", "multimediaVideoService is null");

                                    continue;
                                }
                                // One task sends two requests. This one has forceVideo true,
                                // fetches the video and reports through VideoDownloadCallback; the
                                // second has forceVideo false and fetches the cover through
                                // CoverDownloadCallback. startDownload is called only once for the
                                // pair.
                                APVideoReq req = new APVideoReq();
                                req.setPath(syncMsgModel.downloadUrl);
                                req.setHttps(ResourceConfig.NEED_HTTPS);
                                req.setMd5(syncMsgModel.md5);
                                req.setPriority(1);
                                req.setForceVideo(true);
                                req.setExpiredTime(Long.parseLong(syncMsgModel.purgeTime));
                                req.setVideoDownloadCallback(new VideoDownloadCallback(downloader, syncMsgModel));
                                downloader.startDownload(syncMsgModel);
                                downloader.videoService.loadAlbumVideo(req, null, "FRW.PREDL");

                                //下载视频封面
                                APVideoReq req2 = new APVideoReq();
                                req2.setPath(syncMsgModel.downloadUrl);
                                req2.setHttps(ResourceConfig.NEED_HTTPS);
                                req2.setPriority(1);
                                req2.setForceVideo(false);
                                req2.setExpiredTime(Long.parseLong(syncMsgModel.purgeTime));
                                req2.setImageDownloadCallback(new CoverDownloadCallback(downloader, syncMsgModel));
                                downloader.videoService.loadAlbumVideo(req2, null, "FRW.PREDL");

                                syncMsgModel.localStatus.multimediaTaskId = taskId;
                            }

                        } else if (resType.equalsIgnoreCase("audio")) {
                            if (syncMsgModel != null) {
                                // Audio and file tasks use the downloader's generic download. A
                                // resType matching none of the four names starts nothing and the
                                // task remains for later scans.
                                downloader.download(syncMsgModel);
                            }
                        } else if (resType.equalsIgnoreCase("file")) {
                            if (syncMsgModel != null) {
                                downloader.download(syncMsgModel);
                            }
                        }
                    } else {
                        //inaccessible branch for now
                        if (TextUtils.isEmpty(resType)) {
                            // The outer check needs both resType and url. Here each empty one is
                            // reported separately with code 8016, and the task is left in place.
                            BehaviorReporter.reportException("exception", "8016", "resType is null");

                        }
                        if (TextUtils.isEmpty(url)) {
                            BehaviorReporter.reportException("exception", "8016", "id is null");
                        }
                    }
                } catch (Throwable t) {
                    // 保护分发下载的逻辑
                    LoggerFactory.getTraceLogger().error("ResourcePreDownloader", "load resource failed : ", t);
                    // Dispatch errors are reported as 8023 with the full stack trace, and the loop
                    // continues with the next task.
                    BehaviorReporter.reportException("exception", "8023", Log.getStackTraceString(t));
                }
            }

            //提交wifi打点
            if (taskMap.size() != 0) {
                // The Wi-Fi event is considered only when tasks remain in memory after the scan
                // and the network type is 5.
                int netEnvironment = NetworkUtils2.getNetworkType();
                if (netEnvironment == 5) {
                    SharedPreferences sp = context.getSharedPreferences("respredownloader_wifi", Context.MODE_PRIVATE);
                    if (sp != null) {
                        // A report is sent only when is_wifi is stored as false. The flag is set
                        // to true before reporting, so the event goes out at most once per false
                        // value. A missing key reads as true and sends nothing.
                        boolean hasRecord = sp.getBoolean("is_wifi", true);

                        if (!hasRecord) {
                            sp.edit().putBoolean("is_wifi", true).apply();
                            Behavor behavor = new Behavor();
                            behavor.setUserCaseID("ResourcePreDownloader_NetType");
                            behavor.setSeedID("ResourcePreDownloader_NetType");
                            behavor.setBehaviourPro("ResourcePreDownloader");
                            behavor.setParam1("wifi");

                            LoggerFactory.getBehavorLogger().event(null, behavor);
                            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "reportWifi");
                        }
                    }
                }

            }

        }
    }

    private static boolean isPreDownloadRetryEnabled() {
        // Reads the remote switch "resource_pre_download_retry" from the ConfigService. It gates
        // only the 8024 and 8025 reports, not the retry limits themselves.
        ConfigService configService = ((ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName()));
        String retryEnabled = null;
        if (configService != null) {
            retryEnabled = configService.getConfig("resource_pre_download_retry");
        }

        // The switch is on only for the text "true" in any letter case. A missing service, a
        // missing value or any other text turns it off.
        return !TextUtils.isEmpty(retryEnabled) && "true".equalsIgnoreCase(retryEnabled);
    }
}
