/*
 * Discards the cached Lottie resource directory of a failed load, found from the loader's resource
 * key.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.cache.LottieCacheUtil;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.common.utils.FileUtils;

import java.io.File;

final class ClearErrorResTask implements Runnable {
    final LottieLoadTask loader;

    ClearErrorResTask(LottieLoadTask task) {
        this.loader = task;
    }

    public final void run() {
        try {
            File lottieResDir = LottieCacheUtil.getLottieZipFile(this.loader.resourceKey);
            // The directory is renamed to a unique name built from the current time in
            // milliseconds, so the bad resources leave their original path before deletion. The
            // delete then works on the renamed path, the rename outcome is logged, and any
            // exception is logged and swallowed.
            File errorDir = new File(lottieResDir.getAbsolutePath() + "_" + System.currentTimeMillis() + "_error");
            boolean rename = lottieResDir.renameTo(errorDir);
            FileUtils.delFiles(errorDir);
            AdLog.logDebug("clear error lottie resDir " + rename + " " + lottieResDir.getAbsolutePath());
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }
}
