/*
 * Manages AR resources on external storage. A process-wide singleton sets up a root folder that
 * holds extract, unpack and recModel subfolders. It starts cloud downloads through the multimedia
 * file service and trims those folders by count. startDownload records each request in requestMap
 * by cloudId and answers from disk at once when a usable copy already exists. Otherwise it hands
 * the download to the file service with one shared callback, and can also schedule a timeout
 * check. Progress, failure, ready and timeout notices are posted as tasks to a main-looper
 * handler, so they run on the UI thread.
 */
package com.alipay.mobile.scan.arplatform.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.falcon.arplatform.FalconARKitRecManager;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilesdk.storage.file.ZExternalFile;
import com.alipay.android.phone.mobilesdk.storage.utils.FileUtils;
import com.alipay.mobile.common.helper.ZipHelper;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import pb.ParBundle;

public class ARResourceCenter {

    private static final String lock = "lock";

    /**
     * Created lazily under the class monitor in getInstance. destroy clears it, so the next
     * getInstance builds a new instance and runs init again.
     */
    private static ARResourceCenter sInstance = null;

    /**
     * Bound to the main looper in init. The notify methods post to it and drop the notice once
     * destroy has set it to null.
     */
    Handler handler;

    public static final String TAG = "ARResourceCenter";

    /**
     * Model-file cap that checkAndTrimDirSize uses when the recognizer reports no positive model
     * limit.
     */
    public static final int    MAX_MODEL_COUNT        = 100;
    /**
     * Cap on top-level entries kept in the extract folder by checkAndTrimDirSize.
     */
    public static final int    MAX_RESOURCE_COUNT     = 50;
    /**
     * Selects the recModel folder. Here files are counted one level down, inside each subfolder.
     */
    private static final int   TRIM_SIZE_TYPE_MODEL   = 0;
    /**
     * Selects the extract folder. Here top-level entries are counted, and each deletion also
     * removes the unpack entry with the same name.
     */
    private static final int   TRIM_SIZE_TYPE_RES     = 1;

    public static final String ARPLATFORM_ASSETS_DIRECTORY_NAME = "arplatform";
    public static final String FALCON_ASSETS_DIRECTORY_NAME = "falconassets";

    public static final String PREVIEW_DIR_NAME = "preview";
    public static final String REC_MODEL_DIR_NAME = "recModel";
    public static final String EXTRACT_DIR_NAME   = "extract";
    public static final String UNPACK_DIR_NAME = "unpack";

    public static final String MEGA_DIR_NAME ="mega";

    /**
     * Absolute paths under rootDirPath, set by init. They stay null if init throws before reaching
     * them.
     */
    private String extractDirPath;
    private String recModelDirPath;
    private String unpackDirPath;
    private String rootDirPath;
    /**
     * Set when init throws or checkInitError finds a missing service or folder. The path builders
     * and startDownload then refuse work.
     */
    private boolean initFailed = false;

    /**
     * The single callback object passed to every fileService.downLoad call in startDownload.
     */
    private APFileDownCallback callback = new DownloadCallback2(this);

    /**
     * Maps cloudId to the latest request given to startDownload, so a repeated cloudId replaces
     * the earlier request. Every init call creates a new map, even when init fails.
     */
    @SuppressWarnings("rawtypes")
    Map requestMap;

    MultimediaFileService fileService;

    /**
     * Private, so instances come only from getInstance. Runs init in normal, non-preview mode.
     */
    private ARResourceCenter() {
        init(false);
    }

    /**
     * Returns req.extractDir when it is set, else extractDirPath joined with cloudId, and never
     * checks the disk. For example, cloudId "abc" with no extractDir gives <extractDirPath>/abc.
     * Returns null when init failed, req is null or cloudId is null.
     */
    final String buildExtractResourcePath(ARResDownloadReq req) {
        String path = null;
        if (!initFailed && req != null && req.cloudId != null) {
            if (!TextUtils.isEmpty(req.extractDir)) {
                path = req.extractDir;
            } else {
                String cloudId = req.cloudId;
                path = new File(extractDirPath, cloudId).getAbsolutePath();
            }
        }
        return path;
    }

