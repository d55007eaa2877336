/*
 * Checks hot-patch archives before they are loaded and records how patch loading went.
 * isValidPatch does the main check. It first confirms the file exists. It then compares an
 * optional expected MD5 with the digest from computeFileMd5, and then compares the installed app's
 * first signing certificate with the one getPatchSignature takes from the patch's jar entries. A
 * debuggable app accepts the patch whatever those checks return. The crash-trace flag and the
 * hot-patch switch live in one multi-process SharedPreferences file, which logPatchLoad and
 * isHotPatchEnabled share.
 */
package com.taobao.updatecenter.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.hotpatch.util.LogUtil;
import com.taobao.hotpatch.patch.PatchResult;
import com.taobao.hotpatch.util.HotPatchUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class UpdateCenterUtils {
    private static final String HOTPATCH = "hotpatch";
    /**
     * Name of the SharedPreferences file that holds both the crash-trace flag and the hot-patch
     * switch.
     */
    private static final String HOTPATCH_FILEPATH_MD5 = "hotpatch_filepath_md5_storage";
    private static final String IS_TRACE_DVM_CRASH = "is_trace_dvm_crash";
    private static final String IS_ENABLE_HOT_PATCH = "is_enable_hotpatch";

    /**
     * Filled lazily by getApplication under the class lock; it stays null after a failed
     * reflection lookup, so later calls try again.
     */
    private static Application cachedApplication;
    /**
     * Weakly held 8192-byte read buffer for getPatchSignature; a caller takes it out under lock
     * and returns it only after a full entry scan that did not return early.
     */
    private static WeakReference bufferRef;
    /**
     * Guards every read and write of bufferRef.
     */
    private static final Object lock = new Object();
    private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Reads versionCode from the archive parsed by getPatchPackageInfo; returns 1 when the path is
     * empty or parsing yields nothing.
     */
    public static int getPatchVersionCode(String patchPath) {
        if (!TextUtils.isEmpty(patchPath)) {
            PackageInfo info = getPatchPackageInfo(patchPath);
            if (info != null) {
                int svcode = info.versionCode;
                LoggerFactory.getTraceLogger().debug(HOTPATCH, "isEnableHotPatch:" + svcode);
                return svcode;
            }
        }

        return 1;
    }

    /**
     * 延迟获取并缓存Application
     */
    private static Application getApplication() {
        // Class-level lock, so threads racing on the first call run the reflection lookup one at a
        // time.
        synchronized (UpdateCenterUtils.class) {
            if (cachedApplication == null) {
                cachedApplication = getApplicationFromActivityThread();
            }

            return cachedApplication;
        }
    }

    /**
     * Converts exactly the first 16 bytes into 32 lowercase hex characters, high nibble first,
     * which fits an MD5 digest; a shorter array throws. Example: byte 0xA5 (value -91) becomes 'a'
     * then '5'.
     */
    private static final String bytesToHex(byte[] bytes) {
        char[] chars = new char[32];
        int value = 0;
        int pos = 0;
        int i = 0;

        for (i = 0; i < 16; ++i) {
            value = bytes[i];
            // The & 15 after the unsigned shift drops the sign-extended high bits that negative
            // bytes carry.
            chars[pos++] = HEX_DIGITS[value >>> 4 & 15];
            chars[pos++] = HEX_DIGITS[value & 15];
        }

        return new String(chars);
    }


    /**
     * Logs the outcome to the trace logger and to LogUtil; a LOAD_SO_CRASHED status also sets the
     * persistent crash-trace flag.
     */
    public static void logPatchLoad(Context ctx, boolean success, int status, String reason, Throwable error) {
        LoggerFactory.getTraceLogger().warn(HOTPATCH, reason, error);
        if (status == PatchResult.LOAD_SO_CRASHED) {
            SharedPreferences fileMd5SP = ctx.getSharedPreferences(HOTPATCH_FILEPATH_MD5, Context.MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor = fileMd5SP.edit();

            // Reading the flag first means the editor writes only when the flag is not yet set;
            // apply() persists asynchronously.
            boolean isTraceDVMCrash = fileMd5SP.getBoolean(IS_TRACE_DVM_CRASH, false);
            if (!isTraceDVMCrash) {
                editor.putBoolean(IS_TRACE_DVM_CRASH, true);
                editor.apply();
            }

        }
        LogUtil.logLoadPatch(success, status, reason, error);
    }


    /**
     * The stored switch defaults to true when absent; device support is only consulted while it is
     * on, so a stored false returns without calling HotPatchUtils.
     */
    public static boolean isHotPatchEnabled(Application ctx) {
        SharedPreferences fileMd5SP = ctx.getSharedPreferences(HOTPATCH_FILEPATH_MD5, Context.MODE_MULTI_PROCESS);
        boolean isEnableHotPatch = fileMd5SP.getBoolean(IS_ENABLE_HOT_PATCH, true);
        LoggerFactory.getTraceLogger().debug(HOTPATCH, "isEnableHotPatch:" + isEnableHotPatch);
        if (isEnableHotPatch) {
            // hotpatch开关
            isEnableHotPatch = isEnableHotPatch && HotPatchUtils.isDeviceSupport(ctx);
        }
        return isEnableHotPatch;
    }

    /**
     * @return true for valid, false otherwise.
     */
    public static boolean isValidPatch(Application ctx, String patchPath, String patchFileMD5) {
        // Order of decisions: an empty path or a missing file fails at once; any later MD5 or
        // signature failure is turned into true for a debuggable app.
        LoggerFactory.getTraceLogger().debug(HOTPATCH, "isValidPatch:" + patchPath);

        if (TextUtils.isEmpty(patchPath)) {
            return false;
        }

        File patchFile = new File(patchPath);
        if (!patchFile.exists()) {
            LoggerFactory.getTraceLogger().warn(HOTPATCH, "文件不存在");
            return false;
        }

        // 校验文件MD5
        boolean isMatchDig = true;
        // A null or empty expected MD5 skips the digest check and leaves isMatchDig true.
        if (!TextUtils.isEmpty(patchFileMD5)) {
            // 计算文件摘要
            String thisMD5 = computeFileMd5(patchPath);
            // A null digest from computeFileMd5, for example after a read error, counts as a
            // mismatch.
            isMatchDig = !TextUtils.isEmpty(thisMD5) && patchFileMD5.equals(thisMD5);
            if (!isMatchDig) {
                LoggerFactory.getTraceLogger().warn(HOTPATCH, String.format("MD5校验失败，expectDM5:%s, thisMD5:%s", patchFileMD5, thisMD5));
            }
        }

        // Starts false, so a failed MD5 check also leaves no signature match.
        boolean isMatchSign = false;
        if (isMatchDig) {
            //校验签名
            String appsign = getAppSignature(ctx);
            String patchsign = getPatchSignature(patchPath);
            // Compares only the first certificate on each side, as character strings; a patch
            // whose entries disagree on certificates gives null and fails here.
            isMatchSign = patchsign != null && appsign.equals(patchsign);
            if (!isMatchSign) {
                LoggerFactory.getTraceLogger().warn(HOTPATCH, "sign is not match");
            } else {
                LoggerFactory.getTraceLogger().debug(HOTPATCH, "sign is match");
            }
            if (isMatchSign) {
                return true;
            } else {
                LoggerFactory.getTraceLogger().warn(HOTPATCH, "签名校验失败");
            }
        }

        if (LoggingUtil.isDebuggable(ctx)) {
            LoggerFactory.getTraceLogger().warn(HOTPATCH, "debug模式，忽略校验结果");
            return true;
        }
        return false;
    }

    /**
     * Reads the entry to its end into the shared buffer, because JarEntry.getCertificates returns
     * certificates only after the entry stream has been fully read and verified. Returns null if
     * reading throws, and getPatchSignature treats that as an unsigned entry.
     */
    private static Certificate[] readCertificates(JarFile file, JarEntry jarEntry, byte[] buffer) {
        Certificate[] certs = null;
        InputStream is = null;
        try {
            is = new BufferedInputStream(file.getInputStream(jarEntry));

            while (true) {
                int count = is.read(buffer, 0, buffer.length);
                if (count == -1) {
                    if (jarEntry != null) {
                        certs = jarEntry.getCertificates();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(HOTPATCH, "Exception reading " + jarEntry.getName() + " in " + file.getName());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().warn(HOTPATCH, e);
                }
            }
        }
        return certs;
    }

    /**
     * Calls the static ActivityThread.currentActivityThread() by reflection and reads its
     * mInitialApplication field; any failure is logged and gives null.
     */
    private static Application getApplicationFromActivityThread() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getDeclaredMethod("currentActivityThread");
            Field field = activityThreadClass.getDeclaredField("mInitialApplication");
            field.setAccessible(true);

            // The method is static, so the receiver passed to invoke is null.
            Object currentActivityThread = method.invoke((Object) null);

            return (Application) field.get(currentActivityThread);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(HOTPATCH, e);
            return null;
        }
    }

    /**
     * Looks up the version name for the cached Application's package through the passed context's
     * PackageManager; any exception returns an empty string.
     */
    public static final String getVersionName(Application ctx) {
        try {
            PackageInfo packInfo = ctx.getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            return packInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Streams the file through MD5 in 1024-byte chunks and returns the 32-character lowercase hex
     * digest; returns null for a null path or on any error, such as a missing file.
     */
    private static String computeFileMd5(String file) {

        if (file != null) {
            MessageDigest m = null;
            FileChannel ch = null;
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                ch = in.getChannel();
                m = MessageDigest.getInstance("MD5");
                int len = 0;

                // numbers set to reduce cpu consume
                ByteBuffer buffer = ByteBuffer.allocate(1024);
                while ((len = ch.read(buffer)) != -1) {
                    m.update(buffer.array(), 0, len);
                    // Rewinding to 0 lets the next read overwrite from the start; the limit stays
                    // at capacity, so each read fills up to 1024 bytes.
                    buffer.position(0);
                    // Sleeps 1 ms per chunk, so a 1 MB file (1024 chunks) takes at least about one
                    // second to hash.
                    Thread.sleep(1);
                }
                String md5 = bytesToHex(m.digest());
                return md5;
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(HOTPATCH, e);
            } finally {
                // Closes both the stream and its channel, each guarded on its own, so a failure
                // closing one still lets the other be closed.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        LoggerFactory.getTraceLogger().warn(HOTPATCH, e);
                    }
                }
                if (ch != null) {
                    try {
                        ch.close();
                    } catch (IOException e) {
                        LoggerFactory.getTraceLogger().warn(HOTPATCH, e);
                    }
                }
            }
        }
        return null;
    }


    /**
     * Parses the archive with ApkInfo and copies package name, version code, version name and
     * meta-data into a new PackageInfo; a null parse or any exception gives null.
     */
    private static final PackageInfo getPatchPackageInfo(String patchPath) {
        try {
            ApkInfo info = ApkInfo.parse(new File(patchPath));
            if (info == null) {
                return null;
            } else {
                PackageInfo pi = new PackageInfo();
                pi.packageName = info.packageName;
                pi.versionCode = info.versionCode;
                pi.versionName = info.versionName;
                pi.applicationInfo = new ApplicationInfo();
                pi.applicationInfo.metaData = info.metaData;
                return pi;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(HOTPATCH, e);
            return null;
        }
    }


    /**
     * 返回当前程序的签名信息
     */
    private static String getAppSignature(Application ctx) {
        // Returns the installed package's first signature as a character string, or null when the
        // package name is not found.
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            return pi.signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            LoggerFactory.getTraceLogger().warn(HOTPATCH, e);
        }
        return null;
    }

    /**
     * 返回patch证书信息
     */
    private static String getPatchSignature(String apk) {
        // Collects certificates from each non-directory entry outside META-INF/ and requires every
        // such entry to carry the same certificate set. Returns the first certificate as a
        // Signature character string, the same form getAppSignature produces. Returns null if an
        // entry lacks certificates, the sets differ, no such entry exists, or the jar cannot be
        // read.
        Certificate[] certs = null;

        byte[] readBuffer = null;
        WeakReference ref = null;

        //读文件的时候尝试重用缓存，减少GC时间
        synchronized (lock) {
            // Takes the cached buffer out and clears bufferRef, so a concurrent call allocates its
            // own array rather than sharing this one.
            if (bufferRef != null) {
                ref = bufferRef;
                bufferRef = null;
                readBuffer = (byte[]) ref.get();
            }

            // The weak referent may already be collected, so a new 8192-byte buffer is made and
            // wrapped.
            if (readBuffer == null) {
                readBuffer = new byte[8192];
                ref = new WeakReference(readBuffer);
            }
        }

        JarFile jarFile = null;
        try {
            jarFile = new JarFile(apk);
            Enumeration entries = jarFile.entries();

            while (entries.hasMoreElements()) {
                JarEntry je = (JarEntry) entries.nextElement();
                if (!je.isDirectory() && !je.getName().startsWith("META-INF/")) {
                    Certificate[] tmpCerts = readCertificates(jarFile, je, readBuffer);
                    if (tmpCerts == null) {
                        return null;
                    }

                    // The first qualifying entry's certificates become the reference set for all
                    // later entries.
                    if (certs == null) {
                        certs = tmpCerts;
                    } else {
                        // Each reference certificate must appear in the new set, and the two sets
                        // must be the same length. Example: reference {A} against {A, B} fails on
                        // length even though A matches.
                        for (int sig = 0; sig < certs.length; ++sig) {
                            boolean matched = false;
                            for (int num = 0; num < tmpCerts.length; ++num) {
                                if (certs[sig] != null && certs[sig].equals(tmpCerts[num])) {
                                    matched = true;
                                    break;
                                }
                            }

                            if (!matched || certs.length != tmpCerts.length) {
                                return null;
                            }
                        }
                    }
                }
            }

            //缓存
            synchronized (lock) {
                // Puts the buffer back for the next call; the early returns above skip this,
                // leaving the cache empty.
                bufferRef = ref;
            }

            if (certs != null && certs.length > 0) {
                int length = certs.length;
                // Only the first certificate's string is returned, matching the single signature
                // compared in isValidPatch.
                Signature[] signatures = new Signature[certs.length];

                for (int i = 0; i < length; ++i) {
                    signatures[i] = new Signature(certs[i].getEncoded());
                }

                return signatures[0].toCharsString();
            } else {
                return null;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(HOTPATCH, e);
            return null;
        } finally {
            if (jarFile != null) {
                try {
                    jarFile.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().warn(HOTPATCH, e);
                }
            }
        }
    }
}
