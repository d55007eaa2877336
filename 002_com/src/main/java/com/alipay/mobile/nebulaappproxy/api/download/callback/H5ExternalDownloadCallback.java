/*
 * Reports the lifecycle of one download to local broadcast listeners, each event as an intent
 * carrying the URL, the request, the final file path and a status. The constructor works out a
 * target path by swapping the file name at the end of the download path for the request's target
 * name, and keeps it only if it resolves inside the same directory. Transport events then map to
 * the statuses prepare, downloading, finish, fail and cancel. On finish the downloaded file is
 * moved to the target path before the broadcast, and on cancel the partial file may be deleted.
 */
package com.alipay.mobile.nebulaappproxy.api.download.callback;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.nebula.appcenter.download.H5DownloadRequest;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.io.File;
import java.io.IOException;

public class H5ExternalDownloadCallback implements TransportCallback {
    private H5DownloadRequest request;
    private int lastProgress = 0;
    private LocalBroadcastManager broadcastManager;
    private String downloadPath = null;
    private String targetPath = null;//源文件名和目标文件名不同时会被修改

    public H5ExternalDownloadCallback(H5DownloadRequest request, String downloadPath) {
        broadcastManager = LocalBroadcastManager.getInstance(H5Utils.getContext());
        this.request = request;
        this.downloadPath = downloadPath;

        if (TextUtils.isEmpty(request.getTargetFileName())) {
            targetPath = downloadPath;
        } else {
            // 保留下载路径的目录部分，只替换最后的文件名
            int index = downloadPath.lastIndexOf("/");
            if (index > 0) {
                // For a download path of /data/dl/a.tmp and a target name of b.apk, the prefix is
                // /data/dl/ and the candidate is /data/dl/b.apk.
                String preSourcePath = downloadPath.substring(0, index + 1);
                String candidatePath = preSourcePath + request.getTargetFileName();
                // A target name such as ../b.apk resolves outside the prefix, so the download path
                // is kept as the target.
                if (isInsideDirectory(preSourcePath, candidatePath)) {
                    targetPath = candidatePath;
                } else {
                    targetPath = downloadPath;
                }
            }
        }
    }

    /**
     * Compares canonical paths, so .. segments are resolved first. Appending the separator to base
     * stops a sibling such as /data/dlx from matching /data/dl. Any IOException counts as outside.
     */
    private static boolean isInsideDirectory(String directory, String path) {
        try {
            String base = new File(directory).getCanonicalPath();
            String resolved = new File(path).getCanonicalPath();
            return resolved.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private Intent createIntent() {
        Intent intent = new Intent("com.alipay.android.NBL_DOWNLOAD_EVENT_FILTER");
        intent.putExtra("downloadUrl", request.getDownloadUrl());
        intent.putExtra("downloadRequest", request);
        intent.putExtra("filePath", targetPath);//如果源文件名和目标文件名不同，提前替换为目标文件名
        return intent;
    }

    private void sendBroadcast(Intent intent) {
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onCancelled(Request transportRequest) {
        H5Log.d("H5ExternalDownloadCallback", "onCancelled");
        Intent intent = createIntent();
        intent.putExtra("status", "cancel");
        sendBroadcast(intent);

        // 下载取消时，删除原始文件
        File downloadFile = new File(downloadPath);
        if (downloadFile.exists()) {
            // 只删除nebulaDownload目录下的文件
            if (downloadPath != null && downloadPath.contains("nebulaDownload"))
                H5FileUtil.delete(downloadFile);
        }
    }

    @Override
    public void onFailed(Request transportRequest, int errorCode, String errorMessage) {
        H5Log.d("H5ExternalDownloadCallback", "onFailed:" + errorMessage + ",code:" + errorCode);

        Intent intent = createIntent();
        intent.putExtra("status", "fail");
        intent.putExtra("errorCode", errorCode);
        intent.putExtra("errorMsg", errorMessage);
        sendBroadcast(intent);
    }

    @Override
    public void onPostExecute(Request transportRequest, Response response) {
        H5Log.d("H5ExternalDownloadCallback", "onPostExecute, downLoadPath:" + downloadPath + ",targetPath:" + targetPath);
        // createIntent reads targetPath, so the move must settle before the finish intent is
        // built. A copy followed by deleting the source is tried first, and a rename only if the
        // copy fails.
        if (!downloadPath.equals(targetPath)) {
            File source = new File(downloadPath);
            File target = new File(targetPath);
            if (H5FileUtil.copyFile(source, target)) {
                H5FileUtil.delete(source);
            } else {
                boolean result = source.renameTo(target);
                // 如果移动文件失败，那还是用之前的文件名下载下来的
                if (!result) {
                    // Reverting targetPath makes the finish broadcast report the path where the
                    // file actually sits.
                    targetPath = downloadPath;
                }
            }
        }

        Intent intent = createIntent();
        intent.putExtra("status", "finish");
        sendBroadcast(intent);
    }

    @Override
    public void onPreExecute(Request transportRequest) {
        H5Log.d("H5ExternalDownloadCallback", "onPreExecute");
        Intent intent = createIntent();
        intent.putExtra("status", "prepare");
        sendBroadcast(intent);
    }

    @Override
    public void onProgressUpdate(Request transportRequest, double progressValue) {
        if (request.isNeedProgress()) {
            // 每次刷新的幅度是30%
            int progress = (int) (progressValue * 100);
            // A broadcast needs a rise of more than 30 points over the last one sent and a value
            // strictly between 0 and 100. Starting from 0, at most three are sent, for example at
            // 31, 62 and 93. Completion is reported by onPostExecute instead.
            if (progress - lastProgress > 30 && progress > 0 && progress < 100) {
                Intent intent = createIntent();
                intent.putExtra("status", "downloading");
                intent.putExtra("progress", progress);
                sendBroadcast(intent);
                lastProgress = progress;
            }
        }
    }
}
