/*
 * Assorted static helpers for the group screens: compact count labels, clipboard copy, dialer
 * launch, a shared double-tap guard, reading and closing streams, and recursive file deletion.
 * deleteRecursively sends each File.delete through AliAspectCenter as an AspectJ join point. That
 * join point is built from the static part prepared in the class initializer and run by
 * DeleteFileClosure, which calls back into deleteFile. lastClickTime is the only mutable state,
 * and the class lock guards it.
 */
package com.alipay.mobile.group.util;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.group.GroupStringIds;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public final class MiscUtil {
    /**
     * Time of the last click that isRapidClick accepted, in epoch milliseconds; 0 before the
     * first.
     */
    private static long lastClickTime;

    private MiscUtil() {
    }

    /**
     * Shortens counts at or above one unit to at most one truncated decimal place. Country CN or
     * no locale uses 10000 with 万, TW and HK use 10000 with 萬, and every other locale uses 1000
     * with k. Any error yields an empty string.
     */
    public static String formatCount(Context context, int count) {
        int unit = 10000;
        try {
            String decimalFormat = "%1$s.%2$s万";
            String integerFormat = "%1$s万";
            Locale locale = context.getResources().getConfiguration().locale;
            if (locale != null) {
                if ("CN".equalsIgnoreCase(locale.getCountry())) {
                    unit = 10000;
                } else if ("TW".equalsIgnoreCase(locale.getCountry()) || "HK".equalsIgnoreCase(locale.getCountry())) {
                    unit = 10000;
                    decimalFormat = "%1$s.%2$s萬";
                    integerFormat = "%1$s萬";
                } else {
                    decimalFormat = "%1$s.%2$sk";
                    integerFormat = "%1$sk";
                    unit = 1000;
                }
            }
            // Example: 12345 in a CN locale gives 1 and 2345/1000 = 2, so "1.2万"; elsewhere it
            // gives 12 and 345/100 = 3, so "12.3k". The digit is truncated, not rounded, so 19999
            // shows "1.9万". Counts below the unit, negatives included, print as plain numbers.
            if (count >= unit) {
                String integerPart = new StringBuilder().append(count / unit).toString();
                String decimalPart = new StringBuilder().append((count % unit) / (unit / 10)).toString();
                // A zero tenths digit drops the decimal: 10000 in CN gives "1万", not "1.0万".
                if (decimalPart.equals("0")) {
                    return String.format(locale, integerFormat, new Object[]{integerPart});
                }
                return String.format(locale, decimalFormat, new Object[]{integerPart, decimalPart});
            }
            return String.valueOf(count);
        } catch (Throwable th) {
            LogCatUtil.error("Util", th.getMessage(), th);
            return "";
        }
    }

    static final Charset ASCII_CHARSET = Charset.forName("US-ASCII");
    static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    // join point of the File.delete() call in deleteRecursively
    private static final StaticPart DELETE_CALL_PART;

    /**
     * Reads the reader to its end in 1024-char chunks and returns the text; the reader is closed
     * even when a read throws.
     */
    static String readText(Reader reader) throws IOException {
        try {
            StringWriter stringWriter = new StringWriter();
            char[] buffer = new char[1024];
            while (true) {
                int read = reader.read(buffer);
                if (read == -1) {
                    break;
                }
                stringWriter.write(buffer, 0, read);
            }
            return stringWriter.toString();
        } finally {
            reader.close();
        }
    }

    /**
     * Null text is copied as a single space, and a null context is ignored. API 11 and later use
     * ClipData labeled "TimeLine"; older releases use the legacy text clipboard.
     */
    public static void copyToClipboard(Context context, String text) {
        if (context != null) {
            if (text == null) {
                text = " ";
            }
            if (Build.VERSION.SDK_INT >= 11) {
                ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("TimeLine", text));
                return;
            } else {
                ((android.text.ClipboardManager) context.getSystemService("clipboard")).setText(text);
                return;
            }
        }
    }

    /**
     * Null is ignored; runtime exceptions from close propagate, while checked ones are only
     * logged.
     */
    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e2) {
                LogCatLog.e("Util", e2);
            }
        }
    }

    /**
     * Deletes everything inside the directory, depth first, so each subdirectory is emptied before
     * its own delete, but it leaves the directory itself in place. A path that lists as null, or a
     * child that cannot be deleted, raises IOException, which sneakyThrow rethrows unchecked.
     */
    static void deleteRecursively(File file) {
        try {
            JoinPoint joinPoint;
            File[] children = file.listFiles();
            if (children == null) {
                throw new IOException("not a readable directory: " + file);
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                }
                // the delete call runs through the aspect center
                joinPoint = Factory.makeJP(DELETE_CALL_PART, (Object) null, child);
                // doAspect returns a boxed Boolean, and false means the delete failed.
                if (!Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new DeleteFileClosure(new Object[]{child, joinPoint}).linkClosureAndJoinPoint(16)))) {
                    StringBuilder stringBuilder = new StringBuilder("failed to delete file: ");
                    stringBuilder.append(child);
                    throw new IOException(stringBuilder.toString());
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Plain File.delete, called by DeleteFileClosure.
     */
    static final boolean deleteFile(File file) {
        return file.delete();
    }

    /**
     * Returns true when called within 500 ms of the last accepted click. A rapid click does not
     * reset the timer, so calls at 0, 300 and 600 ms give false, true, false.
     */
    public static boolean isRapidClick() {
        boolean rapid;
        synchronized (MiscUtil.class) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastClickTime < 500) {
                rapid = true;
            } else {
                lastClickTime = currentTimeMillis;
                rapid = false;
            }
        }
        return rapid;
    }

    /**
     * Opens the dialer with the number filled in rather than placing a call; a missing dialer
     * activity is only logged.
     */
    public static void dialPhone(Context context, String phoneNumber) {
        String scheme;
        CharSequence message;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        // A device with no telephony only gets a toast.
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            message = context.getString(GroupStringIds.phone_call_error);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return;
        }
        String action = "android.intent.action.DIAL";
        scheme = "tel:";
        try {
            Intent intent = new Intent(action, Uri.parse(new StringBuilder(scheme).append(phoneNumber).toString()));
            // FLAG_ACTIVITY_NEW_TASK, since the given context need not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            microApplicationContext.startExtActivity(microApplicationContext.findTopRunningApp(), intent);
        } catch (ActivityNotFoundException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class load to build the static part that every deleteRecursively join point
        // shares.
        Factory factory = new Factory("Util.java", MiscUtil.class);
        DELETE_CALL_PART = factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 83);
    }
}
