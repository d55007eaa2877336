/*
 * Unzips a finished Lottie zip download into the cache directory that
 * LottieCacheUtil.getLottieZipFile gives for its cloudId. Extraction goes into a temporary
 * cdp/<md5>_preload directory, which is renamed into place after a successful unzip. The download
 * listener creates this task with the download response and submits it to the ad executor.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.ZipUtil2;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.io.FileInputStream;

final class PreloadUnzipTask
    implements Runnable
{

    PreloadUnzipTask(CloseButtonClickListener closebuttonclicklistener, APFileDownloadRsp apfiledownloadrsp)
    {
        callback = closebuttonclicklistener;
        downloadRsp = apfiledownloadrsp;
    }

    public final void run()
    {
        // Only a response with return code 0 and a file request is processed; anything else ends
        // silently.
        if (downloadRsp == null || downloadRsp.getRetCode() != 0 || downloadRsp.getFileReq() == null)
            return;
        String cloudId = downloadRsp.getFileReq().getCloudId();
        String savePath = downloadRsp.getFileReq().getSavePath();
        AdLog.logInfo((new StringBuilder("preloadLottieZipDownCallback onDownloadFinished url:")).append(cloudId).append(" path:").append(savePath).toString());
        // Both the cloudId, which names the cache directory, and the saved zip path are required.
        if (TextUtils.isEmpty(cloudId) || TextUtils.isEmpty(savePath))
        {
            AdLog.logErrorMessage((new StringBuilder("preloadLottieZipDownCallback param null ")).append(cloudId).append(" ").append(savePath).toString());
            return;
        }
        try
        {
            String md5 = MD5Util.encrypt(cloudId);
            String dirName = (new StringBuilder()).append(md5).append("_preload").toString();
            File cacheDir = LottieCacheUtil.getLottieZipFile(cloudId);
            // An existing cache directory means the resource is already unpacked, so nothing is
            // extracted or replaced.
            if (cacheDir.exists())
            {
                AdLog.logInfo((new StringBuilder("preloadLottieZipDownCallback res already exist,")).append(cacheDir.getPath()).toString());
                return;
            }
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(LauncherApplicationAgent.getInstance().getFilesDir().getAbsolutePath()).append(File.separator).append(LottieCacheUtil.bizDir).append(File.separator).append(dirName);
            File tmpDir = new File(pathBuilder.toString());
            // mkdirs also returns false when a _preload directory from an earlier run remains, so
            // its result is only logged.
            boolean mkdirRet = tmpDir.mkdirs();
            AdLog.logInfo((new StringBuilder("preloadLottieZipDownCallback mkdirRet=")).append(mkdirRet).append(" dir:").append(tmpDir.getAbsolutePath()).toString());
            File zipFile = new File(savePath);
            boolean unzipRet = ZipUtil2.unzip(new FileInputStream(zipFile), (new StringBuilder()).append(tmpDir.getAbsolutePath()).append(File.separator).toString());
            AdLog.logInfo((new StringBuilder("preloadLottieZipDownCallback unzip=")).append(unzipRet).toString());
            // A failed unzip returns here, leaving the _preload directory and never touching the
            // cache directory.
            if (!unzipRet)
                return;
            // Renaming the whole directory is the last step, so the cache directory appears only
            // after extraction finished.
            boolean renameRet = tmpDir.renameTo(LottieCacheUtil.getLottieZipFile(cloudId));
            AdLog.logInfo((new StringBuilder("preloadLottieZipDownCallback rename=")).append(renameRet).toString());
        }
        catch (Exception exception)
        {
            // Errors, such as a missing zip file at savePath, are logged and swallowed.
            AdLog.logError("preloadLottieZipDownCallback ", exception);
        }
    }

    final APFileDownloadRsp downloadRsp;
    final CloseButtonClickListener callback;
}
