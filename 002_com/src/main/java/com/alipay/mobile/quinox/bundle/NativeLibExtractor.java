/*
 * Copies named native libraries (.so files) out of an archive into a destination directory, using
 * for each name the first lib/<abi>/ entry found in the order STLLibUtil.getSupportCpuList
 * returns. Three public entry points each build a ProcessLock on the same lock file under the
 * application cache directory, run one private copier, and release the lock in finally. The
 * java.util.zip path skips libraries whose destination already looks current and can compare
 * content byte for byte. The zip4j path extracts every entry it finds. The retry path reopens the
 * archive for each attempt and reports each failure before trying again.
 */
package com.alipay.mobile.quinox.bundle;

import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.security.StreamComparator;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.ProcessLock;
import com.alipay.mobile.quinox.utils.STLLibUtil;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class NativeLibExtractor {
    public static void extractSosFromZipFile2(ZipFile zipFile, String[] libNames, String destPath, boolean checkIntegrity) {
        // All three entry points build the lock from the same path, so they share one lock; unlock
        // sits in finally so that a copy that throws still releases it.
        ProcessLock processLock = new ProcessLock(LauncherApplication.getInstance().getCacheDir() + "/.extractSosFromZipFile.lock");
        try {
            processLock.lock();
            copySosFromZipFile(zipFile, libNames, destPath, checkIntegrity);
        } finally {
            processLock.unlock();
        }
    }

    /**
     * A checked ZipException from zip4j passes through to the caller after the lock is released.
     */
    public static void extractSosFromZip4j(net.lingala.zip4j.core.ZipFile zipFile, String[] libNames, String destPath) throws net.lingala.zip4j.exception.ZipException {
        ProcessLock processLock = new ProcessLock(LauncherApplication.getInstance().getCacheDir() + "/.extractSosFromZipFile.lock");
        try {
            processLock.lock();
            copySosFromZip4j(zipFile, libNames, destPath);
        } finally {
            processLock.unlock();
        }
    }

    /**
     * Returns the copier's result: true as soon as one attempt finishes, false if the archive file
     * is missing or every attempt threw.
     */
    public static boolean extractSosWithRetry(LauncherApplication application, String zipFilePath, String[] dls, String destPath,
                                              int retry, boolean checkSoPermission) {
        ProcessLock processLock = new ProcessLock(application.getCacheDir() + "/.extractSosFromZipFile.lock");
        try {
            processLock.lock();
            return copySosWithRetry(application, zipFilePath, dls, destPath, retry, checkSoPermission);
        } finally {
            processLock.unlock();
        }
    }

    /**
     * Any failure, including a checked IOException, leaves through rethrow unchanged. A null or
     * empty name array does nothing, and null or empty names are skipped.
     */
    private static void copySosFromZipFile(ZipFile zipFile, String[] libNames, String destPath, boolean checkIntegrity) {
        try {
            if (libNames != null && libNames.length > 0) {
                String[] supportCpuList = STLLibUtil.getSupportCpuList("armeabi-v7a", "armeabi");
                ZipEntry zipEntry;
                for (String libName : libNames) {
                    if (libName != null && libName.length() > 0) {
                        zipEntry = null;
                        // ABIs are tried in list order and the loop stops at the first entry that
                        // exists, so the earliest ABI in the returned list that holds the library
                        // wins.
                        for (String cpuAbi : supportCpuList) {
                            ZipEntry entry = zipFile.getEntry("lib" + File.separator + cpuAbi + File.separator + libName);
                            zipEntry = entry;
                            if (entry != null) {
                                break;
                            }
                        }
                        if (zipEntry != null) {
                            String destFilePath = destPath + File.separator + libName;
                            File destFile = new File(destFilePath);
                            boolean upToDate = false;
                            boolean contentDiffers = false;
                            // When checking, the destination file is compared with the entry; if
                            // the destination is missing, the copy in the app data directory's lib
                            // folder is compared instead. Equal content sets upToDate and
                            // suppresses the copy, even though the destination file itself may not
                            // exist.
                            if (checkIntegrity) {
                                File installedFile = destFile;
                                if (!destFile.exists()) {
                                    installedFile = new File(LauncherApplication.getInstance().getApplicationInfo().dataDir + File.separator + "lib", libName);
                                }
                                if (installedFile.exists()) {
                                    InputStream inputStream = zipFile.getInputStream(zipEntry);
                                    FileInputStream fileInputStream = new FileInputStream(installedFile);
                                    try {
                                        upToDate = StreamComparator.contentEquals(inputStream, fileInputStream);
                                    } finally {
                                        StreamUtil.closeSafely(inputStream);
                                        StreamUtil.closeSafely(fileInputStream);
                                    }
                                    contentDiffers = !upToDate;
                                }
                            }
                            // An installed copy with the same content is kept; a differing one is always replaced
                            if (!upToDate && (!destFile.exists() || destFile.length() != zipEntry.getSize()
                                    || destFile.lastModified() != zipEntry.getTime() || contentDiffers)) {
                                BufferedInputStream bufferedInputStream = null;
                                try {
                                    bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                                    FileUtil.copyFile(bufferedInputStream, destFile);
                                    // Stamping the entry's time on the file makes the next call's
                                    // length-and-time test treat this file as current.
                                    new File(destFilePath).setLastModified(zipEntry.getTime());
                                } finally {
                                    StreamUtil.closeSafely(bufferedInputStream);
                                }
                            }
                            // Logged both when the file was written and when the copy was skipped.
                            TraceLogger.e("BootLoader", "copy so: " + libName + " success.");
                        } else {
                            TraceLogger.e("BootLoader", "copy so: " + libName + " error, not exist.");
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // The throw keeps the compiler aware that this path ends; rethrow itself always
            // throws.
            throw rethrow(th);
        }
    }

    private static void copySosFromZip4j(net.lingala.zip4j.core.ZipFile zipFile, String[] libNames, String destPath) throws net.lingala.zip4j.exception.ZipException {
        if (libNames != null && libNames.length > 0) {
            String[] supportCpuList = STLLibUtil.getSupportCpuList("armeabi-v7a", "armeabi");
            net.lingala.zip4j.model.FileHeader fileHeader;
            String entryPath;
            for (String libName : libNames) {
                if (libName != null && libName.length() > 0) {
                    fileHeader = null;
                    entryPath = null;
                    for (String cpuAbi : supportCpuList) {
                        entryPath = "lib" + File.separator + cpuAbi + File.separator + libName;
                        net.lingala.zip4j.model.FileHeader header = zipFile.getFileHeader(entryPath);
                        if (header != null) {
                            fileHeader = header;
                            break;
                        }
                    }
                    // Unlike the java.util.zip path, there is no up-to-date test here, so each
                    // library that is found is extracted again on every call.
                    if (fileHeader != null) {
                        // extract the matched entry directly into destPath under its library name
                        zipFile.extractFile(fileHeader, destPath, null, libName);
                        TraceLogger.e("BootLoader", "copy so: " + libName + " success.");
                    } else {
                        TraceLogger.e("BootLoader", "copy so: " + libName + " error, not exist.");
                    }
                }
            }
        }
    }

    private static boolean copySosWithRetry(LauncherApplication application, String zipFilePath, String[] dls, String destPath, int retry, boolean checkSoPermission) {
        File file = new File(zipFilePath);
        if (!file.exists()) {
            return false;
        }
        // Runs retry + 1 attempts with indexes 0 to retry. For example, retry 2 gives attempts 0,
        // 1 and 2, while a negative retry gives none and the method returns false.
        for (int i = 0; i <= retry; i++) {
            ZipFile zipFile = null;
            try {
                // A fresh ZipFile is opened for each attempt and closed in finally, so a failed
                // attempt's handle is never reused.
                zipFile = new ZipFile(file);
                // checkSoPermission is passed to the copier as its integrity flag.
                copySosFromZipFile(zipFile, dls, destPath, checkSoPermission);
                return true;
            } catch (Throwable th) {
                StringBuilder stringBuilder = new StringBuilder("extractSosFromZipFile(zipFilePath=");
                stringBuilder.append(zipFilePath).append(", dls=").append(StringUtil.array2String(dls)).append(") an exception occurs: ");
                stringBuilder.append("retry=").append(i);
                // Each failure is logged, flushed and uploaded, then handed to ExtractFailureHandler
                // with the attempt index before the next try.
                MonitorLogger.exception(th, stringBuilder.toString());
                MonitorLogger.flush(true);
                MonitorLogger.upload(null);
                new ExtractFailureHandler().handleInstallError(application, th, i);
            } finally {
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException e) {
                        TraceLogger.w("BootLoader", e);
                    }
                }
            }
        }
        // Reached only when every attempt threw.
        return false;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original Throwable, checked or not, is
        // thrown as it is. At the call site T is inferred as RuntimeException, so no throws clause
        // is needed.
        throw (T) thrown;
    }
}
