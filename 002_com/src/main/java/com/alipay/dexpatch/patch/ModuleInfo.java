/*
 * Persists a patch module's workspace record as a Java properties file: dex and oat file names
 * with their MD5 values, the origin APK and its MD5, and a build fingerprint, with list fields
 * joined by the <split> marker. File access goes through the two WithLock methods, which hold a
 * DPFileLock on a separate lock file while they call the private readModuleInfoFile or
 * rewriteModuleInfoFile. A rewrite counts only if reading the file back gives a record that equals
 * the one written, so equals decides both what a valid record is and whether a write succeeded.
 * Reading and writing each make up to MAX_EXTRACT_ATTEMPTS tries.
 */
package com.alipay.dexpatch.patch;

import android.os.Build;
import android.text.TextUtils;

import com.alipay.dexpatch.exception.DPException;
import com.alipay.dexpatch.util.DPFileLock;
import com.alipay.dexpatch.util.DPFileUtil;
import com.alipay.dexpatch.util.DPLogger;
import com.alipay.dexpatch.util.DPSystemUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class ModuleInfo {
    /**
     * Property keys; each MD5 companion key is the base key plus MD5_SUFFIX, e.g. dexFiles_md5.
     */
    public static final String DEX_FILES = "dexFiles";
    public static final String OAT_FILES = "oatFiles";
    public static final String FINGER_PRINT = "print";
    public static final String MD5_SUFFIX = "_md5";
    public static final String ORIGIN_APK = "oriApk";
    /**
     * Separator for list values; String.split treats it as a regex, but it holds no metacharacters
     * so it matches literally.
     */
    public static final String SPLIT = "<split>";

    /**
     * Caps the tries of both the read loop in readModuleInfoFile and the write-then-verify loop in
     * rewriteModuleInfoFile.
     */
    public static final int MAX_EXTRACT_ATTEMPTS = 2;

    /**
     * A null array means the stored value was empty or absent; see readModuleInfoFile.
     */
    public String[] dexFiles;
    public String[] dexFilesMd5;
    public String[] oatFiles;
    public String[] oatFilesMd5;
    public String originApk;
    public String originApkMd5;
    public String fingerPrint;

    public ModuleInfo() {
    }

    public ModuleInfo(String[] dexFiles, String[] dexFilesMd5, String[] oatFiles, String[] oatFilesMd5,
                      String originApk, String originApkMd5, String fingerPrint) {
        this.dexFiles = dexFiles;
        this.dexFilesMd5 = dexFilesMd5;
        this.oatFiles = oatFiles;
        this.oatFilesMd5 = oatFilesMd5;
        this.originApk = originApk;
        this.originApkMd5 = originApkMd5;
        this.fingerPrint = fingerPrint;
    }

    /**
     * Loads the properties file and tries once more if opening or parsing throws; a failed attempt
     * is only logged. Returns null only when every attempt fails. Missing keys leave scalar fields
     * null, and empty or missing list values become null arrays rather than zero-length ones.
     */
    private static ModuleInfo readModuleInfoFile(File moduleInfoFile) {
        Properties pro = null;

        int attempts = 0;
        boolean readSuccess = false;
        String dexFiles = null;
        String dexFilesMd5 = null;
        String oatFiles = null;
        String oatFilesMd5 = null;
        String originApk = null;
        String originApkMd5 = null;
        String fingerPrint = null;

        while (attempts < MAX_EXTRACT_ATTEMPTS && !readSuccess) {
            attempts++;
            FileInputStream fr = null;
            // A fresh Properties per attempt, so a partial load from a failed try leaves no stale
            // keys behind.
            pro = new Properties();
            try {
                fr = new FileInputStream(moduleInfoFile);
                pro.load(fr);

                dexFiles = pro.getProperty(DEX_FILES);
                dexFilesMd5 = pro.getProperty(DEX_FILES + MD5_SUFFIX);
                oatFiles = pro.getProperty(OAT_FILES);
                oatFilesMd5 = pro.getProperty(OAT_FILES + MD5_SUFFIX);
                originApk = pro.getProperty(ORIGIN_APK);
                originApkMd5 = pro.getProperty(ORIGIN_APK + MD5_SUFFIX);
                fingerPrint = pro.getProperty(FINGER_PRINT);

                readSuccess = true;
            } catch (Throwable t) {
                DPLogger.w("DexP.ModuleInfo", "readAndCheckProperty: read property failed, e:" + t);
            } finally {
                DPFileUtil.closeQuietly(fr);
            }
        }

        ModuleInfo info = null;
        if (readSuccess) {
            // split drops trailing empty strings, so "a<split>b<split>" gives [a, b].
            String[] dexFileArray = TextUtils.isEmpty(dexFiles) ? null : dexFiles.split(SPLIT);
            String[] dexFileMd5Array = TextUtils.isEmpty(dexFilesMd5) ? null : dexFilesMd5.split(SPLIT);
            String[] oatFileArray = TextUtils.isEmpty(oatFiles) ? null : oatFiles.split(SPLIT);
            String[] oatFileMd5Array = TextUtils.isEmpty(oatFilesMd5) ? null : oatFilesMd5.split(SPLIT);
            info = new ModuleInfo(dexFileArray, dexFileMd5Array, oatFileArray, oatFileMd5Array,
                    originApk, originApkMd5, fingerPrint);
        }
        return info;
    }

    /**
     * Inverse of the split in readModuleInfoFile; a null array gives "", which reads back as a
     * null array. The separator is added only once the builder holds something, so leading empty
     * or null elements vanish: ["", "b"] gives "b", while ["a", "", "b"] gives "a<split><split>b"
     * and splits back into three items.
     */
    private static String join(String[] array, String split) {
        if (array == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : array) {
            if (sb.length() > 0) {
                sb.append(split);
            }
            if (!TextUtils.isEmpty(s)) {
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /**
     * Writes newModuleInfo over the file and accepts the write only if a read-back equals it;
     * after each unverified attempt the file is deleted before the next try. Returns false for
     * null arguments. Because equals needs non-empty fingerPrint, originApk and originApkMd5, and
     * a zero-length array is written as "" and reads back as null, a record missing any of those,
     * or holding a zero-length list, never verifies.
     */
    private static boolean rewriteModuleInfoFile(File moduleInfoFile, ModuleInfo newModuleInfo) {
        boolean isSuccess = false;
        if (moduleInfoFile != null && null != newModuleInfo) {
            if (DPSystemUtil.isNullOrNil(newModuleInfo.fingerPrint)) {
                // Mutates the caller's object, so the fingerprint check in equals can pass during
                // verification and the caller sees the device build fingerprint afterwards.
                newModuleInfo.fingerPrint = Build.FINGERPRINT;
            }
            DPLogger.i("DexP.ModuleInfo", "rewriteModuleInfoFile: file path=" + moduleInfoFile.getAbsolutePath()
                    + " ModuleInfo=" + newModuleInfo.toString());
            // create parent dir
            File root = moduleInfoFile.getParentFile();
            if (!root.exists()) {
                root.mkdirs();
            }
            int attempts = 0;
            while (attempts < MAX_EXTRACT_ATTEMPTS && !isSuccess) {
                attempts++;
                FileOutputStream fos = null;
                Properties properties = new Properties();
                properties.put(DEX_FILES, join(newModuleInfo.dexFiles, SPLIT));
                properties.put(DEX_FILES + MD5_SUFFIX, join(newModuleInfo.dexFilesMd5, SPLIT));
                properties.put(OAT_FILES, join(newModuleInfo.oatFiles, SPLIT));
                properties.put(OAT_FILES + MD5_SUFFIX, join(newModuleInfo.oatFilesMd5, SPLIT));
                // Concatenating with "" turns a null into the text "null", which is then read back
                // as that text.
                properties.put(ORIGIN_APK, newModuleInfo.originApk + "");
                properties.put(ORIGIN_APK + MD5_SUFFIX, newModuleInfo.originApkMd5 + "");
                properties.put(FINGER_PRINT, newModuleInfo.fingerPrint + "");
                try {
                    // false opens in truncate mode, so the whole file is replaced rather than
                    // appended to.
                    fos = new FileOutputStream(moduleInfoFile, false);
                    properties.store(fos, "patch module workspace info");
                } catch (Throwable t) {
                    DPLogger.w("DexP.ModuleInfo", "rewriteModuleInfoFile: write property failed, e:" + t);
                } finally {
                    DPFileUtil.closeQuietly(fos);
                }

                // Verification uses readModuleInfoFile, which retries on its own, while the caller
                // still holds the lock.
                ModuleInfo checkInfo = readModuleInfoFile(moduleInfoFile);
                isSuccess = (null != checkInfo) && checkInfo.equals(newModuleInfo);

                if (!isSuccess) {
                    moduleInfoFile.delete();
                }
            }
        }
        return isSuccess;
    }


    /**
     * Returns null when either file is null or when every read attempt fails. The lock file's
     * parent directory is created first so the lock file can be made. readModuleInfoFile already
     * absorbs read errors, so the DPException wrap mainly covers acquiring the lock. The lock is
     * released in finally whenever it was obtained, and a failure to release is only logged.
     */
    public static ModuleInfo readAndCheckPropertyWithLock(File moduleInfoFile, File moduleInfoLock) {
        ModuleInfo moduleInfo = null;
        if (moduleInfoFile != null && moduleInfoLock != null) {
            // create parent dir
            File root = moduleInfoLock.getParentFile();
            if (!root.exists()) {
                root.mkdirs();
            }
            DPFileLock moduleInfoLockHandle = null;
            try {
                moduleInfoLockHandle = DPFileLock.getFileLock(moduleInfoLock);
                moduleInfo = readModuleInfoFile(moduleInfoFile);
            } catch (Throwable t) {
                throw new DPException("readAndCheckPropertyWithLock: fail", t);
            } finally {
                if (null != moduleInfoLockHandle) {
                    try {
                        moduleInfoLockHandle.close();
                    } catch (Throwable t) {
                        DPLogger.printStackTrace("DexP.ModuleInfo", t, "readAndCheckPropertyWithLock: releaseInfoLock error");
                    }
                }
            }
        }
        return moduleInfo;
    }


    /**
     * Uses the same locking pattern as readAndCheckPropertyWithLock around rewriteModuleInfoFile.
     * The lock is held across both the write and the read-back, so a reader using the same lock
     * file cannot see the file between the truncate and the verification.
     */
    public static boolean rewriteModuleInfoFileWithLock(File moduleInfoFile, ModuleInfo newModuleInfo, File moduleInfoLock) {
        boolean isSuccess = false;
        if (moduleInfoFile != null && null != newModuleInfo && moduleInfoLock != null) {
            // create parent dir
            File root = moduleInfoLock.getParentFile();
            if (!root.exists()) {
                root.mkdirs();
            }
            DPFileLock moduleInfoLockHandle = null;
            try {
                moduleInfoLockHandle = DPFileLock.getFileLock(moduleInfoLock);
                isSuccess = rewriteModuleInfoFile(moduleInfoFile, newModuleInfo);
            } catch (Throwable t) {
                throw new DPException("rewriteModuleInfoFileWithLock: fail", t);
            } finally {
                if (null != moduleInfoLockHandle) {
                    try {
                        moduleInfoLockHandle.close();
                    } catch (Throwable t) {
                        DPLogger.printStackTrace("DexP.ModuleInfo", t, "rewriteModuleInfoFileWithLock: releaseInfoLock error");
                    }
                }
            }
        }
        return isSuccess;
    }

    /**
     * Requires fingerPrint, originApk and originApkMd5 to be non-empty and equal on both sides;
     * otherwise the result is false, even when an object is compared with itself. Each of the four
     * arrays is skipped only if it is null on both sides. Otherwise both must be present, have the
     * same non-zero length, and match element by element, with no empty element. Example: dexFiles
     * ["a"] against null gives false, while null against null passes.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ModuleInfo)) {
            return false;
        }
        ModuleInfo that = (ModuleInfo) o;
        if (!TextUtils.isEmpty(this.fingerPrint) && !TextUtils.isEmpty(that.fingerPrint)
                && this.fingerPrint.equals(that.fingerPrint)
                && !TextUtils.isEmpty(this.originApk) && !TextUtils.isEmpty(that.originApk)
                && this.originApk.equals(that.originApk)) {
            if (!TextUtils.isEmpty(this.originApkMd5) && !TextUtils.isEmpty(that.originApkMd5)
                    && this.originApkMd5.equals(that.originApkMd5)) {

                if (this.dexFiles != null || that.dexFiles != null) {
                    if (this.dexFiles == null || that.dexFiles == null
                            || this.dexFiles.length != that.dexFiles.length
                            || this.dexFiles.length <= 0) {
                        return false;
                    }
                    for (int i = 0; i < this.dexFiles.length; i++) {
                        if (TextUtils.isEmpty(this.dexFiles[i]) || !this.dexFiles[i].equals(that.dexFiles[i])) {
                            return false;
                        }
                    }
                }

                if (this.dexFilesMd5 != null || that.dexFilesMd5 != null) {
                    if (this.dexFilesMd5 == null || that.dexFilesMd5 == null
                            || this.dexFilesMd5.length != that.dexFilesMd5.length
                            || this.dexFilesMd5.length <= 0) {
                        return false;
                    }
                    for (int i = 0; i < this.dexFilesMd5.length; i++) {
                        if (TextUtils.isEmpty(this.dexFilesMd5[i]) || !this.dexFilesMd5[i].equals(that.dexFilesMd5[i])) {
                            return false;
                        }
                    }
                }

                if (this.oatFiles != null || that.oatFiles != null) {
                    if (this.oatFiles == null || that.oatFiles == null
                            || this.oatFiles.length != that.oatFiles.length
                            || this.oatFiles.length <= 0) {
                        return false;
                    }
                    for (int i = 0; i < this.oatFiles.length; i++) {
                        if (TextUtils.isEmpty(this.oatFiles[i]) || !this.oatFiles[i].equals(that.oatFiles[i])) {
                            return false;
                        }
                    }
                }

                if (this.oatFilesMd5 != null || that.oatFilesMd5 != null) {
                    if (this.oatFilesMd5 == null || that.oatFilesMd5 == null
                            || this.oatFilesMd5.length != that.oatFilesMd5.length
                            || this.oatFilesMd5.length <= 0) {
                        return false;
                    }
                    for (int i = 0; i < this.oatFilesMd5.length; i++) {
                        if (TextUtils.isEmpty(this.oatFilesMd5[i]) || !this.oatFilesMd5[i].equals(that.oatFilesMd5[i])) {
                            return false;
                        }
                    }
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Log form used by rewriteModuleInfoFile; arrays are comma-joined and null elements print as
     * "null".
     */
    @Override
    public String toString() {
        StringBuilder dexSb = new StringBuilder();
        if (dexFiles != null) {
            for (String s : dexFiles) {
                if (dexSb.length() > 0) {
                    dexSb.append(",");
                }
                dexSb.append(s);
            }
        }

        StringBuilder dexMd5Sb = new StringBuilder();
        if (dexFilesMd5 != null) {
            for (String s : dexFilesMd5) {
                if (dexMd5Sb.length() > 0) {
                    dexMd5Sb.append(",");
                }
                dexMd5Sb.append(s);
            }
        }

        StringBuilder oatSb = new StringBuilder();
        if (oatFiles != null) {
            for (String s : oatFiles) {
                if (oatSb.length() > 0) {
                    oatSb.append(",");
                }
                oatSb.append(s);
            }
        }

        StringBuilder oatMd5Sb = new StringBuilder();
        if (oatFilesMd5 != null) {
            for (String s : oatFilesMd5) {
                if (oatMd5Sb.length() > 0) {
                    oatMd5Sb.append(",");
                }
                oatMd5Sb.append(s);
            }
        }

        return "ModuleInfo{"
                + "dexFiles:" + dexSb.toString()
                + "dexFilesMd5:" + dexMd5Sb.toString()
                + ", oatFiles:" + oatSb.toString()
                + ", oatFilesMd5:" + oatMd5Sb.toString()
                + ", originApk:" + originApk
                + ", originApkMd5:" + originApkMd5
                + ", fingerPrint:" + fingerPrint
                + "}";
    }
}