    /**
     * Gathers the candidate entries of the chosen folder. When there are more than the limit,
     * sorts them with FileModifiedComparator and deletes the surplus from the front of that order.
     * Returns early for an unknown type, an empty path, a missing folder or no entries passing
     * ModelDirFilter.
     */
    final void checkAndTrimDirSize(final int trimSizeType) {
        final long start  = System.currentTimeMillis();
        Logger.d(TAG, "checkAndTrimDirSize trimSizeType:" + trimSizeType);
        if (trimSizeType != TRIM_SIZE_TYPE_MODEL && trimSizeType != TRIM_SIZE_TYPE_RES) {
            return;
        }
        String searchPath = null;
        Logger.d(TAG, "recModelDirPath:" + recModelDirPath);
        Logger.d(TAG, "extractDirPath:" + extractDirPath);
        Logger.d(TAG, "unpackPath:" + unpackDirPath);
        if (trimSizeType == TRIM_SIZE_TYPE_MODEL) {
            searchPath = recModelDirPath;
        } else {
            searchPath = extractDirPath;
        }
        if (searchPath == null || TextUtils.isEmpty(searchPath)) {
            return;
        }
        File dir = new File(searchPath);
        if (dir.exists()) {
            File[] files = dir.listFiles(new ModelDirFilter(this, trimSizeType));
            if (files == null || files.length <= 0) {
                return;
            }
            // Queried for both types but used only for models. A recognizer value of 0 or less
            // falls back to 100, and resources always use 50.
            int maxCount = FalconArRecognitionInstance.getInstance().supportMaxModelNum();
            if (trimSizeType == TRIM_SIZE_TYPE_MODEL) {
                maxCount = maxCount > 0 ? maxCount : MAX_MODEL_COUNT;
            } else {
                maxCount = MAX_RESOURCE_COUNT;
            }
            Logger.d(TAG, "maxCount:" + maxCount);
            List<File> tmpFileList = new ArrayList();
            // For models the top-level entries are subfolders, so the files inside them are
            // counted. Top-level entries that are not directories add nothing.
            if (trimSizeType == TRIM_SIZE_TYPE_MODEL) {
                File[] tmpFiles = null;
                for (File tmpDir : files) {
                    if (tmpDir.isDirectory()) {
                        tmpFiles = tmpDir.listFiles();
                        if (tmpFiles != null && tmpFiles.length > 0) {
                            Collections.addAll(tmpFileList, tmpFiles);
                        }
                    }
                }
            } else {
                tmpFileList.addAll(Arrays.asList(files));
            }
            // Nothing is deleted at or under the limit. For example, 120 model files with a limit
            // of 100 give toBeDeletedNum 20, removing the first 20 in sorted order.
            if (tmpFileList.size() <= maxCount) {
                return;
            }
            Collections.sort(tmpFileList, new FileModifiedComparator(this));
            int toBeDeletedNum = tmpFileList.size() - maxCount;
            Logger.d(TAG, "checkAndTrimDirSize toBeDeletedNum:" + toBeDeletedNum);
            FalconArRecognitionInstance.getInstance();
            // Deletions hold the recognizer's algoLock, so they never overlap code that holds that
            // same lock.
            synchronized (FalconARKitRecManager.algoLock) {
                for (int i = 0; i < toBeDeletedNum; i++) {
                    File toBeDeletedFile = tmpFileList.get(i);
                    Logger.d(TAG, "delete file:" + toBeDeletedFile.getAbsolutePath());
                    String cloudId = toBeDeletedFile.getName();
                    // Models go through deleteFileAndRemoveDir. For resources, both the extract
                    // entry and its unpack counterpart of the same name are removed.
                    if (trimSizeType == TRIM_SIZE_TYPE_MODEL) {
                        FileUtil.deleteFileAndRemoveDir(toBeDeletedFile);
                    } else {
                        FileUtil.deleteFile(toBeDeletedFile);
                        FileUtil.deleteFile(new File(unpackDirPath, cloudId));
                    }
                }
            }
            Logger.e(TAG, "checkAndTrimDirSize timecost:" + (System.currentTimeMillis() - start));
        }
    }

    /**
     * True when the file service is missing, any of the four paths is null, or any of the three
     * working folders is absent after init's mkdirs calls. The root itself is only checked for
     * null.
     */
    private boolean checkInitError() {
        return (this.fileService == null || this.rootDirPath == null || this.extractDirPath == null
            || this.unpackDirPath == null || this.recModelDirPath == null
            || !new File(this.recModelDirPath).exists() || !new File(this.extractDirPath).exists()
            || !new File(this.unpackDirPath).exists()) ? true : false;
    }

    /**
     * Makes the destination's parent folders first, then copies through FileUtils. Success means
     * only that the destination exists afterwards. Throws FileNotFoundException when the source
     * cannot be opened.
     */
    static boolean copyFile(String srcFilePath, String destFilePath) throws FileNotFoundException {
        File destFile = new File(destFilePath);
        if (destFile.getParentFile() != null) {
            destFile.getParentFile().mkdirs();
        }
        FileUtils.copyFile(new BufferedInputStream(new FileInputStream(srcFilePath)), destFile);
        boolean success = destFile.exists();
        Logger.d(TAG, "Copy file, success is " + success);
        return success;
    }

