/*
 * Static helpers for security code: turning a throwable into its stack-trace text, hex-encoding
 * the MD5 digest of a string's UTF-8 bytes, and reporting whether the caller's package owns the
 * top task. The status check needs the GET_TASKS permission and returns Nopermission both when the
 * permission is not granted and when the lookup throws.
 */
package com.alipay.mobile.security.securitycommon;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.support.v4.content.PermissionChecker;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class SecurityCommonUtil {

    /**
     * 异常信息字符串
     */
    public static String ThrowableToString(Throwable t) {
        // Null gives an empty string, and so does any failure while printing the trace.
        if (t == null) {
            return "";
        }
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            // Closing flushes the PrintWriter into the StringWriter before its text is read.
            pw.close();
            return sw.toString();
        } catch (Throwable ex) {
        }
        return "";
    }

    /**
     * MD5加密
     */
    public static String getMD5Str(String mPassWord) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(mPassWord.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {

        } catch (UnsupportedEncodingException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
        byte[] a = digest.digest();
        StringBuffer buff = new StringBuffer();
        for (int i = 0; i < a.length; i++) {
            String temp = Integer.toHexString(0xFF & a[i]);
            // Single digits are padded so that every byte takes two characters and the output
            // length stays fixed.
            if (temp.length() == 1) {
                buff.append("0").append(Integer.toHexString(0xFF & a[i]));
            } else {
                buff.append(Integer.toHexString(0xFF & a[i]));
            }
        }
        return buff.toString();
    }

    public static AlipayAppStatus getAlipayAppStatus(Context context) {
        AlipayAppStatus status = AlipayAppStatus.Nopermission;
        try {
            int checkSelfPermission = PermissionChecker.checkSelfPermission(context,
                    "android.permission.GET_TASKS");
            // Zero is the granted result of PermissionChecker.
            if (checkSelfPermission == 0) {
                final Application application = LauncherApplicationAgent.getInstance()
                        .getApplicationContext();
                final ActivityManager am = (ActivityManager) application
                        .getSystemService(Context.ACTIVITY_SERVICE);
                // Asks for only the most recent task and compares the package of its top activity
                // with the caller's package, ignoring case.
                List<RunningTaskInfo> runningTasks = am.getRunningTasks(1);
                RunningTaskInfo rti = runningTasks.get(0);
                ComponentName ci = rti.topActivity;
                if ((ci != null) && context.getPackageName().equalsIgnoreCase(ci.getPackageName())
                ) {
                    status = AlipayAppStatus.Foreground;
                } else {
                    status = AlipayAppStatus.Background;
                }
            } else {
                status = AlipayAppStatus.Nopermission;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SecurityCommonUtil", e);
        }
        LoggerFactory.getTraceLogger().info("SecurityCommonUtil", "status: "
                + status.toString());
        return status;
    }

    /**
     * Nopermission also covers lookups that failed with an exception, not only a denied
     * permission.
     */
    public static enum AlipayAppStatus {
        Nopermission,
        Background,
        Foreground;
    }
}
