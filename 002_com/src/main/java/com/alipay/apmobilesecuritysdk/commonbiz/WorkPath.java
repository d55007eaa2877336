/*
 * Resolves the security working directory under the app's private files directory and a
 * configuration path on external storage, and reports whether external storage is usable.
 */
package com.alipay.apmobilesecuritysdk.commonbiz;

import android.os.Environment;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.commonutils.FileUtil;

import java.io.File;

    /**
     * 安全工作目录
     */
    public class WorkPath {
        private static String workDirName = "sc_edge";

        /**
         * 获取WorkDir
         *
         * @return WorkDir，目录不存在时返回 ""
         */
        public static String getEdgeWorkPath() {
            // The path is rebuilt on every call from the framework's application context plus
            // workDirName, giving ".../files/sc_edge".
            String path = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext().getFilesDir() + "/" + workDirName;
            FileUtil.ensureDirectory(path);
            // Existence is checked after FileUtil.ensureDirectory, so callers get "" instead of a path that is
            // not on disk.
            File file = new File(path);
            return file.exists() ? path : "";
        }

        /**
         * 外部存储中的配置目录
         */
        public static String getExternalConfigPath() {
            String path = "";
            try {
                // An exception while reading the external storage directory leaves the result as
                // "". The trailing slash lets callers append file names directly.
                path = Environment.getExternalStorageDirectory() + "/.SystemConfig/SelfPath/";
            } catch (Throwable e) {
            }
            return path;
        }

        public static boolean isExternalStorageAvailable() {
            String externalStorageState = Environment.getExternalStorageState();
            // Returns true only when the state is mounted or mounted read-only and CommonUtils.a()
            // is non-null. A null or empty state yields false.
            return externalStorageState != null && externalStorageState.length() > 0 && (externalStorageState.equals("mounted") || externalStorageState.equals("mounted_ro")) && CommonUtils.a() != null;
        }
}
