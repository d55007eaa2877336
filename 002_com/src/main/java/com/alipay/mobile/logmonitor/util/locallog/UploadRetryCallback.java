/*
 * Callback for a zip upload that retries once after a failure and reports each outcome to the
 * uploader's uploadTaskStatus listener, when one is set. On the final failure or on success, the
 * zip is moved to backupFile when one is given, and deleteFileNotDir is then called on zipFile.
 * After a successful upload with the positive config set, it also renames the uploader's positive
 * files with a random suffix and a .pzt marker. The shared message builder gathers error details
 * across attempts.
 */
package com.alipay.mobile.logmonitor.util.locallog;

import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.analysis.diagnose.UploadTaskStatus;
import com.alipay.mobile.monitor.util.FileUtils;
import com.alipay.mobile.monitor.util.MonitorUtils;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

final class UploadRetryCallback implements UploadTaskStatus {

    final StringBuilder message;

    final File backupFile;

    final File zipFile;

    final HashMap params;

    final AlipayLogUploader uploader;

    /**
     * This counts onFail calls on this instance. Because the retry passes this same callback to
     * uploadCore, the count carries over, and a second failure takes the final branch.
     */
    private int failCount;

    UploadRetryCallback(AlipayLogUploader alipayLogUploader, StringBuilder sb, File file, File file2, HashMap hashMap) {
        this.uploader = alipayLogUploader;
        this.message = sb;
        this.backupFile = file;
        this.zipFile = file2;
        this.params = hashMap;
    }

    public final void onFail(UploadTaskStatus.Code code, String str) {
        this.failCount++;
        // the first failure (unless the network type does not match) is retried once after 30s
        if (this.failCount == 1 && code != UploadTaskStatus.Code.NET_NOT_MATCH) {
            // sb is captured before the appends. The retry status and the retried upload therefore
            // get the text without this attempt's error details, while the builder itself keeps
            // them.
            String sb = this.message.toString();
            if (this.uploader.uploadTaskStatus != null) {
                StringBuilder sb2 = this.message;
                sb2.append(", error count: ").append(this.failCount);
                StringBuilder sb3 = this.message;
                sb3.append(", upload message: ").append(str);
                this.uploader.uploadTaskStatus.onFail(UploadTaskStatus.Code.FILE_UPLOADING_RETRY, sb);
            }
            LoggerFactory.getTraceLogger().info(AlipayLogUploader.TAG, "uploadCoreForRetry wait 30s");
            // This blocks the calling thread for 30 seconds before the retry.
            SystemClock.sleep(TimeUnit.SECONDS.toMillis(30));
            this.uploader.uploadCore(this.zipFile, this, this.params, sb);
        } else {
            if (this.uploader.uploadTaskStatus != null) {
                StringBuilder sb4 = this.message;
                sb4.append(", error count: ").append(this.failCount);
                StringBuilder sb5 = this.message;
                sb5.append(", upload message: ").append(str);
                this.uploader.uploadTaskStatus.onFail(code, this.message.toString());
            }
            // The backup move is attempted first. A failed move is only logged, and zipFile is
            // still passed to deleteFileNotDir.
            if (this.backupFile != null) {
                try {
                    FileUtils.moveFile(this.zipFile, this.backupFile);
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().error(AlipayLogUploader.TAG, "upload error to move zip file", th);
                }
            }
            FileUtils.deleteFileNotDir(this.zipFile);
        }
    }

    public final void onSuccess(String str) {
        if (this.uploader.uploadTaskStatus != null) {
            StringBuilder sb = this.message;
            sb.append(", ").append(str);
            this.uploader.uploadTaskStatus.onSuccess(this.message.toString());
        }
        if (this.backupFile != null) {
            try {
                FileUtils.moveFile(this.zipFile, this.backupFile);
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error(AlipayLogUploader.TAG, "upload success to move zip file", th);
            }
        }
        FileUtils.deleteFileNotDir(this.zipFile);
        if (this.uploader.config.isPositive) {
            // For example, 42 gives "_42". One suffix is shared by all positive files renamed in
            // this pass.
            String str2 = "_" + MonitorUtils.randomInteger(10, 100);
            File file = null;
            // Missing entries and entries that are not files are skipped. A failed rename is
            // logged, and the loop goes on to the next file.
            for (int i = 0; i < this.uploader.positiveFiles.size(); i++) {
                file = (File) this.uploader.positiveFiles.get(i);
                if (file != null && file.exists() && file.isFile()) {
                    String absolutePath = file.getAbsolutePath();
                    // With suffix "_42", "a.zip" becomes "a_42.pzt.zip", "b.2nd" becomes
                    // "b_42.pzt.2nd", and "c.log" becomes "c.log_42.pzt".
                    if (absolutePath.endsWith(".zip")) {
                        absolutePath = absolutePath.substring(0, absolutePath.length() - 4) + str2 + ".pzt.zip";
                    } else if (absolutePath.endsWith(".2nd")) {
                        absolutePath = absolutePath.substring(0, absolutePath.length() - 4) + str2 + ".pzt.2nd";
                    } else {
                        absolutePath = absolutePath + str2 + ".pzt";
                    }
                    File file2 = new File(absolutePath);
                    try {
                        FileUtils.moveFile(file, file2);
                    } catch (Throwable th2) {
                        LoggerFactory.getTraceLogger().error(AlipayLogUploader.TAG, "upload success to rename positive files", th2);
                    }
                }
            }
        }
    }
}
