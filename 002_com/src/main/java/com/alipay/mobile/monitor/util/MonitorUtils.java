package com.alipay.mobile.monitor.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.quinox.ActivityLifecycleCallback;
import com.alipay.mobile.quinox.utils.SystemUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Small helpers of the monitor: trace-line building, time-span formatting, config lookups by
 * brand or SDK level, and process state checks.
 */
public class MonitorUtils {
    private static final String TAG = "MonitorUtils";
    private static final Random sRandom = new Random();

    /**
     * Turns each key and value before fillBufferWithParams appends it.
     */
    public interface FillBufferHandler {
        Object handleKey(Object key);

        Object handleValue(Object value);
    }

    /**
     * Appends ", key: value" for each entry; a null map appends nothing.
     */
    public static void fillBufferWithParams(StringBuilder sb, Map params, FillBufferHandler handler) {
        if (sb == null || params == null) {
            return;
        }
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (handler != null) {
                key = handler.handleKey(key);
                value = handler.handleValue(value);
            }
            sb.append(", ").append(key).append(": ").append(value);
        }
    }

    /**
     * "key=value" pairs joined by the separator, e.g. "a=1, b=2"; null gives "".
     */
    public static String serializeMap(Map map, String separator, String equal) {
        StringBuilder sb = new StringBuilder();
        if (map == null) {
            return "";
        }
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(entry.getKey()).append(equal).append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * The items joined by the separator.
     */
    public static String concatArray(String separator, Object... items) {
        StringBuilder sb = new StringBuilder();
        if (items == null) {
            return "";
        }
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(items[i]);
        }
        return sb.toString();
    }

    /**
     * A span in milliseconds as "HH:mm:ss.SSS", e.g. 3723004 gives "01:02:03.004"; a negative span
     * keeps its sign.
     */
    public static String formatTimespanToHHmmssSSS(long timespan) {
        String sign = "";
        if (timespan < 0) {
            sign = "-";
            timespan = -timespan;
        }
        long millis = timespan % 1000;
        long seconds = (timespan / 1000) % 60;
        long minutes = (timespan / 60000) % 60;
        long hours = timespan / 3600000;
        return sign + String.format(Locale.US, "%02d:%02d:%02d.%03d", hours, minutes, seconds, millis);
    }

    /**
     * The config value for the key, preferring the one set for this brand ("key_brand"), then the
     * one for this SDK level ("key_sdkInt"), then the plain key; the default when none is set.
     */
    public static String getConfigValueByKeyOnBrandOrSDK(String key, String defaultValue) {
        try {
            ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(ConfigService.class.getName());
            if (configService == null) {
                return defaultValue;
            }
            String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
            String value = configService.getConfig(key + "_" + brand);
            if (TextUtils.isEmpty(value)) {
                value = configService.getConfig(key + "_" + Build.VERSION.SDK_INT);
            }
            if (TextUtils.isEmpty(value)) {
                value = configService.getConfig(key);
            }
            return TextUtils.isEmpty(value) ? defaultValue : value;
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
            return defaultValue;
        }
    }

    /**
     * The framework's and the application's background state, each as the given mark, joined by
     * the separator: e.g. "1-0".
     */
    public static String getBackgroundStatus(String background, String foreground, String separator) {
        String framework = ActivityHelper.isBackgroundRunning() ? background : foreground;
        String application = ActivityLifecycleCallback.isApplicationInBackground() ? background : foreground;
        return framework + separator + application;
    }

    /**
     * The CPU temperature in degrees from the first thermal zone, or -1 when it can't be read.
     */
    public static int getCpuTemperature() {
        BufferedReader reader = null;
        try {
            File file = new File("/sys/class/thermal/thermal_zone0/temp");
            if (!file.exists()) {
                return -1;
            }
            reader = new BufferedReader(new FileReader(file));
            String line = reader.readLine();
            if (TextUtils.isEmpty(line)) {
                return -1;
            }
            int temp = Integer.parseInt(line.trim());
            // Most kernels report millidegrees.
            return temp > 1000 ? temp / 1000 : temp;
        } catch (Throwable t) {
            return -1;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignore) {
                }
            }
        }
    }

    public static boolean isDebuggable() {
        Context context = LoggerFactory.getLogContext().getApplicationContext();
        return context != null && LoggingUtil.isDebuggable(context);
    }

    /**
     * Whether the app's launcher icon started this process.
     */
    public static boolean isProcessStartByClickLauncherIcon() {
        try {
            return SystemUtil.isUIEntryLaunch(LoggerFactory.getLogContext().getApplicationContext());
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
            return false;
        }
    }

    /**
     * A random integer from min to max, both included.
     */
    public static int randomInteger(int min, int max) {
        return min + sRandom.nextInt(max - min + 1);
    }
}
