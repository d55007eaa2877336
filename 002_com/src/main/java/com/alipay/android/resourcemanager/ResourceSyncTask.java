/*
 * Handles one long-link sync message for the resource pre-downloader. run parses the message into
 * MessageData entries and hands each payload to parseSyncData, which decodes an operation plus a
 * list of SyncMsgModel tasks. Each task is filtered through isValidSyncModel, then added to or
 * removed from ResourcePreDownloader's memory map, its SharedPreferences copy and
 * PreDownloaderHolder's cache. The start and stop lists collected along the way are reported, the
 * message is acknowledged, and, if any tasks remain, a ResourceCheckTask2 is scheduled and a first
 * non-Wi-Fi sync is reported once.
 */
package com.alipay.android.resourcemanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.android.resourcemanager.check.ResourceCheckStarter;
import com.alipay.android.resourcemanager.model.ResourceConfig;
import com.alipay.android.resourcemanager.model.ResourceTaskModel;
import com.alipay.android.resourcemanager.model.SyncMsgModel;
import com.alipay.android.resourcemanager.predownload.PreDownloaderHolder;
import com.alipay.android.resourcemanager.report.BehaviorReporter;
import com.alipay.mobile.base.config.model.MessageData;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ResourceSyncTask implements Runnable {

    private static final String TAG = "ResourcePreDownloader";

    private final Context context;
    private final SyncMessage syncMessage;
    private final TaskScheduleService taskScheduler;
    private final LongLinkSyncService longLinkSyncService;

    /**
     * The context comes from the application singleton rather than the caller, so the task can be
     * built wherever a SyncMessage arrives.
     */
    public ResourceSyncTask(SyncMessage message, TaskScheduleService scheduler, LongLinkSyncService syncService){
        context = AlipayApplication.getInstance().getApplicationContext();
        syncMessage = message;
        taskScheduler = scheduler;
        longLinkSyncService = syncService;
    }

    @Override
    public final void run() {
        List<MessageData> dataList = null;
        // A malformed msgData is only logged; dataList stays null and falls through to the 8000
        // report below.
        try {
            dataList = JSON.parseArray(syncMessage.msgData, MessageData.class);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        if (dataList != null && !dataList.isEmpty()) {
            List<SyncMsgModel> startModelList = new ArrayList<>();
            List<SyncMsgModel> stopModelList = new ArrayList<>();
            for (final MessageData data : dataList) {
                // An empty payload is reported as 8001 and skipped, so one bad entry does not stop
                // the others.
                if (data.pl != null && !TextUtils.isEmpty(data.pl)) {
                    try {
                        // Each payload is parsed on its own and its exceptions are caught here.
                        // Start and stop models from all payloads build up in the same two lists.
                        parseSyncData(data.pl, startModelList, stopModelList);
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error(TAG, e);
                    }
                }else{
                    LoggerFactory.getTraceLogger().error(TAG, "plData is NULL");
                    BehaviorReporter.reportException("SyncGetDataError", "8001", "");
                }
            }

            // Both lists are reported even when empty, for example when every model failed
            // validation.
            BehaviorReporter.reportBegin(startModelList, stopModelList);
        } else {
            LoggerFactory.getTraceLogger().error(TAG, "msgData is empty");
            BehaviorReporter.reportException("SyncGetDataError", "8000", "");
        }

        // The message is acknowledged after parsing whether or not parsing succeeded, so a bad
        // message is not handled as unacknowledged.
        longLinkSyncService.reportMsgReceived(syncMessage);

        // Tasks are reloaded from SharedPreferences before counting, so tasks saved by earlier
        // syncs also trigger scheduling even if this message added none.
        ResourcePreDownloader.loadTasksFromSp(context);
        if (ResourcePreDownloader.taskCount() != 0) {
            // update checker syncing status
            ResourceCheckStarter.setSyncing(true);

            // do tasks
            int delayTime = 0;
            // Only active users get the configured download delay; everyone else has the check
            // scheduled immediately with delay 0.
            if (ResourcePreDownloader.isActiveUser(context)) {
                delayTime = ResourceConfig.getDownloadDelay();
            }
            LoggerFactory.getTraceLogger().debug(TAG, "ResourceSyncHandler delayTime = " + delayTime);
            taskScheduler.schedule(new ResourceCheckTask2(this), "ResourceSyncHandler_doTasks", delayTime, TimeUnit.MILLISECONDS);
            // Any code other than 5 counts as non-Wi-Fi, including the invalid-Wi-Fi code 1 and
            // the fallback 2 used when there is no network.
            if (NetworkUtils2.getNetworkType() != 5) {
                SharedPreferences preferences = context.getSharedPreferences("respredownloader_wifi", Context.MODE_PRIVATE);
                // "is_wifi" defaults to true, so the first non-Wi-Fi sync writes false and logs
                // one behavior event. Later syncs skip the event unless something sets the flag
                // back to true.
                if (preferences != null && preferences.getBoolean("is_wifi", true)) {
                    preferences.edit().putBoolean("is_wifi", false).apply();
                    Behavor behavor = new Behavor();
                    behavor.setUserCaseID("ResourcePreDownloader_NetType");
                    behavor.setSeedID("ResourcePreDownloader_NetType");
                    behavor.setBehaviourPro("ResourcePreDownloader");
                    behavor.setParam1("non_wifi");
                    LoggerFactory.getBehavorLogger().event(null, behavor);
                    LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "reportNonWifi");
                }
            }
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "ResourceSyncHandler no task no need doTasks");
        }
    }

    /**
     * parse sync data
     * validate downloadUrl&expireTime
     * convert json to SyncMsgModel
     */
    private void parseSyncData(String syncData, List<SyncMsgModel> startModelList, List<SyncMsgModel> stopModelList) {
        LoggerFactory.getTraceLogger().debug(TAG, "===parseSyncData: " + syncData);
        // A payload that parses to null is reported as 8004. A parse exception propagates to run's
        // catch instead and is only logged.
        ResourceTaskModel models = JSON.parseObject(syncData,ResourceTaskModel.class);
        if(models == null){
            BehaviorReporter.reportException("SyncGetDataError", "8004", syncData);
            return;
        }
        // A missing operation is reported with the same code 8001 as an empty payload.
        if (models.operation == null || TextUtils.isEmpty(models.operation)) {
            BehaviorReporter.reportException("SyncGetDataError", "8001", syncData);
            return;
        }
        List<SyncMsgModel> syncMsgModelList = null;
        try {
            // A failed parse of data is logged, and the null list is then reported as 8002
            // together with an empty list.
            syncMsgModelList = JSONArray.parseArray(models.data,SyncMsgModel.class);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        if (syncMsgModelList == null || syncMsgModelList.isEmpty()) {// parse syncData fail
            BehaviorReporter.reportException("SyncGetDataError", "8002", "");
            return;
        }

        // Loading persisted tasks first lets putTaskIfAbsent and getTask below see tasks stored by
        // earlier syncs.
        ResourcePreDownloader.loadTasksFromSp(context);

        for (SyncMsgModel syncMsgModel : syncMsgModelList) {
            // isValidSyncModel also fills defaults and, for start, resets localStatus, so it has
            // to run before the model is stored. Operations other than start and stop pass through
            // full validation and then match neither branch, so nothing is stored.
            if (!isValidSyncModel(models.operation, syncMsgModel)) {
                continue;
            }
            if ("start".equals(models.operation)) {
                // The true branch treats the URL as already known. It copies the stored task's
                // localStatus over the one just reset by validation, so download progress and
                // retry counters are kept while the remaining fields are replaced.
                boolean isInMem = ResourcePreDownloader.putTaskIfAbsent(syncMsgModel.downloadUrl, syncMsgModel);
                boolean isInLocal = PreDownloaderHolder.getInstance().queryCachedPath(syncMsgModel) != null;
                if(isInMem){
                    // keep the local status of the task already known
                    syncMsgModel.localStatus = ResourcePreDownloader.getTask(syncMsgModel.downloadUrl).localStatus;
                    ResourcePreDownloader.updateTaskInMemory(syncMsgModel.downloadUrl, syncMsgModel);
                    ResourcePreDownloader.updateTaskInSp(context, syncMsgModel.downloadUrl, syncMsgModel);
                }else{
                    // A file already in PreDownloaderHolder's cache is saved as downloaded and
                    // left out of startModelList. Only tasks that still need downloading are
                    // reported as begun.
                    if(isInLocal){
                        syncMsgModel.localStatus.hasDownload = true;
                    }else{
                        startModelList.add(syncMsgModel);
                        syncMsgModel.localStatus.hasDownload = false;
                    }
                    ResourcePreDownloader.saveTaskToSp(context, syncMsgModel);
                }
                LoggerFactory.getTraceLogger().debug(TAG, "sync task " + syncMsgModel.downloadUrl + " isInMem " + isInMem + " isInLocal " + isInLocal);

            } else if ("stop".equals(models.operation)) {
                SyncMsgModel syncPreDownloadTask = ResourcePreDownloader.getTask(syncMsgModel.downloadUrl);
                // The stored task's own large flag and savePath decide the first deletion. The
                // incoming model's large flag decides the second, which deletes the path
                // PreDownloaderHolder resolves from the URL. Both delete results are ignored.
                if (syncPreDownloadTask != null && syncPreDownloadTask.large) {
                    if(syncPreDownloadTask.large && !TextUtils.isEmpty(syncPreDownloadTask.localStatus.savePath)){
                        // 1.清理本任务target下载文件
                        LoggerFactory.getTraceLogger().info(TAG,"delete exist cached large file:"+syncPreDownloadTask.localStatus.savePath);
                        new File(syncPreDownloadTask.localStatus.savePath).delete();
                    }

                }
                if(syncMsgModel.large){
                    // 2.清理任务target缓存的下载文件
                    String cachedPath = PreDownloaderHolder.getInstance().resolveSavePath(syncMsgModel.downloadUrl);
                    if(!TextUtils.isEmpty(cachedPath)){
                        File cachedLargeFile = new File(cachedPath);
                        if(cachedLargeFile.exists()){
                            LoggerFactory.getTraceLogger().info(TAG,"delete cached large file:"+cachedPath);
                            cachedLargeFile.delete();
                        }
                    }
                }

                // The task is removed from SharedPreferences, memory and the holder cache, and
                // added to stopModelList, even when no task with that URL was known.
                ResourcePreDownloader.removeTaskFromSp(context, syncMsgModel.downloadUrl);
                ResourcePreDownloader.removeTaskFromMemory(syncMsgModel.downloadUrl);
                PreDownloaderHolder.getInstance().removeCache(syncMsgModel);

                stopModelList.add(syncMsgModel);
            }
        }
    }

    /**
     * validate downloadUrl&expireTime
     */
    private static boolean isValidSyncModel(String operation, SyncMsgModel syncMsgModel) {
        // A null model is rejected. Stop needs only a non-empty downloadUrl and leaves localStatus
        // untouched. Start requires downloadUrl, expireTime, resType, and also purgeTime when
        // large. A missing md5 is reported as 8022 but does not reject the model.
        LoggerFactory.getTraceLogger().debug(TAG, "operation:" + operation + ",syncMsgModel:" + syncMsgModel);
        if (syncMsgModel != null) {
            // invalid downloadUrl
            if ("stop".equals(operation)) {
                if (TextUtils.isEmpty(syncMsgModel.downloadUrl)) {
                    LoggerFactory.getTraceLogger().debug(TAG, "downloadUrl is null");
                    BehaviorReporter.reportException("SyncGetDataError", "8019", "downloadUrl is null");
                } else {
                    return true;
                }
            } else {
                if (TextUtils.isEmpty(syncMsgModel.downloadUrl)) {
                    LoggerFactory.getTraceLogger().debug(TAG, "downloadUrl is null");
                    BehaviorReporter.reportException("SyncGetDataError", "8019", "downloadUrl is null");
                } else if (TextUtils.isEmpty(syncMsgModel.expireTime)) {
                    LoggerFactory.getTraceLogger().debug(TAG, "expireTime is null");
                    BehaviorReporter.reportException("SyncGetDataError", "8020", "expireTime is null");
                } else if (syncMsgModel.large && TextUtils.isEmpty(syncMsgModel.purgeTime)) {
                    LoggerFactory.getTraceLogger().debug(TAG, "purgeTime is null");
                    BehaviorReporter.reportException("SyncGetDataError", "8017", "purgeTime is null");
                } else if (TextUtils.isEmpty(syncMsgModel.resType)) {
                    LoggerFactory.getTraceLogger().debug(TAG, "resType is null");
                    BehaviorReporter.reportException("SyncGetDataError", "8021", "resType is null");
                } else {
                    if (TextUtils.isEmpty(syncMsgModel.md5)) {
                        LoggerFactory.getTraceLogger().debug(TAG, "md5 is null");
                        BehaviorReporter.reportException("SyncGetDataError", "8022", "md5 is null");
                    }
                    // format data
                    if (TextUtils.isEmpty(syncMsgModel.business)) {
                        // Defaults are filled in place on the model the caller keeps: business "0"
                        // and netType "wifi".
                        syncMsgModel.business = "0";
                    }
                    if (TextUtils.isEmpty(syncMsgModel.netType)) {
                        syncMsgModel.netType = "wifi";
                    }
                    // reset&init local status
                    syncMsgModel.localStatus.hasDownload = false;
                    syncMsgModel.localStatus.multimediaTaskId = "0";
                    syncMsgModel.localStatus.isDownloading = false;
                    syncMsgModel.localStatus.errorRetryTimes = 0;
                    syncMsgModel.localStatus.errorRetryDay = 0;
                    syncMsgModel.localStatus.extraRetryTimes = 0;
                    syncMsgModel.localStatus.extraRetryDay = 0;
                    syncMsgModel.localStatus.totalErrorRetryTimes = 0;
                    syncMsgModel.localStatus.savePath = "";
                    try {
                        // expireTime and purgeTime are parsed as numbers and compared with
                        // System.currentTimeMillis(). An expireTime not after now is rejected with
                        // 8015, and non-numeric text throws and is reported as 8005. For a large
                        // file, expire 2000 with purge 1500 is rejected with 8014, while purge
                        // 2000 or later passes.
                        long expireTimeLong = Long.parseLong(syncMsgModel.expireTime);
                        if(expireTimeLong <= System.currentTimeMillis()){// expireTime <= now
                            LoggerFactory.getTraceLogger().debug(TAG, "expire file " + syncMsgModel.downloadUrl);
                            BehaviorReporter.reportException("SyncGetDataError", "8015", syncMsgModel.downloadUrl);
                            return false;
                        }
                        // 判断大文件purgeTime与expireTIme的关系，无效则过滤
                        if(syncMsgModel.large){
                            long purgeTime = Long.parseLong(syncMsgModel.purgeTime);
                            if(purgeTime < expireTimeLong){// purge time < expire time
                                LoggerFactory.getTraceLogger().debug(TAG, "invalid purgeTime file " + syncMsgModel.downloadUrl);
                                BehaviorReporter.reportException("SyncGetDataError", "8014", syncMsgModel.downloadUrl);
                                return false;
                            }
                        }
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().debug(TAG, "format error");
                        BehaviorReporter.reportException("SyncGetDataError", "8005", e.toString());
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

}