    /**
     * Picks the path the same way as buildExtractResourcePath but returns it only if it is usable
     * on disk. Unzipped requests need a non-empty folder, while others need the file or folder to
     * exist. A null result makes startDownload fetch the resource.
     */
    final String getExtractResourcePath(ARResDownloadReq req) {
        String path = null;
        if (!initFailed && req != null && req.cloudId != null) {
            String extractFileOrDir;
            if (TextUtils.isEmpty(req.extractDir)) {
                extractFileOrDir = new File(this.extractDirPath, req.cloudId).getAbsolutePath();
            } else {
                extractFileOrDir = req.extractDir;
            }
            if (req.unzipOnDownload) {
                if (!FileUtil.isEmptyDir(extractFileOrDir)) {
                    path = extractFileOrDir;
                }
            } else if (new File(extractFileOrDir).exists()) {
                path = extractFileOrDir;
            }
        }
        return path;
    }

    public static ARResourceCenter getInstance() {
        ARResourceCenter aRResourceCenter;
        synchronized (ARResourceCenter.class) {
            if (sInstance == null) {
                sInstance = new ARResourceCenter();
            }
            aRResourceCenter = sInstance;
        }
        return aRResourceCenter;
    }

    /**
     * Resolves the file service and builds the root as a package-named folder under external
     * storage. In preview mode the root is a preview subfolder that is deleted first, so each
     * preview session starts empty. Any throw sets initFailed but still runs checkInitError below.
     */
    private void init(boolean isPreview) {
        this.handler = new Handler(Looper.getMainLooper());
        try {
            MicroApplicationContext context =
                LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            this.fileService =
                (MultimediaFileService) context
                    .getExtServiceByInterface(MultimediaFileService.class.getName());

            String packageName =
                LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .getApplicationContext().getPackageName();

            File root =
                new File(Environment.getExternalStorageDirectory(), "alipay" + File.separator
                                                                    + packageName + File.separator
                                                                    + "arplatform");
            if (isPreview) {
                this.rootDirPath =
                    new File(root.getAbsolutePath(), PREVIEW_DIR_NAME).getAbsolutePath();
                FileUtil.deleteFile(new File(this.rootDirPath));
            } else {
                this.rootDirPath = root.getAbsolutePath();
            }
            this.extractDirPath =
                new File(this.rootDirPath, EXTRACT_DIR_NAME).getAbsolutePath();
            this.unpackDirPath = new File(this.rootDirPath, UNPACK_DIR_NAME).getAbsolutePath();
            this.recModelDirPath =
                new File(this.rootDirPath, REC_MODEL_DIR_NAME).getAbsolutePath();
            File unpackDir = new File(this.unpackDirPath);
            File extractDir = new File(this.extractDirPath);
            File recModelDir =
                new File(this.recModelDirPath);
            // The .nomedia marker goes in the base root, even in preview mode, so Android media
            // scanners skip the whole tree.
            File noMedia = new File(root, ".nomedia");
            if (!unpackDir.exists()) {
                unpackDir.mkdirs();
            }
            if (!extractDir.exists()) {
                extractDir.mkdirs();
            }
            if (!recModelDir.exists()) {
                recModelDir.mkdirs();
            }
            if (!noMedia.exists()) {
                noMedia.createNewFile();
            }
        } catch (Throwable e) {
            this.initFailed = true;
            Logger.e(TAG, "init error", e);
        }
        // Even without an exception, a folder that mkdirs could not create marks init as failed.
        if (checkInitError()) {
            Logger.d(TAG, "init failed!");
            this.initFailed = true;
        }
        this.requestMap = new ConcurrentHashMap();
    }

    /**
     * True only for an existing file whose direct parent is named recModel. For example,
     * .../recModel/abc/model.bin has parent "abc", so the result is false.
     */
    static boolean isModelFile(String filePath) {
        boolean z = false;
        File file = new File(filePath);
        if (file.exists() && file.getParentFile() != null) {
            z = REC_MODEL_DIR_NAME.equals(file.getParentFile().getName());
        }
        return z;
    }

    /**
     * This and the three notify methods below post a task to the main thread. After destroy they
     * do nothing, because the handler is null.
     */
    final void notifyResourceDownloading(String cloudId, double progress) {
        if (this.handler != null) {
            this.handler.post(new DownloadingNotifyTask(this, cloudId, progress));
        }
    }

