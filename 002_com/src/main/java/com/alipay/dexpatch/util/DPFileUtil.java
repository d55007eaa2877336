/*
 * Static file helpers for a patching workspace under the app's data directory. The path builders
 * turn a Context into a base, patch and workspace tree, then per-module folders holding
 * patch.info, lock.info and dex or optimized-output paths. The optimized-path methods pick their
 * layout by Android version, using an oat/<instruction set> folder from Android O on. Other
 * helpers compute MD5 hex digests, copy, list and recursively delete files, and close resources
 * without throwing. Failures are mostly reported through return values (null or false) rather than
 * exceptions, so callers must check results.
 */
package com.alipay.dexpatch.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.dexpatch.exception.DPException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;
import java.util.zip.ZipFile;

public class DPFileUtil {

    /**
     * Reads the stream to its end in 100 KB chunks and returns the 32-character lowercase hex
     * digest, or null if anything throws. The stream is not closed here; both callers close it
     * themselves.
     */
    private static String computeMd5(InputStream is) {
        try  {
            BufferedInputStream bis = new BufferedInputStream(is);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder result = new StringBuilder(32);

            int count;
            byte[] buffer = new byte[102400];
            while ((count = bis.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
            byte[] md5bytes = digest.digest();
            // two lowercase hex digits per byte, keeping leading zeros
            for (int i = 0; i < md5bytes.length; i++) {
                // Example: byte 0x0A gives 10 + 256 = 266, hex "10a", and substring(1) leaves
                // "0a".
                result.append(Integer.toString((md5bytes[i] & 0xFF) + 0x100, 16).substring(1));
            }
            return result.toString();
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Only the length is checked, matching the 32-character output of computeMd5; the characters
     * are not checked for hex digits.
     */
    public static boolean checkIfMd5Valid(String md5) {
        return md5 != null && md5.length() == 32;
    }

    /**
     * Closeable is tried first, then AutoCloseable on KitKat and later, then ZipFile; close
     * failures are swallowed. A non-null object matching none of these throws
     * IllegalArgumentException, so this is not a catch-all.
     */
    public static void closeQuietly(Object obj) {
        if (obj != null) {
            if (obj instanceof Closeable) {
                try {
                    ((Closeable) obj).close();
                } catch (Throwable ignored) {
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && obj instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) obj).close();
                } catch (Throwable ignored) {
                }
            } else if (obj instanceof ZipFile) {
                try {
                    ((ZipFile) obj).close();
                } catch (Throwable ignored) {
                }
            } else {
                throw new IllegalArgumentException("obj: " + obj + " cannot be closed.");
            }
        }
    }

    /**
     * Unlike closeQuietly, a failed close is logged through DPLogger instead of being dropped
     * silently.
     */
    public static void closeZip(ZipFile zipFile) {
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (Throwable t) {
                DPLogger.printStackTrace("DexP.FileUtil", t, "closeZip: Failed to close resource");
            }
        }
    }

    /**
     * Returns without copying, and without error, when the source is missing, unreadable, empty or
     * not a regular file, when dst is null, or when both paths are the same. Read and write
     * IOExceptions still propagate, and both streams are closed in the finally block.
     */
    public static void copyFileUsingStream(File src, File dst) throws IOException {
        if (!DPFileUtil.isLegalFile(src)) {
            return;
        }
        if (dst == null || src.getAbsolutePath().equals(dst.getAbsolutePath())) {
            return;
        }
        // Creates any missing parent directories so the output stream can be opened.
        File dir = dst.getParentFile();
        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        int BUFFER_SIZE = 16384;
        FileInputStream is = null;
        FileOutputStream os = null;
        try {
            is = new FileInputStream(src);
            // append is false, so an existing destination is truncated and overwritten.
            os = new FileOutputStream(dst, false);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = is.read(buffer)) > 0) {
                os.write(buffer, 0, len);
            }
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
    }

