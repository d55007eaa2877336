/*
 * Manages the on-device WebAR resource cache through a lazily created singleton. It sets up an
 * extract directory and an extractNoFile sibling under the app's external WebAR folder, maps
 * resource names to folders inside extract, and reports whether a folder holds data. It trims the
 * cache to maxFileCount files by sorting with FileModifiedComparator and deleting from the front
 * of that order. Static helpers copy and delete files for callers such as DownloadFinishedTask.
 * cleanOldFiles deletes while holding the interned "fileLock" string, the same object
 * DownloadFinishedTask locks.
 */
package com.alipay.mobile.webar;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.file.ZExternalFile;
import com.alipay.android.phone.mobilesdk.storage.utils.FileUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.nebula.util.H5Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResourceManager {

    private ResourceManager() {
        try {
            maxFileCount = 100;
            ZExternalFile cacheDir = new ZExternalFile(AlipayApplication.getInstance().getApplicationContext(), "com.alipay.mobile.webar", "WebAR");
            rootDir = cacheDir.getAbsolutePath();
            // The root is passed for deletion before the extract folders are created, so they are
            // rebuilt after it.
            FileUtils2.delete(new File(rootDir));
            extractDir = new File(rootDir, "extract").getAbsolutePath();
            extractNoFileDir = new File(rootDir, "extractNoFile").getAbsolutePath();
            File extractDirFile = new File(extractDir);
            if (!extractDirFile.exists()) {
                extractDirFile.mkdirs();
            }
            File extractNoFileDirFile = new File(extractNoFileDir);
            if (!extractNoFileDirFile.exists()) {
                extractNoFileDirFile.mkdirs();
            }
        } catch (Throwable t) {
            // Any failure is only logged, which leaves the path fields unset.
            H5Log.e(TAG, "init error", t);
        }
    }

    // 单例
    public static ResourceManager getInstance() {
        // Double-checked locking; the volatile field makes the constructed instance visible to
        // other threads.
        if (instance == null) {
            synchronized (ResourceManager.class) {
                if (instance == null) {
                    instance = new ResourceManager();
                }
            }
        }
        return instance;
    }

    // 拷贝文件
    public static boolean copyFile(String srcFile, String destFile) {
        File destFileFile = new File(destFile);

        BufferedInputStream in = null;
        // Parent folders are created before the source is opened, so a copy into a new resource
        // folder has somewhere to go.
        destFileFile.getParentFile().mkdirs();
        // Any Throwable while opening or copying, such as a missing source, is logged and turned
        // into false.
        try {
            in = new BufferedInputStream(new FileInputStream(srcFile));
            FileUtils.copyFile(in, destFileFile);
            return true;
        } catch (Throwable t) {
            H5Log.e(TAG, "copyFile file:" + srcFile + " fail!", t);
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable t) {
                    H5Log.e(TAG, "close input stream error", t);
                }
            }
        }
    }

    /**
     * Returns the name of the path's immediate parent; for example, "a/b/c.png" gives "b", while
     * empty input or a bare name gives "".
     */
    public static String getParentDirName(String resName) {
        if (TextUtils.isEmpty(resName)) {
            return "";
        }
        File file = new File(resName);
        File parent =  file.getParentFile();
        return parent != null ? parent.getName() : "";
    }

    // 检查是否为serverPath
    public static boolean isServerPath(String resName) {
        // Only non-empty names with the exact prefix "server:" count.
        return !TextUtils.isEmpty(resName) && resName.startsWith("server:");
    }

    // 删除文件
    public static void deleteFile(String path) {
        FileUtils2.delete(new File(path));
    }

    // 获取资源文件绝对路径
    public final String resolvePath(String resName) {
        // Empty names map to null, which isResourceExist treats as absent; for example, "abc"
        // resolves to the absolute path of extract/abc.
        if (TextUtils.isEmpty(resName)) {
            return null;
        }
        return new File(extractDir, resName).getAbsolutePath();
    }

    // 清扫旧的蒙版文件
    public final void cleanOldFiles() {
        File extractResourceDir = new File(extractDir);

        // listFiles returns null when extract is missing or unreadable, and then nothing is
        // trimmed.
        File[] subDirs = extractResourceDir.listFiles();
        if (subDirs == null) {
            return;
        }
        List<File> fileList = new ArrayList<File>();
        for (File subDir : subDirs) {
            // Only files one level down, inside each resource folder, are counted; loose files
            // directly in extract are ignored.
            if (subDir.isDirectory()) {
                File[] files = subDir.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        fileList.add(file);
                    }
                }
            }
        }
        Collections.sort(fileList, new FileModifiedComparator(this));
        // Zero or negative when within the limit, so the loop runs no times; for example, 103
        // files with a limit of 100 deletes the first 3 in sorted order.
        int deleteNum = fileList.size() - maxFileCount;
        synchronized (fileLockName) {
            for (int i = 0; i < deleteNum; i++) {
                File file = fileList.get(i);
                H5Log.d(TAG, "delete file:" + file.getAbsolutePath());
                FileUtils2.delete(file);

                // A resource folder left empty by the deletion is removed as well.
                File dir = file.getParentFile();
                if (dir != null && FileUtils2.isDirectoryEmpty(dir.getAbsolutePath())) {
                    FileUtils2.delete(dir);
                }
            }
        }
    }

    // 是否已下载
    public final boolean isResourceExist(String resName) {
        String path = resolvePath(resName);
        // A resource counts as present only when its resolved folder is non-empty, as judged by
        // FileUtils2.isDirectoryEmpty.
        return (path != null && !FileUtils2.isDirectoryEmpty(path));
    }

    static final String TAG = "ResourceManager";
    private static volatile ResourceManager instance;
    private String rootDir;
    String extractDir;
    String extractNoFileDir;
    /**
     * Upper bound on the number of files cleanOldFiles keeps across all resource folders.
     */
    int maxFileCount = 100;
    /**
     * This is an interned literal, so it is the same lock object as the "fileLock" literal in
     * DownloadFinishedTask.
     */
    String fileLockName = "fileLock";
}
