/*
 * Starts, cancels and locates pre-downloaded resources for SyncMsgModel entries, using the
 * multimedia file, image and video services found through the launcher's MicroApplicationContext.
 * download sends every resource through the file service with a FileDownloadCallback.
 * startDownload marks the model as downloading and raises downloadingCount, which the callbacks
 * lower when a download ends. Model state lives in each model's localStatus and is saved through
 * ResourcePreDownloader.updateTaskInMemory and updateTaskInSp. cancel and queryCachedPath choose a
 * service by resType.
 */
package com.alipay.android.resourcemanager.predownload;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageOriginalQuery;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.resourcemanager.ResourcePreDownloader;
import com.alipay.android.resourcemanager.model.ResourceConfig;
import com.alipay.android.resourcemanager.model.SyncMsgModel;
import com.alipay.android.resourcemanager.report.BehaviorReporter;
import com.alipay.mobile.common.download.Md5Utils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.io.File;
import java.util.Calendar;

public final class PreDownloader {
    /**
     * The application Context, used for system services, the app's external files directory and
     * updateTaskInSp.
     */
    public Context multimediaImageService;
    public MultimediaImageService imageService;
    public MultimediaVideoService videoService;
    private MultimediaFileService fileService;
    /**
     * Count of downloads in flight: raised in startDownload and lowered by the download callbacks
     * on finish or error.
     */
    public int downloadingCount = 0;
    
    /**
     * Any of the three services may come back null. cancel, download and queryCachedPath check
     * for that.
     */
    PreDownloader() {
        // Each service is looked up once, at construction, by its interface name.
        MicroApplicationContext microApplicationContext =
                LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        multimediaImageService = microApplicationContext.getApplicationContext();
        
        fileService =
                (MultimediaFileService) microApplicationContext
                        .findServiceByInterface(MultimediaFileService.class.getName());
        imageService =
                (MultimediaImageService) microApplicationContext
                        .findServiceByInterface(MultimediaImageService.class.getName());
        videoService =
                (MultimediaVideoService) microApplicationContext
                        .findServiceByInterface(MultimediaVideoService.class.getName());
    }
    
    /**
     * get save path for large file
     */
    public final String resolveSavePath(String downloadUrl) {
        File saveFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // prefer the configured large file save path
        if (!TextUtils.isEmpty(ResourceConfig.LARGE_FILE_SAVE_PATH)) {
            saveFolder = new File(ResourceConfig.LARGE_FILE_SAVE_PATH);
            if (!saveFolder.exists()) {
                saveFolder.mkdirs();
            }
        }
        
        // Covers both a configured folder that could not be created and a missing Downloads
        // folder; the app's external files subfolder "resource" is used instead.
        if (!saveFolder.exists()) {
            saveFolder = multimediaImageService.getExternalFilesDir("resource");
        }
        
        LoggerFactory.getTraceLogger().info("ResourcePreDownloader",
                "resource save path:" + saveFolder.getAbsolutePath());
        // The file name is the whole downloadUrl with each '/' turned into '-', so "res/a/b.zip"
        // becomes "res-a-b.zip" inside saveFolder. Because a given URL maps to the same name each
        // time, queryCachedPath can re-derive the path.
        File file = new File(saveFolder, downloadUrl.replace('/', '-'));
        return file.getAbsolutePath();
    }
    
    public final void cancel(SyncMsgModel model) {
        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "cancel download: " + model);
        // Without a task id there is nothing to cancel, and isDownloading is left as it was. An
        // empty task id, stored when the file service returned no task, still passes this check.
        if (model == null || model.resType == null || model.localStatus.multimediaTaskId == null) {
            return;
        }
        
