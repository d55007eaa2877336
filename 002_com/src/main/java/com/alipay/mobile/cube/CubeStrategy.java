/*
 * Holds one process-wide upload strategy: a JSON config string stored in private SharedPreferences
 * under "cubeStrategy", parsed lazily into a cached StrategyCfg, plus a per-day counter of
 * uploaded size. updateStrategy stores a changed string, drops the cache so the next getConfig
 * parses it again, and re-runs CubeAgentInitializer. canUpload combines the config's isOpen flag
 * with the daily "totalUploadSize" budget. getConfig and updateStrategy both lock on the instance,
 * so a parse and an update never interleave.
 */
package com.alipay.mobile.cube;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class CubeStrategy {
    static final String TAG = CubeStrategy.class.getSimpleName();

    private final Context context;
    final SharedPreferences prefs;
    private static final String prefsName = TAG;

    private static CubeStrategy instance = null;

    private CubeStrategy(Context context2) {
        context = context2;
        prefs = context2.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * The context given on the first call is the one kept; contexts passed on later calls are
     * ignored.
     */
    public static CubeStrategy getInstance(Context context2) {
        if (instance == null) {
            synchronized (CubeStrategy.class) {
                CubeStrategy cubeStrategy = new CubeStrategy(context2);
                if (instance == null) {
                    instance = cubeStrategy;
                }
            }
        }
        return instance;
    }

    private volatile StrategyCfg cfg;

    public final StrategyCfg getConfig() {
        synchronized (this) {
            String string;
            // Parsing happens only while nothing is cached; a missing or empty stored string, or a
            // parse failure, leaves cfg null so the defaults are returned.
            if (cfg == null && (string = prefs.getString("cubeStrategy", null)) != null && !TextUtils.isEmpty(string)) {
                try {
                    cfg = JSON.parseObject(string, StrategyCfg.class);
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().warn(TAG, th);
                }
            }

            // The default config is returned without being cached.
            if (cfg != null) {
                return cfg;
            }
            return new StrategyCfg();
        }
    }

    public final void updateStrategy(String str) {
        synchronized (this) {
            if (!TextUtils.isEmpty(str)) {
                LoggerFactory.getTraceLogger().info(TAG, "updateCubeStrategy:" + str);
                // An unchanged string does nothing, so repeated identical broadcasts neither clear
                // the cache nor re-initialize.
                if (!str.equals(prefs.getString("cubeStrategy", null))) {
                    this.cfg = null;
                    // commit writes synchronously, so the new value is stored before
                    // CubeAgentInitializer.initialize runs.
                    prefs.edit().putString("cubeStrategy", str).commit();
                    CubeAgentInitializer.initialize(context);
                }
            }
        }
    }

    public final boolean canUpload() {
        long currentTimeMillis;
        boolean z = false;
        if (getConfig().isOpen) {
            long millis = TimeUnit.DAYS.toMillis(1);
            // Whole days since the epoch, so days roll over at UTC midnight; for example
            // 1,700,000,000,000 ms / 86,400,000 gives day 19675.
            long curDay = System.currentTimeMillis() / millis;
            // Reset the daily upload counter when the day changes.
            if (curDay != prefs.getLong("curDay", 0)) {
                prefs.edit().putLong("curDay", curDay).apply();
                prefs.edit().putLong("totalUploadSize", 0).apply();
                prefs.edit().commit();
            }
            currentTimeMillis = prefs.getLong("totalUploadSize", 0);
            // The comparison is inclusive, so once the stored total equals maxUploadSize (default
            // 3145728 = 3 * 1024 * 1024) uploads stop until the day changes.
            if (currentTimeMillis >= getConfig().maxUploadSize) {
                LoggerFactory.getTraceLogger().warn(TAG, currentTimeMillis + " reach maxUploadSize");
            } else {
                z = true;
            }
            return z;
        }
        return false;
    }

    /**
     * Only builds the path under the app's files directory; nothing here creates the directory.
     */
    public final String getDumpPath() {
        return new File(context.getFilesDir(), "cube/dump").getAbsolutePath();
    }

    /**
     * Filled by fastjson from the stored JSON; keys absent from it keep these defaults, so
     * uploading stays off unless the config sets isOpen.
     */
    public static class StrategyCfg {
        public boolean isOpen = false;
        public int dumpThreshold = 5000;
        /**
         * Read as minutes by CubeReceiver when spacing uploads.
         */
        public long uploadInterval = 30;
        public long maxUploadSize = 3145728L;
    }
}
