/*
 * Manages AR resources that are fetched by cloud id and unpacked under an extract folder in the
 * falconassets external directory. startDownload validates the id, sets unzipFileDir and returns
 * it at once if that folder has content. Otherwise doCheckResource prepares the folder and the
 * shared MultimediaFileService downloads; ResourceDownloadCallback then unpacks into unzipFileDir
 * and reports to the callback. Folder setup here and unpacking there synchronize on the same
 * string literal.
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
import java.io.IOException;

public class ARResourceCenter {
    public static final String TAG = "ARResourceCenter";
    public static final String configName = "congfig.cfg";
    public static final String extractDirName = "extract";
    /**
     * Looked up once when the class loads; it stays null if the lookup yields nothing or throws,
     * and startDownload then reports resourceFailure instead of downloading.
     */
    public static MultimediaFileService fileService = null;
    /**
     * Bound to this instance, so each event reads callback, unzipFileDir and md5 from this object
     * when it arrives.
     */
    APFileDownCallback downloadCallback = new ResourceDownloadCallback(this);
    String md5;
    /**
     * May be null; each notification site in these classes checks it first.
     */
    public ARResourceCenter$FAlconARResourceCallback callback = null;
    private Context context;
    public String rootDirPath;
    private String resourceKey = null;
    /**
     * Set only by startDownload after the id passes isInsideExtractDir; doCheckResource reports
     * failure while it is null, and ResourceDownloadCallback unpacks into whatever it holds.
     */
    public String unzipFileDir;

    static {
        try {
            fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName());
        } catch (Throwable th) {
        }
    }

    public ARResourceCenter(final Context context, final ARResourceCenter$FAlconARResourceCallback callback) {
        this.context = context;
        this.callback = callback;
        ZExternalFile zExternalFile = new ZExternalFile(AlipayApplication.getInstance().getApplicationContext(), ResourceManager.PACKAGE_NAME, ResourceManager.FALCON_ASSETS_DIRECTORY_NAME);
        this.rootDirPath = zExternalFile.getAbsolutePath();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Keeps an id from escaping the extract folder by comparing canonical paths. With root /r, id
     * abc resolves to /r/extract/abc and passes, and ../x resolves to /r/x and fails. "." resolves
     * to /r/extract itself and also fails, because the prefix includes a trailing separator.
     */
    private boolean isInsideExtractDir(String cloudId) {
        if (cloudId == null || this.rootDirPath == null) {
            return false;
        }
        try {
            File base = new File(this.rootDirPath + File.separator + "extract").getCanonicalFile();
            File target = new File(base, cloudId).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    // Ready when the extract directory holds more than one entry.
    final boolean isLocalDataReady() {
        boolean ready = false;
        String filePath = FileUtil.getFilePath(this.context, "extract" + File.separator);
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists() && file.isDirectory() && file.list().length > 1) {
                ready = true;
            }
        }
        return ready;
    }

    /**
     * Needs unzipFileDir to be set, which startDownload does first; without it, or for an id
     * outside extract, it only reports resourceFailure.
     */
    public void doCheckResource(String cloudId) {
        LoggerFactory.getTraceLogger().debug(TAG, "doCheckResource in");
        LoggerFactory.getTraceLogger().debug(TAG, "isVersionSurpport in");
        if (this.rootDirPath != null && this.unzipFileDir != null && isInsideExtractDir(cloudId)) {
            synchronized ("lock") {
                // Ready needs both the shared extract check and a non-empty folder for this id.
                // Otherwise the extract and id folders are created, and failure is reported if
                // either cannot be; once they exist nothing is reported and the download decides
                // the outcome.
                if (!isLocalDataReady() || !hasContent(new File(this.rootDirPath + File.separator + "extract" + File.separator, cloudId))) {
                    LoggerFactory.getTraceLogger().debug(TAG, "!dataReady in");
                    File file = new File(this.rootDirPath + File.separator + "extract" + File.separator);
                    File file2 = new File(file, cloudId);
                    // exists is tested first because mkdirs returns false for a folder that is
                    // already present.
                    if (!file.exists() && !file.mkdirs()) {
                        if (this.callback != null) {
                            this.callback.resourceFailure();
                        }
                        return;
                    }
                    if (!file2.exists() && !file2.mkdirs()) {
                        if (this.callback != null) {
                            this.callback.resourceFailure();
                        }
                        return;
                    }
                } else {
                    LoggerFactory.getTraceLogger().debug(TAG, "dataReady in");
                    if (this.callback != null) {
                        this.callback.resourceReady();
                    }
                }
            }
            LoggerFactory.getTraceLogger().debug(TAG, "doCheckResource out");
        } else if (this.callback != null) {
            this.callback.resourceFailure();
        }
    }

    /**
     * list returns null for a path that is not a directory or on an I/O error; both count as
     * empty.
     */
    private static boolean hasContent(File dir) {
        String[] names = dir.list();
        return names != null && names.length > 0;
    }

    public boolean getLocalDataStatus() {
        return isLocalDataReady();
    }

    /**
     * Null for an id outside extract or a folder not yet created; an existing but empty folder
     * still has its path returned.
     */
    public String getResourceDirectory(String cloudId) {
        if (!isInsideExtractDir(cloudId)) {
            return null;
        }
        String filePath = FileUtil.getFilePath(this.context, this.rootDirPath + File.separator + "extract" + File.separator + cloudId + File.separator);
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        return filePath;
    }

    public void setCallback(ARResourceCenter$FAlconARResourceCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns a path only when the id's folder already has content, and then no callback fires;
     * every other path returns null, and any outcome goes through the callback.
     */
    public String startDownload(String cloudId) {
        LoggerFactory.getTraceLogger().debug(TAG, "startDownload, rootDirPath:" + this.rootDirPath + ",cloudId:" + cloudId);
        if (!isInsideExtractDir(cloudId)) {
            if (this.callback != null) {
                this.callback.resourceFailure();
            }
            return null;
        }
        this.unzipFileDir = this.rootDirPath + File.separator + "extract" + File.separator + cloudId + File.separator;
        // A directory with content counts as downloaded: its path is returned at once and no
        // callback fires.
        if (hasContent(new File(this.unzipFileDir))) {
            return this.unzipFileDir;
        }
        // This creates the target directory when data is not ready; it stays empty until the
        // download unpacks into it.
        doCheckResource(cloudId);
        // The request sets only the cloud id; ResourceDownloadCallback later reads where the file
        // was saved from the request carried back in the response.
        APFileReq fileReq = new APFileReq();
        fileReq.setCloudId(cloudId);
        if (fileService != null) {
            fileService.downLoad(fileReq, this.downloadCallback);
            return null;
        } else if (this.callback == null) {
            return null;
        } else {
            this.callback.resourceFailure();
            return null;
        }
    }
}
