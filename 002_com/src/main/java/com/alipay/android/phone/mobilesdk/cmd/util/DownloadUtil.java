/*
 * Downloads a URL to a local path through the transport DownloadManager, and can skip the download
 * when an existing file's MD5 already matches. Both entry points reject an empty path or URL. When
 * defaultDownload is false, they check any existing file with verifyFileMd5, which relies on
 * MessageDigestUtil.fileMd5 and deletes files that don't match. They then enqueue a
 * DownloadRequest. The async variant leaves the outcome to the caller's TransportCallback, while
 * the sync variant blocks on the returned Future and re-verifies the MD5 to decide its result.
 */
package com.alipay.android.phone.mobilesdk.cmd.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.common.transport.download.DownloadManager;
import com.alipay.mobile.common.transport.download.DownloadRequest;

import java.io.File;
import java.util.concurrent.Future;

public class DownloadUtil {

    /**
     * Returns true only when targetMd5 is non-empty, the file exists and its digest equals
     * targetMd5 exactly. The comparison is case-sensitive and fileMd5 yields lowercase hex, so an
     * uppercase target never matches.
     */
    private static boolean verifyFileMd5(String localPath, String targetMd5) {
        boolean result = false;
        String localMd5 = null;
        File localFile = new File(localPath);
        if (!TextUtils.isEmpty(targetMd5) && localFile.exists()) {
            // localFile exists
            localMd5 = MessageDigestUtil.fileMd5(localPath);
            // Any mismatch deletes the file so a stale or partial copy is not reused, including
            // the empty string fileMd5 returns on a read error. An empty targetMd5 skips both the
            // check and the deletion.
            if (targetMd5.equals(localMd5)) {
                // success
                result = true;
            } else {
                // delete localFile
                localFile.delete();
            }
        }
        return result;
    }

    /**
     * @param defaultDownload false -> check file md5 true -> direct download
     */
    public static boolean downloadUrlAsync(Context context, boolean defaultDownload,
                                           String localPath,
                                           String downloadUrl, String targetMd5,
                                           TransportCallback transportCallback) {

        LoggerFactory.getTraceLogger().info("Cmd",
            "downloadUrlAsync fileUrl:" + downloadUrl);

        if (TextUtils.isEmpty(localPath) || TextUtils.isEmpty(downloadUrl)) {
            // parameter isNull asyncDownload failed
            return false;
        }

        if(!defaultDownload && verifyFileMd5(localPath, targetMd5)){
            return true;
        }

        DownloadRequest downloadRequest = new DownloadRequest(downloadUrl);
        downloadRequest.setPath(localPath);
        downloadRequest.setTransportCallback(transportCallback);

        DownloadManager downloadManager = new DownloadManager(context);
        // enqueue the request
        downloadManager.addDownload(downloadRequest);
        // False here means only that the download was queued; the outcome reaches
        // transportCallback.
        return false;
    }

    /**
     * @param defaultDownload true->direct download false->check file
     */
    public static boolean downloadUrlSync(Context context, boolean defaultDownload,
                                          String localPath, String downloadUrl, String targetMd5) {
        LoggerFactory.getTraceLogger().info("Cmd",
            "downloadUrlSync fileUrl:" + downloadUrl);

        boolean result = false;
        if (TextUtils.isEmpty(localPath) || TextUtils.isEmpty(downloadUrl)) {
            // parameter isNull sync download failed
            return result;
        }
        if(!defaultDownload && verifyFileMd5(localPath, targetMd5)){
            return true;
        }

        DownloadRequest downloadRequest = new DownloadRequest(downloadUrl);
        downloadRequest.setPath(localPath);

        DownloadManager downloadManager = new DownloadManager(context);
        // enqueue the request
        Future future = downloadManager.addDownload(downloadRequest);
        try {
            // Blocks until the download finishes; any failure is logged and swallowed, leaving the
            // MD5 check below to decide the result.
            future.get();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().info("Cmd",
                "downloadUrlSync url: " + downloadUrl + " failed:" + Log.getStackTraceString(e));
        }
        // Returns false whenever targetMd5 is empty, even after a successful download, since
        // verifyFileMd5 requires a target.
        result = verifyFileMd5(localPath, targetMd5);
        return result;
    }
}
