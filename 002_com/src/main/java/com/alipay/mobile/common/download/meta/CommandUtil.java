/*
 * Resolves and caches the app's external-storage directories used for download metadata.
 * fetchExternalStoragePath builds a base folder under the app's external files dir, named after
 * the package, and adds a subfolder chosen by the enum. getMetaPath builds on that result to give
 * a file under a "meta" folder. Both methods share one static cache, with different key prefixes,
 * so each path is computed once.
 */
package com.alipay.mobile.common.download.meta;

import android.os.Environment;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CommandUtil {

    /**
     * Holds String base paths under "ext_store_path" keys and File objects under "meta_path" keys;
     * the distinct prefixes keep the two kinds of entry apart.
     */
    private static final Map pathCache = new HashMap();

    public enum ExtFileBasePathEnum {
        META, DOWNLOAD_SOURCE_META, EXT, CMD, DYNAMIC_UP
    }

    /**
     * Returns null when external storage is not mounted, and caches nothing in that case.
     */
    public static String fetchExternalStoragePath(ExtFileBasePathEnum pathEnum) {
        String path = null;
        if (Environment.getExternalStorageState() != null
                && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String cacheKey = "ext_store_path" + pathEnum.name();
            path = (String) pathCache.get(cacheKey);

            if (path == null) {
                path = LauncherApplicationAgent.getInstance().getApplicationContext()
                        .getExternalFilesDir("center." + LauncherApplicationAgent.getInstance().getApplicationContext().getPackageName()).getAbsolutePath();

                // META takes the default branch, so it uses the base folder itself; e.g. CMD gives
                // "<base>/cmd".
                switch (pathEnum) {
                    case EXT:
                        path += File.separatorChar + "ext";
                        break;
                    case CMD:
                        path += File.separatorChar + "cmd";
                        break;
                    case DYNAMIC_UP:
                        path += File.separatorChar + "dynamic";
                        break;
                    case DOWNLOAD_SOURCE_META:
                        path+= File.separatorChar + "dmeta";
                        break;
                    default:
                        break;
                }
                pathCache.put(cacheKey, path);
            }
        }
        return path;
    }

    /**
     * The key joins the enum name and pathConfig, so each pair is cached on its own.
     */
    public static File getMetaPath(ExtFileBasePathEnum extFileBasePathEnum, String pathConfig) {
    	String uniqueKey = "meta_path"+extFileBasePathEnum.name()+pathConfig;
        File currentDir = (File) pathCache.get(uniqueKey);
        if (currentDir == null) {
            String path = fetchExternalStoragePath(extFileBasePathEnum);
            String metaPath = path + File.separatorChar + "meta";
            currentDir = new File(metaPath + File.separatorChar + pathConfig);
            // Caches only when storage was mounted, so a call made while it was unmounted is
            // computed again next time.
            if (path != null) {
                pathCache.put(uniqueKey, currentDir);
            }
        }
        return currentDir;
    }
}
