/*
 * Static helpers for the resource code: hex encoding and MD5 of files, null-tolerant stream
 * closing, network type lookup, blank-string tests, and installed or running checks for a package
 * name. md5sum passes its digest through byteArrayToHexString, giving a 32-character lowercase
 * string. The install checks, isRunning and md5sum are static synchronized, so they share one lock
 * on this class and never run at the same time.
 */
package com.alipay.mobile.common.download.meta;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;

public class AlipayDataTunnelUtil {
    /**
     * Index i holds the lowercase hex character for the value i, from 0 to 15.
     */
    private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "a", "b", "c", "d", "e", "f" };


    /**
     * Emits two characters per byte, high nibble first. A negative byte is shifted into 0..255 by
     * adding 256: -1 becomes 255, giving "ff", while 10 gives "0a". An empty array returns an
     * empty string.
     */
    public static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            int n = b[i];
            if (n < 0) {
                n = 256 + n;
            }
            int d1 = n / 16;
            int d2 = n % 16;
            resultSb.append(HEX_DIGITS[d1] + HEX_DIGITS[d2]);
        }
        return resultSb.toString();
    }


    /**
     * Accepts null and only logs a failed close, so it can sit in finally blocks without hiding
     * the exception that got there.
     */
    public static void closeStream(Closeable str) {
        if (str != null) {
            try {
                str.close();

            } catch (IOException e) {
                LoggerFactory.getTraceLogger().error("IOUtil", String.valueOf(e));
            }
        }
    }


    /**
     * Returns the active network's ConnectivityManager type constant, or -1 when no network is
     * active.
     */
    public static int getNetType(Context context) {
        ConnectivityManager cm = ((ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo info = cm.getActiveNetworkInfo();
        int tag = -1;
        if (info == null) {
            return tag;
        }
        tag = info.getType();
        return tag;
    }


    /**
     * Strings made only of whitespace count as empty, so "  " gives true.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }


    /**
     * True when the package manager knows a package with the record's name; an unknown package
     * ends in the exception branch and gives false.
     */
    public static synchronized boolean isInstalled(Context context, ResMeta metadata) {
        ApplicationInfo stInfo = null;
        try {
            stInfo = context.getPackageManager().getApplicationInfo(metadata.getName(), 0);
        } catch (NameNotFoundException e) {
            return false;
        }
        return stInfo != null;
    }


    public static synchronized boolean isInstalled(Context context, String metadata) {
        ApplicationInfo stInfo = null;
        try {
            stInfo = context.getPackageManager().getApplicationInfo(metadata, 0);
        } catch (NameNotFoundException e) {
            return false;
        }
        return stInfo != null;
    }

    /**
     * Scans up to 100 tasks for a top or base activity from the package, then up to 100 running
     * services, and returns true on the first match.
     */
    public static synchronized boolean isRunning(Context appContext, String app_pkg) {
        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningTaskInfo> list = am.getRunningTasks(100);
        for (RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(app_pkg)
                || info.baseActivity.getPackageName().equals(app_pkg)) {
                LoggerFactory.getTraceLogger().debug("AlipayDataTunnel/Util", app_pkg + "\u6709activity\u5728\u8fd0\u884c");
                return true;
            }
        }

        List<ActivityManager.RunningServiceInfo> runServices = am.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo srInfo : runServices) {
            if (srInfo.service.getPackageName().equals(app_pkg)) {
                LoggerFactory.getTraceLogger().debug("AlipayDataTunnel/Util", app_pkg + "\u6709service\u5728\u8fd0\u884c");
                return true;
            }
        }
        return false;
    }


    /**
     * Reads the file in 1024-byte chunks into an MD5 digest. Any failure, such as a missing file
     * or a read error, is logged and returns null, so callers must treat null as "no checksum",
     * never as a match.
     */
    public static synchronized String md5sum(File localFile) {
        String localMD5Str = null;
        byte filebuf[] = new byte[1024];
        MessageDigest digest;
        InputStream in = null;
        try {
            in = new FileInputStream(localFile);
            digest = MessageDigest.getInstance("MD5");
            int numRead = 0;
            // read returns -1 at end of file, which ends the loop.
            while ((numRead = in.read(filebuf)) > 0) {
                digest.update(filebuf, 0, numRead);
            }
            localMD5Str = byteArrayToHexString(digest.digest());
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error("AlipayDataTunnel/Util", "exception when md5");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error("IOUtil", String.valueOf(e));
                }
            }
        }
        return localMD5Str;
    }
}
