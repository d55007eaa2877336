/*
 * Runs after one resource download completes: it maps the cloud id to a folder under the extract
 * directory, then either unzips the downloaded archive there (entries of type 2) or copies the
 * file in, and posts a DownloadResult to the download manager's handler. The file work runs while
 * holding the interned "fileLock" string, the same object ResourceManager.cleanOldFiles locks, so
 * extraction and cache trimming don't interleave. A do/while(false) lets each failure branch break
 * out to the shared reporting step. On a failed result, that step deletes the destination path
 * before posting the message.
 */
package com.alipay.mobile.webar;

import android.os.Handler;

import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.mobile.common.helper.ZipHelper;
import com.alipay.mobile.nebula.util.H5Log;

import java.io.File;

// 下载单个文件的回调
final class DownloadFinishedTask implements Runnable {
    /**
     * Download response whose request carries both the cloud id and the save path of the
     * downloaded file.
     */
    final APFileDownloadRsp downloadRsp;
    /**
     * Owner supplying the resource manager, data source, handler and the markerInfos map read in
     * run().
     */
    final DownloadManager downloadManager;

    DownloadFinishedTask(DownloadManager manager, APFileDownloadRsp rsp) {
        this.downloadManager = manager;
        this.downloadRsp = rsp;
    }

    @Override
    public final void run() {
        String cloudId = downloadRsp.getFileReq().getCloudId();
        String downloadFilePath = downloadRsp.getFileReq().getSavePath();
        // Stays null when there is no resource manager, which also skips the destination cleanup
        // at the end.
        String destFile = null;
        boolean success = false;
        ResourceManager resourceManager = this.downloadManager.resourceManager;
        WebARResourceDataSource resourceDataSource = this.downloadManager.dataSource;
        Handler handler = this.downloadManager.handler;
        if (resourceManager != null) {
            // 获取目标文件路径
            destFile = resourceManager.resolvePath(cloudId);
            // 拷贝文件内容
            synchronized ("fileLock") {
                // Single-pass loop: every break jumps straight to the result reporting after the
                // synchronized block.
                do {
                    // A null save path means the download produced no file, so the media service
                    // cache entry for this id is dropped and the result is failure.
                    if (downloadFilePath == null) {
                        H5Log.d("DownloadManager", "getSavePath() == null, delete marker: " + cloudId + " cache, error code :" + this.downloadRsp.getRetCode());
                        if (resourceDataSource != null) {
                            // 下载失败
                            resourceDataSource.deleteCache(cloudId);
                            success = false;
                        } else {
                            H5Log.e("DownloadManager", "deleteMarkerCache fail in onDownloadFinished");
                            success = false;
                        }
                        break;
                    }
                    H5Log.d("DownloadManager", "download marker: " + cloudId + " success, " + downloadFilePath);
                    H5Log.d("DownloadManager", "path: " + downloadFilePath + ", fileSize: " + new File(downloadFilePath).length());
                    if (resourceManager != null) {
                        // markerInfos is keyed by cloud id; an id missing from it leaves the
                        // downloaded file unprocessed and reports failure.
                        if (this.downloadManager.markerInfos != null) {
                            DownloadInformation resourceDownloadInfo = this.downloadManager.markerInfos.get(cloudId);
                            if (resourceDownloadInfo != null) {
                                // 下载zip资源解压
                                if (resourceDownloadInfo.type == 2) {
                                    // The target folder is emptied first so stale files already in
                                    // it don't mix with the new archive contents.
                                    File extractDirFile = new File(destFile);
                                    FileUtils2.deleteRecursive(extractDirFile, false);
                                    // On a successful unzip the result comes from the checks
                                    // below; a failed unzip removes the folder and falls through
                                    // to the plain copy.
                                    if (ZipHelper.unZip(downloadFilePath, destFile + File.separator)) {
                                        boolean isDataExist = FileUtils2.isDirectoryEmpty(destFile);
                                        boolean isValid = true;
                                        H5Log.d(ResourceManager.TAG , "unzip success, isDataExist=" + isDataExist);
                                        // The folder is accepted only if it exists and sits
                                        // directly in a directory named extract; only then is the
                                        // cache trimmed and the resource checked.
                                        if (extractDirFile.exists() && extractDirFile.getParentFile() != null && "extract".equals(extractDirFile.getParentFile().getName())) {
                                            // 清理旧的文件缓存
                                            resourceManager.cleanOldFiles();
                                        } else {
                                            isValid = false;
                                        }
                                        if (isValid) {
                                            // Success here means the resource folder is non-empty
                                            // after unzipping; for example, an archive with no
                                            // entries leaves it empty and reports failure.
                                            boolean isDataExist2 = resourceManager.isResourceExist(cloudId);
                                            success = isDataExist2;
                                            H5Log.d("DownloadManager", "after unzip file to dest result: " + (isDataExist2 ? 0 : 1));
                                            break;
                                        }
                                    } else {
                                        // 解压失败
                                        File extractDirFile2 = new File(destFile);
                                        FileUtils2.deleteRecursive(extractDirFile2, false);
                                        H5Log.d(ResourceManager.TAG, "unzip failed, delete extract res dir.");
                                    }
                                }
                                // Reached for non-zip entries, for failed unzips, and for unzipped
                                // folders that failed the location check; the raw file is copied
                                // to destFile/cloudId, e.g. extract/abc/abc for id abc.
                                success = ResourceManager.copyFile(downloadFilePath, destFile + File.separator + cloudId);
                                if (success) {
                                    H5Log.d("DownloadManager", "after copy file to dest result: 0");
                                }
                            } else {
                                H5Log.d("DownloadManager", "cloudid not found in mDownloadingMap, cannot deal with the download file");
                                success = false;
                            }
                            break;
                        }
                        H5Log.d("DownloadManager", "mDownloadingMap is null, cannot deal with the download file");
                        success = false;
                        break;
                    }
                    H5Log.d("DownloadManager", "resourceManager is null, copy file fail");
                    success = false;
                } while (false);
            }
        } else {
            H5Log.d("DownloadManager", "resourceManager is null, get path fail" + cloudId);
            success = false;
        }
        // Without a handler nothing is reported and the failed destination is not removed.
        if (handler != null) {
            // A failed result removes whatever was written to the destination, so a partial folder
            // is not left behind as a resource.
            if (!success && destFile != null) {
                if (resourceManager != null) {
                    // 处理失败，删除目标文件
                    ResourceManager.deleteFile(destFile);
                } else {
                    H5Log.d("DownloadManager", "resourceManager is null, deleteFile file fail");
                }
            }
            // Code 0 means success and 1 failure; DownloadMessageHandler receives this on the
            // handler's looper thread and queues it.
            handler.obtainMessage(DownloadMessageHandler.WEBAR_DOWNLOAD_FINISH, new DownloadResult(success ? 0 : 1, cloudId)).sendToTarget();
            return;
        }
        H5Log.e("DownloadManager", "hanlder is null, send download message result fail in onDownloadFinished");
    }
}
