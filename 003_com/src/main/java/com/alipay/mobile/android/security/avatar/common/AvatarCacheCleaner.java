/*
 * Deletes the temporary avatar photo left by camera capture and reports how many bytes it removed.
 * Two locations are checked, and each file that exists adds its length to the total before it is
 * deleted.
 */
package com.alipay.mobile.android.security.avatar.common;

import android.os.Environment;

import com.alipay.mobile.common.cleancache.CacheCleanerService;

import java.io.File;

public class AvatarCacheCleaner implements CacheCleanerService.CleanExecutor {
    public long executeClean() {
        long cleanSize = 0L;
        File file = new File("", "alipay/__tmp_avatar.jpg");
        if (file.exists()) {
            cleanSize = 0L + file.length();
            file.delete();
        }
        file = new File(Environment.getExternalStorageDirectory(), "alipay/__tmp_avatar.jpg");
        if (file.exists()) {
            cleanSize += file.length();
            file.delete();
        }
        return cleanSize;
    }
}