    /**
     * Deletes depth-first and keeps going after a failure; returns false if any file or directory
     * could not be deleted, and true for a null or missing path.
     */
    public static boolean deleteDir(File dir) {
        boolean result = true;
        if (dir != null && dir.exists()) {
            if (dir.isFile()) {
                result = safeDeleteFile(dir);
            } else if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                // If listFiles returns null, the directory is left in place and the result stays
                // true.
                if (files != null) {
                    boolean subResult = true;
                    for (File temp : files) {
                        // The recursive call comes before && so that one failure does not
                        // short-circuit deletion of the remaining siblings.
                        subResult = deleteDir(temp) && subResult;
                    }
                    result = safeDeleteFile(dir) && subResult;
                }
            }
        }
        return result;
    }

    /**
     * All callers share one private preferences file named "_dexpatch_".
     */
    public static SharedPreferences getDPSharedPreferences(Context context) {
        return context.getSharedPreferences("_dexpatch_", Context.MODE_PRIVATE);
    }

    public static String getDexDirPath(String absRootPath) {
        return new File(absRootPath, "dex").getAbsolutePath();
    }

    public static String getMD5(File file) {
        String result = null;
        if (file != null && file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                result = computeMd5(fis);
            } catch (Throwable t) {
            } finally {
                closeQuietly(fis);
            }
        }
        return result;
    }

    /**
     * Returns null for null or empty content. getBytes() uses the platform default charset, so the
     * digest depends on that encoding.
     */
    public static String getMD5(String content) {
        String result = null;
        if (content != null && content.length() > 0) {
            ByteArrayInputStream is = null;
            try {
                is = new ByteArrayInputStream(content.getBytes());
                result = computeMd5(is);
            } catch (Throwable t) {
            } finally {
                closeQuietly(is);
            }
        }
        return result;
    }

    /**
     * Builds <workspaceDir>/<moduleName>/<target>, or returns null if any argument is null or
     * empty.
     */
    public static String getModuleWorkspacePath(File workspaceDir, String moduleName, String target) {
        String result = null;
        if (workspaceDir != null && !TextUtils.isEmpty(moduleName) && !TextUtils.isEmpty(target)) {
            result = new File(workspaceDir, moduleName + "/" + target).getAbsolutePath();
        }
        return result;
    }

    public static String getODexDirPath(String absRootPath) {
        return new File(absRootPath, "odex").getAbsolutePath();
    }

    /**
     * From Android O on, the result is <workspaceDir>/oat/<instruction set> and oldOptimizedDir is
     * only checked for null; before O, oldOptimizedDir is returned unchanged. A failure to read
     * the instruction set is wrapped in DPException.
     */
    public static String getOptimizedDirFor(File workspaceDir, File oldOptimizedDir) {
        String result = null;
        if (workspaceDir != null && oldOptimizedDir != null) {
            if (DPSystemUtil.isAfterAndroidO()) {
                String instructionSet;
                try {
                    instructionSet = DPSystemUtil.getCurrentInstructionSet();
                } catch (Throwable t) {
                    throw new DPException("getOptimizedDirFor: getCurrentInstructionSet fail:", t);
                }
                result = workspaceDir.getAbsolutePath() + "/oat/" + instructionSet;
            } else {
                result = oldOptimizedDir.getAbsolutePath();
            }
        }
        return result;
    }

    /**
     * From Android O on, optimizedDir is ignored and the output sits beside the dex file. Example:
     * /a/b/classes.dex with instruction set arm64 gives /a/b/oat/arm64/classes.odex.
     */
    public static String getOptimizedPathFor(File originDexFile, File optimizedDir) {
        String result = null;
        if (DPSystemUtil.isAfterAndroidO()) {
            String instructionSet;
            try {
                instructionSet = DPSystemUtil.getCurrentInstructionSet();
            } catch (Exception e) {
                throw new DPException("getOptimizedPathFor: getCurrentInstructionSet fail:", e);
            }
            File temp = originDexFile.getParentFile();
            String dexPath = originDexFile.getName();
            int lastDot = dexPath.lastIndexOf('.');
            // lastDot > 0 keeps a leading-dot name such as ".x" whole, so it becomes ".x.odex".
            if (lastDot > 0) {
                dexPath = dexPath.substring(0, lastDot);
            }
            result = temp.getAbsolutePath() + "/oat/" + instructionSet + "/" + dexPath + ".odex";
        } else {
            // Before O, the name is forced to end in .dex inside optimizedDir. Example:
            // "patch.jar" becomes "patch.dex" and "patch" becomes "patch.dex".
            String optimizedFileName = originDexFile.getName();
            if (!optimizedFileName.endsWith(".dex")) {
                int lastDot = optimizedFileName.lastIndexOf(".");
                if (lastDot < 0) {
                    optimizedFileName += ".dex";
                } else {
                    StringBuilder sb = new StringBuilder(lastDot + 4);
                    sb.append(optimizedFileName, 0, lastDot);
                    sb.append(".dex");
                    optimizedFileName = sb.toString();
                }
            }
            result = new File(optimizedDir, optimizedFileName).getPath();
        }
        return result;
    }

    /**
     * Returns <dataDir>/dexpatch, or null when the context or its dataDir is missing; the patch
     * and workspace directories below are built on top of it.
     */
    public static File getPatchBaseDir(Context context) {
        File result = null;
        if (context != null) {
            ApplicationInfo info = context.getApplicationInfo();
            if (info != null && !TextUtils.isEmpty(info.dataDir)) {
                result = new File(info.dataDir, "dexpatch");
            }
        }
        return result;
    }

    public static File getPatchFileDir(Context context) {
        File result = null;
        if (context != null) {
            File baseDir = getPatchBaseDir(context);
            if (baseDir != null) {
                result = new File(baseDir, "patch");
            }
        }
        return result;
    }

    public static File getPatchInfoFile(String moduleWorkspacePath) {
        return new File(moduleWorkspacePath, "patch.info");
    }

    public static File getPatchInfoLockFile(String moduleWorkspacePath) {
        return new File(moduleWorkspacePath, "lock.info");
    }

    public static File getPatchWorkspaceDir(Context context) {
        File result = null;
        if (context != null) {
            File baseDir = getPatchBaseDir(context);
            if (baseDir != null) {
                result = new File(baseDir, "workspace");
            }
        }
        return result;
    }

    /**
     * True only for an existing, readable, regular file with a non-zero length.
     */
    public static boolean isLegalFile(File file) {
        return file != null && file.exists() && file.canRead() && file.isFile() && file.length() > 0;
    }

    /**
     * Adds files and directories to allFiles in post-order, with contents before their directory.
     * The flag is passed as true to every recursive call, so it only decides whether the top-level
     * directory itself is added. Exclusion uses plain string prefixes, so "/a/b" also matches
     * "/a/bc". Every entry in excludePaths is cast to String.
     */
    public static void listAllFiles(File currentFile, List allFiles, List excludePaths, boolean doNotSaveDirectory) {
        if (currentFile != null && currentFile.exists() && allFiles != null) {
            if (currentFile.isFile()) {
                boolean exclude = false;
                if (excludePaths != null) {
                    for (Object obj : excludePaths) {
                        if (currentFile.getAbsolutePath().startsWith((String) obj)) {
                            exclude = true;
                            break;
                        }
                    }
                }
                if (!exclude) {
                    allFiles.add(currentFile);
                }
            } else if (currentFile.isDirectory()) {
                File[] files = currentFile.listFiles();
                if (files != null) {
                    for (File temp : files) {
                        DPFileUtil.listAllFiles(temp, allFiles, excludePaths, true);
                    }
                }
                boolean exclude = false;
                if (excludePaths != null) {
                    for (Object obj : excludePaths) {
                        // The second test also leaves out any directory that contains an excluded
                        // path, though its other files have already been added above.
                        if (currentFile.getAbsolutePath().startsWith((String) obj) ||
                                ((String) obj).startsWith(currentFile.getAbsolutePath())) {
                            exclude = true;
                            break;
                        }
                    }
                }
                if (!exclude && doNotSaveDirectory) {
                    allFiles.add(currentFile);
                }
            }
        }
    }

    /**
     * Returns true when the file is null or already gone. If delete fails, it schedules
     * deleteOnExit and still returns false.
     */
    public static boolean safeDeleteFile(File file) {
        boolean result = true;
        if (file != null && file.exists()) {
            DPLogger.i("DexP.FileUtil", "safeDeleteFile: try to delete path: " + file.getPath());
            result = file.delete();
            if (!result) {
                DPLogger.e("DexP.FileUtil", "safeDeleteFile: Failed to delete file, try to delete when exit. path: " + file.getPath());
                file.deleteOnExit();
            }
        }
        return result;
    }
}
