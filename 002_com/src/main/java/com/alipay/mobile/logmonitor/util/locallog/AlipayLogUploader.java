package com.alipay.mobile.logmonitor.util.locallog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.NetUtil;
import com.alipay.mobile.common.utils.IOUtil;
import com.alipay.mobile.monitor.analysis.diagnose.UploadTaskStatus;
import com.alipay.mobile.monitor.util.ZipUtils;
import com.alipay.mobile.tianyanadapter.logging.AlipayLoggingHttpClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Uploads the log monitor's local log files: they go into one zip whose entries carry a formatted
 * date in place of their leading time stamp, and the zip is posted to the upload url (a failure is
 * retried once). The result goes to uploadTaskStatus.
 */
public class AlipayLogUploader {

    static final String TAG = "AlipayLogUploader";

    /** The settings of one uploader. */
    public static class Config {
        /** Asked for by the user: the uploaded files are then renamed to mark them as sent. */
        public boolean isPositive;
        /** Sends only on Wi-Fi. */
        public boolean wifiOnly;
    }

    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.US);

    final UploadTaskStatus uploadTaskStatus;

    final Config config;

    /** The files of the last positive upload, renamed once it succeeds. */
    final List positiveFiles = new ArrayList();

    private final Context context;

    private final String uploadUrl;

    public AlipayLogUploader(Context context, String uploadUrl, Config config, UploadTaskStatus uploadTaskStatus) {
        this.context = context;
        this.uploadUrl = uploadUrl;
        this.config = config != null ? config : new Config();
        this.uploadTaskStatus = uploadTaskStatus;
    }

    /**
     * Zips the files (entry names relative to rootDir; files inside a directory named backupDirName
     * get a "_bak" suffix) into zipFile and uploads it; afterwards the zip is moved to backupFile if
     * one is given, or deleted. The params go with the request as headers.
     */
    public void upload(List files, File rootDir, String backupDirName, File zipFile, File backupFile, HashMap params) {
        StringBuilder message = new StringBuilder("zip: ").append(zipFile.getName());
        try {
            ZipUtils.zipFile(files, zipFile.getAbsolutePath(), rootDir, new TimestampZipNameHandler(this, backupDirName));
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "upload: zip error", th);
            if (uploadTaskStatus != null) {
                uploadTaskStatus.onFail(UploadTaskStatus.Code.FILE_NOT_EXIST, message.append(", zip error: ").append(th).toString());
            }
            return;
        }
        positiveFiles.clear();
        if (config.isPositive) {
            positiveFiles.addAll(files);
        }
        message.append(", size: ").append(zipFile.length());
        uploadCore(zipFile, new UploadRetryCallback(this, message, backupFile, zipFile, params), params, message.toString());
    }

    /** Posts the zip to the upload url and tells the callback how it went. */
    void uploadCore(File zipFile, UploadTaskStatus callback, HashMap params, String message) {
        LoggerFactory.getTraceLogger().info(TAG, "uploadCore: " + message);
        if (zipFile == null || !zipFile.isFile()) {
            callback.onFail(UploadTaskStatus.Code.FILE_NOT_EXIST, "no zip file");
            return;
        }
        if (config.wifiOnly) {
            NetworkInfo info = NetUtil.getActiveNetworkInfo(context);
            if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_WIFI) {
                callback.onFail(UploadTaskStatus.Code.NET_NOT_MATCH, "network: " + NetUtil.getNetworkTypeOptimized(context));
                return;
            }
        }
        AlipayLoggingHttpClient client = new AlipayLoggingHttpClient(uploadUrl, context);
        try {
            client.synchronousRequestByPOST(IOUtil.fileToByte(zipFile), params);
            int code = client.getResponseCode();
            if (code == 200) {
                callback.onSuccess("response: " + client.getResponseContent());
            } else {
                callback.onFail(UploadTaskStatus.Code.UPLOAD_ERROR, "response code: " + code);
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().warn(TAG, "uploadCore", th);
            callback.onFail(UploadTaskStatus.Code.UPLOAD_ERROR, String.valueOf(th));
        } finally {
            client.closeStreamForNextExecute();
        }
    }
}
