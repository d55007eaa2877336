/*
 * Checks, downloads and unpacks cloud AR resource packages into root/extract/cloudId/ under the
 * falconassets directory, reporting outcomes through callback. startDownload fixes unzipFileDir,
 * returns the path at once when that folder has content, and otherwise prepares directories via
 * doCheckResource and starts a download with the shared file service. ResourceDownloadCallback
 * then unpacks the package; both sides synchronize on the same string literal.
 */
package com.alipay.android.phone.arplatform;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.arplatform.util.FileUtil;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilesdk.storage.file.ZExternalFile;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;

public class ARResourceCenter {
    public static final String TAG = "ARResourceCenter";
    public static final String configName = "congfig.cfg";
    public static final String extractDirName = "extract";
    /**
     * Shared by all instances and filled once by the static block; it stays null if the lookup
     * throws, and startDownload then reports failure instead of downloading.
     */
    public static MultimediaFileService fileService = null;
    /**
     * One callback per center; when a download ends it reads callback, md5 and unzipFileDir from
     * this instance.
     */
    APFileDownCallback downloadCallback = new ResourceDownloadCallback(this);
    String md5;
    /**
     * May be null; each report checks it first, so without a callback readiness and failures go
     * unreported.
     */
    public ARResourceCenter$FAlconARResourceCallback callback = null;
    private Context context;
    public String rootDirPath;
    /**
     * Set by startDownload to root/extract/cloudId/; doCheckResource reports failure while it is
     * null, so startDownload must run first.
     */
    public String unzipFileDir;
    private String lastCloudId = null;

    public ARResourceCenter(Context context, ARResourceCenter$FAlconARResourceCallback callback) {
        this.context = context;
        this.callback = callback;
        this.rootDirPath = new ZExternalFile(AlipayApplication.getInstance().getApplicationContext(), ResourceManager.PACKAGE_NAME, ResourceManager.FALCON_ASSETS_DIRECTORY_NAME).getAbsolutePath();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    static {
        try {
            fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName());
        } catch (Throwable th) {
        }
    }

    // 解压目录存在且包含多于一个文件时视为本地数据就绪
    final boolean isLocalDataReady() {
        String filePath = FileUtil.getFilePath(this.context, extractDirName + File.separator);
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        // More than one entry is required, so an extract directory holding only a single cloudId
        // folder still counts as not ready.
        return file.exists() && file.isDirectory() && file.list().length > 1;
    }

    public boolean getLocalDataStatus() {
        return isLocalDataReady();
    }

    public void setCallback(ARResourceCenter$FAlconARResourceCallback callback) {
        this.callback = callback;
    }

    /**
     * Reports resourceReady when the extract directory and root/extract/str/ both have content;
     * otherwise it creates missing directories and reports failure only if creating them fails.
     */
    public void doCheckResource(String str) {
        LoggerFactory.getTraceLogger().debug(TAG, "doCheckResource in");
        LoggerFactory.getTraceLogger().debug(TAG, "isVersionSurpport in");
        if (this.rootDirPath == null || this.unzipFileDir == null) {
            if (this.callback != null) {
                this.callback.resourceFailure();
                return;
            }
            return;
        }
        // A string literal is interned, so this lock is shared with the unzip in
        // ResourceDownloadCallback across all instances.
        synchronized ("lock") {
            File resourceDir = new File(this.rootDirPath + File.separator + extractDirName + File.separator, str);
            if (!isLocalDataReady() || !hasContent(resourceDir)) {
                LoggerFactory.getTraceLogger().debug(TAG, "!dataReady in");
                File file = new File(this.rootDirPath + File.separator + extractDirName + File.separator);
                File file2 = new File(file, str);
                // When the directories exist or are created, nothing is reported here; in
                // startDownload, the download that follows delivers the result.
                if (!file.exists() && !file.mkdirs()) {
                    if (this.callback != null) {
                        this.callback.resourceFailure();
                    }
                    return;
                } else if (!file2.exists() && !file2.mkdirs()) {
                    if (this.callback != null) {
                        this.callback.resourceFailure();
                    }
                    return;
                }
            } else {
                LoggerFactory.getTraceLogger().debug(TAG, "dataReady in");
                // This fires only when the requested resource's directory already has content.
                if (this.callback != null) {
                    this.callback.resourceReady();
                }
            }
        }
        LoggerFactory.getTraceLogger().debug(TAG, "doCheckResource out");
    }

    /**
     * A missing or unreadable directory counts as empty, since list() then returns null.
     */
    private static boolean hasContent(File dir) {
        String[] names = dir.list();
        return names != null && names.length > 0;
    }

    /**
     * Builds root/extract/str/, passes it through FileUtil.getFilePath, and returns the result
     * only if that path exists, else null.
     */
    public String getResourceDirectory(String str) {
        String filePath = FileUtil.getFilePath(this.context, this.rootDirPath + File.separator + extractDirName + File.separator + str + File.separator);
        if (new File(filePath).exists()) {
            return filePath;
        }
        return null;
    }

    /**
     * Returns the directory only when it already exists and is not empty, for example root/extract/abc/ for cloudId
     * "abc". Otherwise it returns null and the outcome comes through callback.
     */
    public String startDownload(String str) {
        LoggerFactory.getTraceLogger().debug(TAG, "startDownload, rootDirPath:" + this.rootDirPath + ",cloudId:" + str);
        // Assigned first so doCheckResource and a later onDownloadFinished use this cloudId's
        // folder; a second call with another id replaces it.
        this.unzipFileDir = this.rootDirPath + File.separator + extractDirName + File.separator + str + File.separator;
        if (hasContent(new File(this.unzipFileDir))) {
            return this.unzipFileDir;
        }
        // The folder was just found empty, so this only creates the extract and cloudId
        // directories, reporting failure if that fails; the download below starts either way.
        doCheckResource(str);
        APFileReq aPFileReq = new APFileReq();
        aPFileReq.setCloudId(str);
        // From here every path returns null, and without a file service the failure goes to
        // callback when one is set.
        if (fileService != null) {
            fileService.downLoad(aPFileReq, this.downloadCallback);
            return null;
        } else if (this.callback == null) {
            return null;
        } else {
            this.callback.resourceFailure();
            return null;
        }
    }
}
