/*
 * Cache-clean executor that deletes the temporary avatar image from two base locations and returns
 * the combined length of the files it found.
 */
package com.alipay.mobile.android.security.avatar.common;

import android.os.Environment;

import com.alipay.mobile.common.cleancache.CacheCleanerService;

import java.io.File;

public final class AvatarTempFileCleaner implements CacheCleanerService.CleanExecutor {

    /*
     * (non-Javadoc)
     * @see com.alipay.mobile.common.cleancache.CacheCleanerService.CleanExecutor
     * #executeClean()
     */
    @Override
    public long executeClean() {
        long cleanSize = 0;

        File file = new File("", Constants.AVATAR_FILE_NAME);
        if (file.exists()) {
            cleanSize += file.length();
            file.delete();
        }

        // Each location is checked on its own, so the result is the sum of both lengths, or 0 when
        // neither file exists.
        file = new File(Environment.getExternalStorageDirectory(), Constants.AVATAR_FILE_NAME);
        if (file.exists()) {
            cleanSize += file.length();
            file.delete();
        }

        return cleanSize;
    }

}