    final void notifyResourceFailure(String cloudId, String errorCode, Object... args) {
        if (this.handler != null) {
            this.handler.post(new FailureNotifyTask(this, cloudId, errorCode, args));
        }
    }

    final void notifyResourceReady(String cloudId, String filePath, boolean fromCache) {
        if (this.handler != null) {
            this.handler.post(new ReadyNotifyTask(this, cloudId, filePath, fromCache));
        }
    }

    final void notifyResourceTimeout(String cloudId) {
        if (this.handler != null) {
            this.handler.post(new TimeoutNotifyTask(this, cloudId));
        }
    }

    /**
     * Runs a TimeoutChecker for this cloudId once, after timeout milliseconds, through the
     * framework's TaskScheduleService.
     */
    private void scheduleTimeoutChecker(String cloudId, int timeout) {
        AlipayApplication alipayApplication = AlipayApplication.getInstance();
        TimeoutChecker timeoutChecker = new TimeoutChecker(this, cloudId);
        ((TaskScheduleService) alipayApplication.getMicroApplicationContext()
            .findServiceByInterface(TaskScheduleService.class.getName()))
            .schedule(timeoutChecker, "ARResourceTimeoutChecker", (long) timeout,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Empties dstPath first, then unzips into it with a trailing separator. Success needs the zip
     * helper to return true and the folder to be non-empty. On failure the folder is emptied again
     * so no partial extraction remains.
     */
    static boolean unzip(InputStream in, String dstPath) {
        boolean z = false;
        FileUtil.deleteDir(new File(dstPath), false);
        if (ZipHelper.unZip(in, dstPath + File.separator) && !FileUtil.isEmptyDir(dstPath)) {
            Logger.d(TAG, "Unzip success");
            z = true;
        } else {
            File rmDirFile = new File(dstPath);
            Logger.d(TAG, "Unzip failed, delete extract dir " + dstPath);
            FileUtil.deleteDir(rmDirFile, false);
        }
        return z;
    }

    /**
     * Returns unpackDirPath joined with cloudId, without checking the disk. Returns null when init
     * failed or cloudId is null.
     */
    public String buildParResourceUnpackPath(String cloudId) {
        String path = null;
        if (!(this.initFailed || cloudId == null)) {
            path = new File(this.unpackDirPath, cloudId).getAbsolutePath();
        }
        return path;
    }

    /**
     * Returns recModelDirPath joined with cloudId, without checking the disk. Returns null when
     * init failed or cloudId is null.
     */
    public String buildRecModelExtractPath(String cloudId) {
        String path = null;
        if (!(this.initFailed || cloudId == null)) {
            path = new File(this.recModelDirPath, cloudId).getAbsolutePath();
        }
        return path;
    }

    /**
     * Removes two older storage locations if they exist: the falconassets folder reached through
     * ZExternalFile, and a hidden folder under external storage.
     */
    public void cleanUpLegacyResources() {
        Logger.d(TAG, "cleanUpLegacyResources");
        ZExternalFile legacyDirPath =
            new ZExternalFile(
                AlipayApplication.getInstance().getApplicationContext(),
                "com.alipay.mobile.scan.arplatform", "falconassets");
        if (legacyDirPath.exists()) {
            FileUtil.deleteDir(legacyDirPath, true);
        }
        File legacyDirPath2 = new File(Environment.getExternalStorageDirectory(), "alipay"
                                                                                  + File.separator
                                                                                  + ".com.alipay.mobile.scan.arplatform");
        if (legacyDirPath2.exists()) {
            FileUtil.deleteDir(legacyDirPath2, true);
        }
    }

    /**
     * Drops the file service's cache entry and both local copies, extract and unpack. Entries
     * under recModel are left alone.
     */
    public void deleteParResource(String cloudId) {
        if (!this.initFailed && cloudId != null && this.fileService != null) {
            Logger.d(TAG, "deleteParResource: cloudId=" + cloudId);
            this.fileService.deleteFileCache(cloudId);
            FileUtil.deleteFile(new File(this.extractDirPath, cloudId));
            FileUtil.deleteFile(new File(this.unpackDirPath, cloudId));
        }
    }

    /**
     * Clears pending requests, silences the notify methods and clears the singleton, so the next
     * getInstance runs init again.
     */
    public void destroy() {
        Logger.d(TAG, "destroy()");
        this.requestMap.clear();
        this.handler = null;
        sInstance = null;
    }

    /**
     * Creates the mega subfolder on demand. It checks only that recModelDirPath is set, not
     * initFailed.
     */
    public String getBaseMegaRecModelPath() {
        if (this.recModelDirPath == null) {
            return null;
        }
        File file = new File(this.recModelDirPath, MEGA_DIR_NAME);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public String getBaseRecModelPath() {
        return this.recModelDirPath;
    }

    public String getExtractDirPath() {
        return this.extractDirPath;
    }

    public String getRootDirPath() {
        return this.rootDirPath;
    }

    /**
     * getExtractResourcePath already applies this emptiness or existence test, so a non-null path
     * almost always yields true. Returns false when init failed or req is null.
     */
    public boolean isDataExist(ARResDownloadReq req) {
        boolean exist = false;
        if (!this.initFailed && req != null) {
            String path = getExtractResourcePath(req);
            if (path != null) {
                if (req.unzipOnDownload) {
                    if (!FileUtil.isEmptyDir(path)) {
                        exist = true;
                    }
                } else {
                    exist = new File(path).exists();
                }
            }
        }
        return exist;
    }

    /**
     * True when the file service has a cached copy, or a plain non-unzipped copy exists at
     * extract/resId. Uses fileService without checking initFailed.
     */
    public boolean isRouteResDownloaded(String resId) {
        ARResDownloadReq resReq =
            new ARResDownloadReq.Builder().cloudId(resId).unzipOnDownload(false).build();
        if (!this.fileService.queryCacheFile(resId).success && !isDataExist(resReq)) {
            return false;
        }
        return true;
    }

    /**
     * Repoints every path to the preview subtree, wiping it, and replaces the handler and
     * requestMap.
     */
    public void reInitWithPreviewMode() {
        Logger.d(TAG, "reInitWithPreviewMode()");
        init(true);
    }

    /**
     * Returns the file service task id. Returns null when the request is rejected, answered from
     * disk, or the service returns no task.
     */
    public String startDownload(ARResDownloadReq req) {
        String taskId = null;
        Logger.d(TAG, "startDownload: req=" + req);
        if (req == null || TextUtils.isEmpty(req.cloudId) || this.initFailed) {
            Logger.d(TAG, "startDownload: invalid params.");
            if (!(req == null || req.callback == null)) {
                // Rejected requests get INIT_ERROR through their own callback, called directly on
                // the caller's thread rather than posted. They are never added to requestMap.
                req.callback.resourceFailure(req.cloudId, "INIT_ERROR");
            }
        } else {
            // Recorded for every accepted request, including those answered from disk.
            this.requestMap.put(req.cloudId, req);
            String cloudId = req.cloudId;
            String extractPath = getExtractResourcePath(req);
            if (extractPath != null) {
                Logger.d(TAG, "Resource(" + cloudId + ") already downloaded.");
                // Served from disk, so no timeout is scheduled and no download starts.
                notifyResourceReady(cloudId, extractPath, true);
            } else {
                // The timeout is scheduled only for a positive value, and before the download
                // begins.
                if (req.timeout > 0) {
                    scheduleTimeoutChecker(cloudId, req.timeout);
                }
                APFileReq fileReq = new APFileReq();
                fileReq.setCloudId(cloudId);
                fileReq.setMd5(req.md5);
                if (this.fileService != null) {
                    Logger.d(TAG, "start download.");
                    APMultimediaTaskModel taskModel = this.fileService.downLoad(fileReq, this.callback, "arplatform");
                    if (taskModel != null) {
                        taskId = taskModel.getTaskId();
                    }
                } else {
                    Logger.d(TAG, "fileService == null");
                    // Unlike the rejection path above, this failure is posted through the handler.
                    notifyResourceFailure(cloudId, "INIT_ERROR");
                }
            }
        }
        return taskId;
    }

    /**
     * Queues a ParUnpackTask on BackgroundExecutor and returns at once. The task receives the
     * callback.
     */
    public void unpackParBundle(String parResourceId, String srcParBundlePath,
                                String extractPath, ARResourceCenter.ParUnpackCallback callback) {
        BackgroundExecutor.execute(new ParUnpackTask(this, srcParBundlePath, parResourceId, callback, extractPath));
    }

    /**
     * Listener carried on a download request. startDownload calls resourceFailure on it directly
     * for rejected requests.
     */
    public interface ARResourceCallback {
        void resourceDownloading(double d);

        void resourceFailure(String str, String str2, Object... objArr);

        void resourceReady(String str, boolean z);

        void resourceTimeout();
    }

    /**
     * Given to ParUnpackTask by unpackParBundle.
     */
    public interface ParUnpackCallback {
        void onParUnpacked(boolean z, ParBundle parBundle, String str);
    }
}
