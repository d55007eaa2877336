/*
 * Static helpers for UI widgets: dp and pixel conversion, rewriting image URLs so a sized variant
 * is requested, reading network, screen and debug state, hiding the soft keyboard, MD5 hex
 * hashing, and turning a HashMap into bytes and back with Java object streams. The image-URL
 * helpers build on one another: getPureUrl trims a URL and cuts off its query part for two
 * recognised host-prefix families. getMaxSizeImage and getSuitableImageByWidth then add a "_WxH"
 * suffix, but only for those families. The only shared state is the cached debug flag. Several
 * helpers catch failures, log a warning and return a fallback value instead of throwing.
 */
package com.belrovia.wealth.uiwidget.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class Utils {
    private static String TAG = "Utils";

    /**
     * Cached result of isDebug; meaningful only once isDebugChecked is true.
     */
    private static boolean isDebug = false;
    /**
     * Set only after a successful lookup, so a failed lookup is retried on the next isDebug call.
     */
    private static boolean isDebugChecked = false;

    /**
     * Reads one serialized object from the bytes and casts it to HashMap. Any failure, including a
     * cast failure when the stream holds another type, is logged and yields null.
     */
    public static HashMap bytes2map(byte[] content) {
        HashMap extend = null;
        ByteArrayInputStream bais = new ByteArrayInputStream(content);
        try {
            extend = (HashMap) new ObjectInputStream(bais).readObject();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
        return extend;
    }

    /**
     * 日期转换
     *
     * @param dateString 日期字符串
     * @return 时间long型
     */
    public static long dateStr2Long(String dateString) {
        // Parsing uses the device's default time zone. Input must match this pattern exactly up to
        // seconds.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE);
        Date d = null;
        try {
            d = df.parse(dateString);
        } catch (ParseException e) {
            LoggerFactory.getTraceLogger().warn(TAG, e.toString());
        }
        // A failed parse returns 0, so callers cannot tell it apart from the epoch itself.
        return d != null ? d.getTime() : 0;
    }

    /**
     * dip转像素px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 10dp at density 2.75
        // is 27.5, and 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取图片合适大小的url
     */
    public static String getMaxSizeImage(String oriUrl) {
        String result = oriUrl;
        if (TextUtils.isEmpty(oriUrl)) {
            return null;
        }

        // Fallback used only when the EGL query throws; getMaxTextureSize itself never returns
        // less than 2048.
        int maxWidth = 2000;
        try {
            maxWidth = getMaxTextureSize();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
        // The query part is stripped before the size suffix is added, so the suffix is not lost
        // behind a '?'.
        String url = getPureUrl(result);
        if (TextUtils.isEmpty(url) || maxWidth <= 0) {
            return url;
        }

        if (url.startsWith("http://tfs") || url.startsWith("https://tfs")) {
            return url + "_" + maxWidth + "x" + maxWidth;
        } else if (url.startsWith("http://dl.django") || url.startsWith("http://dl-daily.django") || url.startsWith("https://dl.django") || url.startsWith("https://dl-daily.django")) {
            return url + "_" + maxWidth + "x" + maxWidth;
        } else {
            return url;
        }
    }

    /**
     * 获取系统配置的OpenGl texture最大尺寸
     */
    public static int getMaxTextureSize() {
        // Opens and initialises the default EGL display, then terminates it before returning. The
        // first eglGetConfigs call with a null array only fills in the config count, which is used
        // to size the array for the second call.
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        egl.eglInitialize(display, version);
        int[] totalConfigurations = new int[1];
        egl.eglGetConfigs(display, null, 0, totalConfigurations);
        EGLConfig[] configurationsList = new EGLConfig[totalConfigurations[0]];
        egl.eglGetConfigs(display, configurationsList, totalConfigurations[0],
                totalConfigurations);
        int[] textureSize = new int[1];
        int maximumTextureSize = 0;

        // Keeps the largest EGL_MAX_PBUFFER_WIDTH across all configs; configs reporting a smaller
        // width do not lower the result.
        for (int i = 0; i < totalConfigurations[0]; i++) {
            egl.eglGetConfigAttrib(display, configurationsList[i],
                    EGL10.EGL_MAX_PBUFFER_WIDTH, textureSize);

            if (maximumTextureSize < textureSize[0])
                maximumTextureSize = textureSize[0];
        }

        egl.eglTerminate(display);

        // The result is at least 2048, so a device with no configs, or only small ones, still gets
        // 2048.
        return Math.max(maximumTextureSize, 2048);
    }

    /**
     * 获取网络连接状态
     *
     * @return -1 无网络, 0 gprs, 1 wifi
     */
    public static int getNetWorkStatus(Context context) {
        // Returns -1 when nothing is connected, 0 for mobile and 1 otherwise.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        NetworkInfo currentInfo = cm.getActiveNetworkInfo();
        // With no active network, falls back to the per-type mobile and wifi entries, and mobile
        // is checked first.
        if (currentInfo == null) {
            if (mobileInfo != null && (mobileInfo.isConnected() || mobileInfo.isConnectedOrConnecting())) {
                return 0;
            } else if (wifiInfo != null && (wifiInfo.isConnected() || wifiInfo.isConnectedOrConnecting())) {
                return 1;
            }
        } else {
            // When the active network is connected, any connected mobile entry gives 0. Every
            // other active network type, not just wifi, gives 1.
            if (currentInfo.isConnected() || currentInfo.isConnectedOrConnecting()) {
                if (mobileInfo != null && (mobileInfo.isConnected() || mobileInfo.isConnectedOrConnecting())) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }
        return -1;
    }

    /**
     * 处理URL格式
     */
    public static String getPureUrl(String url) {
        // Null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
            try {
                if (url.startsWith("http://dl.django") || url.startsWith("http://dl-daily.django") || url.startsWith("https://dl.django") || url.startsWith("https://dl-daily.django")) {
                    // The regex "#\\?" matches the two-character sequence '#' followed by '?', so
                    // only the text before that pair is kept; a plain '?' is left in place for
                    // this family.
                    String[] urls = url.split("#\\?");
                    url = urls[0];
                } else if (url.startsWith("http://tfs") || url.startsWith("https://tfs")) {
                    String[] urls = url.split("\\?");
                    url = urls[0];
                }
                url = url.trim();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }
        }
        return url;
    }

    /**
     * Appends the screen width in pixels to an image url.
     */
    public static String getScreenImage(Activity context, String cdnUrl) {
        String url = cdnUrl;
        if (!TextUtils.isEmpty(url)) {
            // The screen width comes as a float from getScreenWidth and is truncated to int.
            int width = (int) getScreenWidth(context);
            // The suffix height is fixed at 1000, and the width is the screen width in pixels.
            url += "_" + width + "x" + 1000;
        }
        return url;
    }

    /**
     * Reads the default display's width in physical pixels, so the value follows the current
     * orientation.
     */
    public static float getScreenWidth(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenWidthDp(Activity context) {
        // Example: 1080px at density 3 gives 360dp.
        return px2dip(context, getScreenWidth(context));
    }

    public static String getSuitableImageByWidth(Context context, String oriUrl, float width) {
        String result = oriUrl;

        // The width is in dp; a zero or negative width leaves the URL untouched.
        if (TextUtils.isEmpty(oriUrl) || width <= 0) {
            return result;
        }
        result = getPureUrl(result);
        if (TextUtils.isEmpty(result)) {
            return result;
        }

        if (result.startsWith("http://tfs") || result.startsWith("https://tfs")) {
            // Example: width 100dp at density 3 appends "_300x1000".
            return result + "_" + dip2px(context, width) + "x1000";
        } else if (result.startsWith("http://dl.django") || result.startsWith("http://dl-daily.django") || result.startsWith("https://dl.django") || result.startsWith("https://dl-daily.django")) {
            return result + "_" + dip2px(context, width) + "x1000";
        } else {
            return result;
        }
    }


    public static String getTFSSquareImageUrl(Context context, String oriUrl, float width) {
        String result = oriUrl;

        if (TextUtils.isEmpty(oriUrl) || width <= 0) {
            return result;
        }
        // Uses the raw URL without getPureUrl, so an existing query part stays in front of the
        // suffix. Besides the two prefix families, any URL containing one of two CDN substrings
        // also qualifies.
        if (oriUrl.startsWith("http://tfs") || oriUrl.startsWith("https://tfs")
                || oriUrl.startsWith("http://dl.django") || oriUrl.startsWith("http://dl-daily.django")
                || oriUrl.startsWith("https://dl.django") || oriUrl.startsWith("https://dl-daily.django")
                || oriUrl.contains("taobaocdn") || oriUrl.contains("alicdn")) {
            // Both sides use the same pixel width. Example: 50dp at density 2 appends
            // "_100x100.jpg".
            result = oriUrl + "_" + dip2px(context, width) + "x" + dip2px(context, width) + ".jpg";
        }
        return result;
    }


    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                // When no view has focus, getCurrentFocus returns null; the resulting exception is
                // caught and logged, and nothing is hidden.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }
        }
    }

    /**
     * Placeholder token that initUrl replaces with a pixel width.
     */
    public final static String IMG_PIXEL_WIDTH = "[pixelWidth]";

    /**
     * Null or empty input gives "" rather than null. Every occurrence of the token is replaced:
     * "a_[pixelWidth]" with 300 gives "a_300".
     */
    public static String initUrl(String url, int imageW) {
        String imgUrl = "";
        if (TextUtils.isEmpty(url)) {
            return imgUrl;
        }

        imgUrl = url;
        if (imgUrl.contains(IMG_PIXEL_WIDTH)) {
            imgUrl = imgUrl.replace(IMG_PIXEL_WIDTH, String.valueOf(imageW));
        }

        return imgUrl;
    }

    /**
     * 判断是否开发者模式
     */
    @SuppressWarnings("unused")
    public static boolean isDebug() {
        if (!isDebugChecked) {
            try {
                Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
                // The lookup passes the flags value 16384 as is. The result depends only on the
                // FLAG_DEBUGGABLE bit of the application's flags.
                boolean debuggable = (0 != (context.getPackageManager().getApplicationInfo(context.getPackageName(), 16384).flags & ApplicationInfo.FLAG_DEBUGGABLE));
                if (debuggable) {
                    isDebug = true;
                } else {
                    isDebug = false;
                }
                isDebugChecked = true;
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }
        }

        return isDebug;
    }

    public static boolean isReq2Online(String currentUrl) {
        if (TextUtils.isEmpty(currentUrl)) {
            LoggerFactory.getTraceLogger().warn("isReq2Online", "handler.getConfig().getUrl() is null");
        } else {
            try {
                //判断地址是否是线上的地址
                URL url = new URL(currentUrl);
                // The host must pass all three substring checks. A URL without a host has an empty
                // host and returns false here.
                if (!url.getHost().contains("mobilegw"))
                    return false;
                if (!url.getHost().contains("alipay"))
                    return false;
                if (url.getHost().lastIndexOf("alipay.com") == -1)
                    return false;
                return true;
            } catch (MalformedURLException e) {
                LoggerFactory.getTraceLogger().warn("isReq2Online", e);
                return false;
            }

        }
        return false;
    }

    /**
     * If writing fails, the bytes written so far are returned, which may be empty.
     */
    public static byte[] map2bytes(HashMap extend) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            new ObjectOutputStream(baos).writeObject(extend);
        } catch (IOException e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
        return baos.toByteArray();
    }

    public static String md5(String string) {
        if (string == null) {
            return "";
        }
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            LoggerFactory.getTraceLogger().warn(TAG, e.toString());
        }

        if (digest == null) {
            return "";
        }

        digest.reset();
        // Hashes the string's bytes in the platform default charset, so the same text gives the
        // same hash only under the same charset.
        digest.update(string.getBytes());
        byte[] md5 = digest.digest();
        // Signum 1 makes the digest a positive number. toString(16) then drops leading zero
        // nibbles.
        BigInteger bi = new BigInteger(1, md5);
        String md5s = bi.toString(16);
        // Pads back to 32 hex digits: a digest whose first byte is 0x0a yields 31 digits, and one
        // '0' is prepended.
        while (md5s.length() < 32) {
            md5s = "0" + md5s;
        }
        return md5s;
    }

    /**
     * strings to int with default value
     */
    public static int parseInt(String str, int defaultValue) {
        int value;
        try {
            // Null, non-numeric and out-of-range input such as "2147483648" all give defaultValue.
            value = Integer.parseInt(str);
        } catch (Exception e) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * px转dip
     *
     * @param context 上下文
     * @param pxValue 需要转换的px像素值
     */

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding as dip2px, in reverse: 100px at density 2.75 is 36.36, and adding 0.5
        // before the cast gives 36dp.
        return (int) (pxValue / scale + 0.5f);
    }
}
