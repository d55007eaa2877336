/*
 * Maps a Lottie cloudId to its cache directory under the app files dir, cdp/<md5 of cloudId>. It
 * fills that directory by unzipping into a _tmp sibling, which is renamed into place only after a
 * successful unzip. downloadCallback is the listener whose finished downloads PreloadUnzipTask
 * unzips the same way, through a _preload sibling instead.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.ZipUtil2;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.io.FileInputStream;

/**
 * Lottie json文件缓存
 * 缓存文件规则，cdp/<md5(cloudId)>/lottie.json
 *
 */
public final class LottieCacheUtil {

    /**
     * Shared with PreloadUnzipTask, so both paths write under the same cdp directory.
     */
    static String bizDir = "cdp";

    public static APFileDownCallback downloadCallback = new CloseButtonClickListener();

    /**
     * 获取缓存Json文件路径，cloudId为空时返回null
     * @param cloudId
     * @return
     */
    public static File getLottieJsonFile(String cloudId) {
    	// An empty or null cloudId gives null rather than a path, so callers must check before
    	// use.
    	if (TextUtils.isEmpty(cloudId)) {
            return null;
        }
        String s = MD5Util.encrypt(cloudId);
        StringBuilder sb = new StringBuilder();
        sb.append(LauncherApplicationAgent.getInstance().getFilesDir().getAbsolutePath()).append(File.separator)
        .append(bizDir).append(File.separator)
        .append(s).append(File.separator)
        .append("lottie.json");
        return new File(sb.toString());
    }

    /**
     * Returns the unpacked cache directory cdp/<md5>. It is the rename target for both unzip
     * paths, and PreloadUnzipTask treats its existence as already cached.
     */
    public static File getLottieZipFile(String cloudId) {
    	if (TextUtils.isEmpty(cloudId)) {
            return null;
        }
        String s = MD5Util.encrypt(cloudId);
        StringBuilder sb = new StringBuilder();
        sb.append(LauncherApplicationAgent.getInstance().getFilesDir().getAbsolutePath()).append(File.separator)
        .append(bizDir).append(File.separator)
        .append(s);
        return new File(sb.toString());
    }

    /**
     * zip中的文件解压到cdp/<md5(cloudId)>_tmp，成功后改名
     */
    public static boolean unzipLottieToCache(String cloudId, String localPath) {
        AdLog.logInfo("unzipLottieSync path:" + localPath);
        boolean unzipRet = false;
        String dirName = MD5Util.encrypt(cloudId);
        dirName = dirName + "_tmp";
        StringBuilder sb = new StringBuilder();
        sb.append(LauncherApplicationAgent.getInstance().getFilesDir().getAbsolutePath()).append(File.separator)
        		.append(bizDir).append(File.separator)
        		.append(dirName);
        File resDir = new File(sb.toString());
        // mkdirs also returns false when the directory already exists, so its result is only
        // logged.
        boolean mkdirRet = resDir.mkdirs();
        AdLog.logInfo("unzipLottieSync mkdirRet=" + mkdirRet + " dir:" + resDir.getAbsolutePath());
        try {
            File resFile = new File(localPath);
            String resPath = resDir.getAbsolutePath();
            unzipRet = ZipUtil2.unzip(new FileInputStream(resFile), resPath + File.separator);
            AdLog.logInfo("unzipLottieSync unzip=" + unzipRet);
        } catch (Exception e) {
            AdLog.logError("unzipLottieSync", e);
            // An exception reports code 102 with the exception text and returns false, leaving the
            // _tmp directory as it is.
            HomeDecorationMonitor.reportPerformance("102", "e", e.toString());
            return unzipRet;
        }
        if (unzipRet) {
            File dest = getLottieZipFile(cloudId);
            // The rename result is only logged; the method still returns the unzip result.
            boolean ret = resDir.renameTo(dest);
            AdLog.logInfo("unzipLottieSync rename=" + ret);
        }
        return unzipRet;
    }

    /**
     * Sets the last-modified time to now; a null file is ignored.
     */
    public static void touchModifyTime(File file) {
        if (file != null) {
            file.setLastModified(System.currentTimeMillis());
            AdLog.logInfo("updateModifyTime " + file.getAbsolutePath());
        }
    }
    
}
