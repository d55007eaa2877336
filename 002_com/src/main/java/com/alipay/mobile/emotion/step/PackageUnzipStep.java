/*
 * A Step that unpacks a zip archive into a target directory one entry at a time. Any entry whose
 * canonical path falls outside that directory is refused. cancel may run on another thread. It
 * sets a volatile flag that the loop checks before each entry, and it reports the cancellation
 * itself. A cancelled start therefore returns false without notifying again. On any thrown error
 * the archive is deleted and a non-cancel error is reported. Files already written stay on disk in
 * both cases.
 */
package com.alipay.mobile.emotion.step;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * @Description: 解压文件Step
 */
public class PackageUnzipStep extends Step {

    private static final String TAG = "PackageUnzipStep";
    private static final int BUFFER_SIZE = 8 * 1024; // 8K
    private final File mZipFile;
    private final String mDestDir;
    /**
     * volatile, so a cancel from another thread is seen by the extraction loop.
     */
    private volatile boolean isCancel = false;

    public PackageUnzipStep(File zipFile, String destDir) {
        super(TAG);
        this.mZipFile = zipFile;
        this.mDestDir = destDir;
    }

    @Override
    public boolean onPreStart() {
        // Needs an existing regular file and a non-null target directory.
        return mZipFile != null && mDestDir != null && mZipFile.exists() && mZipFile.isFile();
    }

    @Override
    public boolean start() {
        // Reset so the same instance can run again after a cancel. A cancel issued before start is
        // cleared here.
        isCancel = false; // 重置状态为false
        try {
            unZipFiles(mZipFile, mDestDir);
            // The observer already got the cancellation from cancel(), so nothing more is
            // reported.
            if (isCancel) {
                return false;
            }
            notifyStepSuccess();
            return true;
        } catch (Throwable e) {
            // Once the archive is deleted, a later run of this step fails onPreStart until the
            // file exists again.
            deleteZip();
            log("start error--->>>mDestDir: " + mDestDir, e);
            notifyStepError(false);
        }
        return false;
    }

    @Override
    public void cancel() {
        // The flag is read only between entries, so an entry already being written finishes.
        isCancel = true; // 修改状态为true，跳出循环操作

        notifyStepError(true);
    }

    // 将zip文件解压到目标目录下
    public void unZipFiles(File zipFile, String destDir) throws IOException {
        if ((null == zipFile) || (!zipFile.exists())) {
            return;
        }
        // This applies only when the path has no separator at all, so "dest" becomes "dest/".
        if (destDir.lastIndexOf(File.separator) < 0) {
            destDir += File.separator;
        }
        File destFile = new File(destDir);
        if (!destFile.exists()) {
            destFile.mkdirs();
        }
        // Entry names are appended straight onto destDir. Without a trailing separator,
        // containment is checked against the parent instead. Example: "/a/b" plus "x.png" gives
        // "/a/bx.png", checked against "/a".
        File baseDir = destDir.endsWith(File.separator) ? destFile : destFile.getAbsoluteFile().getParentFile();
        // The canonical form resolves ".." and symbolic links, so the prefix test below compares
        // real locations.
        String basePath = baseDir.getCanonicalPath();
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile);
            for (Enumeration entries = zip.entries(); entries.hasMoreElements();) {
                if (isCancel) { // 每解压一条检查是否需要进行取消操作
                    return;
                }
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (isEmpty(entryName)) { // 跳过空的文件名
                    continue;
                }

                String filePath = destDir + entryName;
                File file = new File(filePath);
                // Example: with base "/data/dest", the entry "../x.png" resolves to "/data/x.png".
                // That is outside, so the whole extraction stops with an IOException.
                if (!isInsideDir(file, basePath)) {
                    throw new IOException("zip entry outside of target dir: " + entryName);
                }
                if (entry.isDirectory()) {
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    continue;
                }

                // An existing file of the same name is removed before the entry is written.
                if (file.isFile() && file.exists()) {
                    file.delete();
                }

                // Parent folders are created here because a directory entry may come after its
                // files, or be absent altogether.
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                FileOutputStream fileOut = null;
                InputStream is = null;
                try {
                    fileOut = new FileOutputStream(file);
                    is = zip.getInputStream(entry);
                    byte[] bufffer = new byte[BUFFER_SIZE];
                    int length = 0;
                    while ((length = is.read(bufffer)) != -1) {
                        fileOut.write(bufffer, 0, length);
                    }
                    fileOut.flush();
                } finally {
                    // Both streams are closed even when copying fails. Errors while closing are
                    // ignored.
                    close(is);
                    close(fileOut);
                }
            }

        } finally {
            // A close failure is only logged, so it does not replace an exception already thrown
            // from the loop.
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error("emotionApp", e);
                }
            }
        }
    }

    private static boolean isEmpty(String s) {
        return (s == null) || (s.length() == 0);
    }

    private static boolean isInsideDir(File file, String basePath) throws IOException {
        String path = file.getCanonicalPath();
        // Adding the separator stops sibling names from matching. With base "/data/dest", the path
        // "/data/dest2/x" does not pass.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return path.equals(basePath) || path.startsWith(prefix);
    }

    /**
     * Closes quietly: a null argument or a failing close is ignored.
     */
    public static void close(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 删除解压失败的zip包，在该步骤失败的时候进行
     */
    private void deleteZip() {
        // A failed delete is logged and not rethrown, so start still reports its error.
        try {
            if (mZipFile != null) {
                mZipFile.delete();
            }
        } catch (Throwable e) {
            log("start error--->>>mDestDir: " + mDestDir, e);
        }
    }
}