        String resType = model.resType;
        // Cleared before the service call, so the model reads as idle even when the matching
        // service is null.
        model.localStatus.isDownloading = false;
        // resType matching ignores case, and anything other than img or video is treated as a file
        // download.
        if (resType.equalsIgnoreCase("img")) {
            if (imageService != null) {
                imageService.cancelLoad(model.localStatus.multimediaTaskId);
            }
        } else if (resType.equalsIgnoreCase("video")) {
            if (videoService != null) {
                videoService.cancelDownload(model.localStatus.multimediaTaskId);
            }
        } else {
            if (fileService != null) {
                fileService.cancelLoad(model.localStatus.multimediaTaskId);
            }
        }
    }
    
    public final void download(SyncMsgModel model) {
        if (model == null) {
            return;
        }
        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader",
                "load file " + model.downloadUrl);
        // Without a file service the download is only reported, with code "8018", and the model is
        // not marked as downloading.
        if (fileService == null) {
            BehaviorReporter.reportException("exception",
                    "8018", "multimediaFileService is null");
        } else {
            APFileReq req = new APFileReq();
            req.setCloudId(model.downloadUrl);
            req.setHttps(ResourceConfig.NEED_HTTPS);
            req.setMd5(model.md5);
            req.setPriority(1);
            req.businessId = "FRW.PREDL";
            // purgeTime must be a decimal long string; Long.parseLong throws NumberFormatException
            // otherwise, before startDownload runs.
            req.setExpiredTime(Long.parseLong(model.purgeTime));
            req.setEncrypt(model.encrypt);
            
            // Large resources get an explicit save path, recorded in localStatus and persisted
            // before the download starts. This lets queryCachedPath find the file later, even
            // outside the multimedia cache.
            if (model.large) {
                String savePath = resolveSavePath(model.downloadUrl);
                req.setSavePath(savePath);
                // update localstatus savePath info
                model.localStatus.savePath = savePath;
                ResourcePreDownloader.updateTaskInMemory(model.downloadUrl, model);
                ResourcePreDownloader.updateTaskInSp(multimediaImageService, model.downloadUrl,
                        model);
            }
            
            FileDownloadCallback fileCallback = new FileDownloadCallback(PreDownloader.this, model);
            // startDownload runs before downLoad, so isDownloading and downloadingCount are set
            // before any callback could lower the count.
            startDownload(model);
            APMultimediaTaskModel resultModel = fileService.downLoad(req, fileCallback,
                    "FRW.PREDL");
            // The task id is stored only after downLoad returns and is not persisted here; an
            // empty string is stored when no task model comes back.
            model.localStatus.multimediaTaskId = resultModel != null ? resultModel.getTaskId() : "";
        }
    }
    
    public final void startDownload(SyncMsgModel model) {
        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader",
                "start download " + model.resType + " id = " + model.downloadUrl);
        model.localStatus.isDownloading = true;
        ResourcePreDownloader.updateTaskInMemory(model.downloadUrl, model);
        downloadingCount++;
    }
    
    /**
     * Shared failure bookkeeping for ImageDownloadCallback, with the same steps as the error paths
     * of the file and video callbacks. It logs, adjusts retry counters, clears isDownloading,
     * saves to memory and via updateTaskInSp, then reports "exception" with the code as text.
     */
    final void onDownloadFailed(SyncMsgModel model, int errCode) {
        LoggerFactory.getTraceLogger().debug(
                "ResourcePreDownloader",
                "download error " + model.resType + " id = " + model.downloadUrl + " errCode = "
                        + errCode);
        // errors other than code 5 and cancellation count as a retry
        if (errCode != 5 && errCode != APImageRetMsg.RETCODE.CANCEL.value) {
            model.localStatus.errorRetryTimes++;
            model.localStatus.totalErrorRetryTimes++;
            model.localStatus.errorRetryDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }
        model.localStatus.isDownloading = false;
        ResourcePreDownloader.updateTaskInMemory(model.downloadUrl, model);
        ResourcePreDownloader.updateTaskInSp(multimediaImageService, model.downloadUrl, model);
        BehaviorReporter.reportEnd("exception", model, String.valueOf(errCode));
    }
    
    /**
     * remove the cached file of a stopped task from the multimedia cache
     */
    public final void removeCache(SyncMsgModel model) {
        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "remove cache: " + model);
        // A null model or a missing file service makes this a no-op, and the cache entry is keyed
        // by downloadUrl whatever the resType.
        if (model == null || fileService == null) {
            return;
        }
        fileService.deleteFileCache(model.downloadUrl);
    }
    
    /**
     * query cached file path
     */
    public final String queryCachedPath(SyncMsgModel model) {
        String path = null;
        if (model == null) {
            return path;
        }
        // resType must be non-null here, unlike in cancel, since equalsIgnoreCase is called on it.
        if (model.resType.equalsIgnoreCase("img")) {
            APImageOriginalQuery query = new APImageOriginalQuery(model.downloadUrl);
            query.businessId = "FRW.PREDL";
            APImageQueryResult result = imageService != null ? imageService.queryImageFor(query) : null;
            if (result != null && result.success) {
                return result.path;
            }
        } else if (model.resType.equalsIgnoreCase("video")) {
            if (videoService != null && videoService.isVideoAvailable(model.downloadUrl)) {
                return videoService.getVideoPathById(model.downloadUrl);
            }
        } else {
            APFileQueryResult queryResult = null;
            if (fileService != null) {
                // Encrypted resources are looked up in the encrypted cache, matching the encrypt
                // flag sent in download.
                queryResult = model.encrypt ? fileService.queryEncryptCacheFile(model.downloadUrl)
                        : fileService.queryCacheFile(model.downloadUrl);
            }
            if (queryResult != null && queryResult.success) {
                return queryResult.path;
            }
        }
        
        // not in the multimedia cache, try the recorded or derived save path
        if (model.localStatus.savePath != null && new File(model.localStatus.savePath).exists()) {
            // A recorded savePath is returned whenever that file exists, without an MD5 check.
            return model.localStatus.savePath;
        } else if (model.large) {
            // With no usable recorded path, the path is re-derived the same way download built it,
            // through the holder's shared instance. It is accepted only if the file's MD5 matches
            // model.md5.
            String savePath = PreDownloaderHolder.getInstance().resolveSavePath(model.downloadUrl);
            if (!TextUtils.isEmpty(savePath)
                    && Md5Utils.checkFileInMd5(model.md5, new File(savePath))) {
                LoggerFactory.getTraceLogger().info(
                        "ResourcePreDownloader",
                        "find saved file:" + model.downloadUrl + ",savePath:" + savePath);
                path = savePath;
            }
        }
        return path;
    }
}
