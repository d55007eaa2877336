package com.alipay.mobile.common.logging.util.config;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.LoggingSPCache;

/**
 * The logging's own settings, kept in the logging preferences: which log categories are uploaded
 * at leisure (comma-separated under "LeisureLogCategory") and when that last happened.
 */
public class LogConfigUtils {
    private static final String TAG = "LogConfigUtils";
    public static final String KEY_LEISURE_CATEGORY = "LeisureLogCategory";
    private static final String KEY_LAST_LEISURE_UPLOAD = "LastLeisureUploadTime";
    /** Without force, the leisure categories go up at most once in this time (ms). */
    public static final long LEISURE_UPLOAD_INTERVAL = 3600000L;

    /**
     * Uploads the leisure categories after a flush; with force at once, otherwise only once the
     * interval has passed since the last leisure upload. False when none is set, it is not time
     * yet, or the settings cannot be read: then nothing was uploaded.
     */
    public static boolean uploadLeisureLogcategory(boolean force) {
        try {
            LoggingSPCache cache = LoggingSPCache.getInstance();
            String categories = cache.getString(KEY_LEISURE_CATEGORY, null);
            if (TextUtils.isEmpty(categories)) {
                return false;
            }
            long now = System.currentTimeMillis();
            if (!force) {
                long last = 0;
                try {
                    last = Long.parseLong(cache.getString(KEY_LAST_LEISURE_UPLOAD, "0"));
                } catch (NumberFormatException e) {
                    // an unreadable time counts as never
                }
                if (Math.abs(now - last) < LEISURE_UPLOAD_INTERVAL) {
                    return false;
                }
            }
            cache.putStringCommit(KEY_LAST_LEISURE_UPLOAD, String.valueOf(now));
            boolean uploaded = false;
            for (String category : categories.split(",")) {
                if (!TextUtils.isEmpty(category.trim())) {
                    LoggerFactory.getLogContext().uploadAfterSync(category.trim());
                    uploaded = true;
                }
            }
            return uploaded;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return false;
        }
    }
}
