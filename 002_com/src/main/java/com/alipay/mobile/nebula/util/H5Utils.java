package com.alipay.mobile.nebula.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5LoginProvider;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helpers of the H5 container: typed reads of JSON and bundle parameters, the app context and its
 * services and providers, executors by task kind, the main thread, process and network facts.
 */
public class H5Utils {
    private static final String TAG = "H5Utils";
    /** App id of the H5 container app that opens a url. */
    private static final String H5_APP_ID = "20000067";
    private static final String NEBULA_BUNDLE = "android-phone-wallet-nebula";

    /** LDC level of the signed-in user, from the last digits of the user id. */
    public static String ldcLevel = "";

    private static final Map<String, ThreadPoolExecutor> executors = new ConcurrentHashMap<String, ThreadPoolExecutor>();
    private static Handler mainHandler;
    private static String processName;

    // ---- JSON parameters ----

    public static String getString(JSONObject param, String key) {
        return getString(param, key, "");
    }

    public static String getString(JSONObject param, String key, String def) {
        if (param == null || key == null || !param.containsKey(key)) {
            return def;
        }
        Object value = param.get(key);
        return value == null ? def : String.valueOf(value);
    }

    /**
     * The value under key when it has the type of def, otherwise def (also for a missing key or a
     * null param).
     */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(JSONObject param, String key, T def) {
        if (param == null || !param.containsKey(key)) {
            return def;
        }
        Object value = param.get(key);
        if (def != null && def.getClass().isInstance(value)) {
            return (T) value;
        }
        return def;
    }

    public static boolean getBoolean(JSONObject param, String key, boolean def) {
        if (param == null || !param.containsKey(key)) {
            return def;
        }
        return toBoolean(param.get(key), def);
    }

    public static int getInt(JSONObject param, String key) {
        return getInt(param, key, 0);
    }

    public static int getInt(JSONObject param, String key, int def) {
        if (param == null || !param.containsKey(key)) {
            return def;
        }
        return toInt(param.get(key), def);
    }

    public static JSONObject getJSONObject(JSONObject param, String key, JSONObject def) {
        if (param == null || !param.containsKey(key)) {
            return def;
        }
        Object value = param.get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof Map) {
            return new JSONObject((Map<String, Object>) value);
        }
        if (value instanceof String) {
            JSONObject parsed = parseObject((String) value);
            return parsed != null ? parsed : def;
        }
        return def;
    }

    public static JSONArray getJSONArray(JSONObject param, String key, JSONArray def) {
        if (param == null || !param.containsKey(key)) {
            return def;
        }
        Object value = param.get(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (value instanceof List) {
            return new JSONArray((List<Object>) value);
        }
        if (value instanceof String) {
            JSONArray parsed = parseArray((String) value);
            return parsed != null ? parsed : def;
        }
        return def;
    }

    /**
     * Parses a JSON object; null for empty or malformed text.
     */
    public static JSONObject parseObject(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return JSON.parseObject(text);
        } catch (Exception e) {
            H5Log.e(TAG, "parseObject exception", e);
            return null;
        }
    }

    /**
     * Parses a JSON array; null for empty or malformed text.
     */
    public static JSONArray parseArray(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return JSON.parseArray(text);
        } catch (Exception e) {
            H5Log.e(TAG, "parseArray exception", e);
            return null;
        }
    }

    // ---- Bundle parameters ----

    public static String getString(Bundle bundle, String key) {
        return getString(bundle, key, "");
    }

    public static String getString(Bundle bundle, String key, String def) {
        if (bundle == null || key == null || !bundle.containsKey(key)) {
            return def;
        }
        Object value = bundle.get(key);
        return value == null ? def : String.valueOf(value);
    }

    public static boolean getBoolean(Bundle bundle, String key, boolean def) {
        if (bundle == null || !bundle.containsKey(key)) {
            return def;
        }
        return toBoolean(bundle.get(key), def);
    }

    public static int getInt(Bundle bundle, String key) {
        if (bundle == null || !bundle.containsKey(key)) {
            return 0;
        }
        return toInt(bundle.get(key), 0);
    }

    public static JSONObject toJSONObject(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle == null) {
            return json;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            json.put(key, value instanceof Bundle ? toJSONObject((Bundle) value) : value);
        }
        return json;
    }

    public static Bundle toBundle(JSONObject json) {
        Bundle bundle = new Bundle();
        if (json == null) {
            return bundle;
        }
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof JSONObject) {
                bundle.putBundle(key, toBundle((JSONObject) value));
            } else if (value != null) {
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }

    // ---- values of both kinds of parameters ----

    /** A Boolean as it is, a String "true" or "false" (any case) as that, anything else def. */
    private static boolean toBoolean(Object value, boolean def) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return "true".equalsIgnoreCase((String) value) || (!"false".equalsIgnoreCase((String) value) && def);
        }
        return def;
    }

    /** A Number's int value, a String parsed (trimmed) as an int, anything else def. */
    private static int toInt(Object value, int def) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    // ---- context, services, providers ----

    public static Context getContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    public static Resources getNebulaResources() {
        Resources resources = null;
        if (LauncherApplicationAgent.getInstance().getBundleContext() != null) {
            resources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle(NEBULA_BUNDLE);
        }
        return resources != null ? resources : getContext().getResources();
    }

    public static <T> T findServiceByInterface(String name) {
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        if (context == null) {
            return null;
        }
        return context.findServiceByInterface(name);
    }

    /**
     * The provider registered with the H5 service under the name; null without the service.
     */
    public static Object getProvider(String name) {
        H5Service h5Service = findServiceByInterface(H5Service.class.getName());
        if (h5Service == null || h5Service.getProviderManager() == null) {
            return null;
        }
        return h5Service.getProviderManager().getProvider(name);
    }

    // ---- threads ----

    /**
     * The executor for a kind of task ("URGENT", "URGENT_DISPLAY", "NORMAL", "IO", "RPC").
     */
    public static ThreadPoolExecutor getExecutor(final String type) {
        ThreadPoolExecutor executor = executors.get(type);
        if (executor == null) {
            synchronized (executors) {
                executor = executors.get(type);
                if (executor == null) {
                    final AtomicInteger count = new AtomicInteger();
                    executor = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                            new ThreadFactory() {
                                public Thread newThread(Runnable r) {
                                    return new Thread(r, "H5-" + type + "-" + count.incrementAndGet());
                                }
                            });
                    executor.allowCoreThreadTimeOut(true);
                    executors.put(type, executor);
                }
            }
        }
        return executor;
    }

    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    public static void runOnMain(Runnable runnable, long delay) {
        getMainHandler().postDelayed(runnable, delay);
    }

    // ---- process and app ----

    public static String getProcessName() {
        if (processName == null) {
            Context context = getContext();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        processName = info.processName;
                        break;
                    }
                }
            }
            if (processName == null) {
                return context.getPackageName();
            }
        }
        return processName;
    }

    public static boolean isMainProcess() {
        return TextUtils.equals(getProcessName(), getContext().getPackageName());
    }

    /**
     * Whether this is one of the lite processes that tiny apps run in.
     */
    public static boolean isInTinyProcess() {
        String name = getProcessName();
        return name != null && name.contains(":lite");
    }

    /**
     * The container runs inside the wallet app itself.
     */
    public static boolean isInWallet() {
        return true;
    }

    public static String getVersion() {
        try {
            Context context = getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            H5Log.e(TAG, e);
            return "";
        }
    }

    /**
     * Whether the app is a debuggable build.
     */
    public static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getClassName(Activity activity) {
        return activity == null ? null : activity.getClass().getName();
    }

    public static int dip2px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Whether the scan source is added to pay orders, as the config "h5_enableAddUseScan" says.
     */
    public static boolean enableAddUseScan() {
        H5ConfigProvider configProvider = (H5ConfigProvider) getProvider(H5ConfigProvider.class.getName());
        return configProvider != null && "yes".equalsIgnoreCase(configProvider.getConfigWithProcessCache("h5_enableAddUseScan"));
    }

    /**
     * Keeps the LDC level of the user: the last two digits of the user id.
     */
    public static void setLdcLevel(String userId) {
        if (userId == null || userId.length() < 2) {
            ldcLevel = "";
        } else {
            ldcLevel = userId.substring(userId.length() - 2);
        }
    }

    /**
     * Whether the url names an image file by its extension.
     */
    public static boolean isImage(String url) {
        String extension = H5FileUtil.getExtension(url);
        if (extension == null) {
            return false;
        }
        extension = extension.toLowerCase();
        return "jpg".equals(extension) || "jpeg".equals(extension) || "png".equals(extension)
                || "gif".equals(extension) || "webp".equals(extension) || "bmp".equals(extension);
    }

    /**
     * The signed-in user's id, nick and avatar for a page the user authorised; empty when signed out.
     */
    public static JSONObject getAuthInfo() {
        JSONObject info = new JSONObject();
        H5LoginProvider loginProvider = (H5LoginProvider) getProvider(H5LoginProvider.class.getName());
        if (loginProvider == null || !loginProvider.isLogin()) {
            return info;
        }
        info.put("userId", loginProvider.getUserId());
        info.put("nick", loginProvider.getNick());
        info.put("avatar", loginProvider.getUserAvatar());
        return info;
    }

    // ---- network ----

    public static boolean isInWifi() {
        return "WIFI".equals(getNetworkType(getContext()));
    }

    /**
     * "WIFI", "2G", "3G", "4G", "UNKNOWN", or "NotReachable" without a connection.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return "NotReachable";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "UNKNOWN";
        }
    }

    // ---- other apps ----

    /**
     * Whether some installed activity handles the intent.
     */
    public static boolean resolveExtApp(Intent intent) {
        if (intent == null) {
            return false;
        }
        List<?> list = getContext().getPackageManager().queryIntentActivities(intent, 0);
        return list != null && !list.isEmpty();
    }

    /**
     * Whether some installed activity handles the intent url; false when it doesn't parse.
     */
    public static boolean resolveExtApp(String url) {
        try {
            return resolveExtApp(Intent.parseUri(url, Intent.URI_INTENT_SCHEME));
        } catch (Exception e) {
            H5Log.e(TAG, e);
            return false;
        }
    }

    public static void startExtActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * Opens the url in a new H5 container page.
     */
    public static void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("url", url);
        try {
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, H5_APP_ID, params);
        } catch (Exception e) {
            H5Log.e(TAG, "openUrl exception", e);
        }
    }

    /**
     * The scheme that opens url in the app appId (the H5 container when appId is empty); a url
     * that is already an alipay scheme is returned as it is.
     */
    public static String getShareLoadingScheme(String url, String appId, H5Page h5Page) {
        if (url.startsWith("alipay")) {
            return url;
        }
        if (TextUtils.isEmpty(appId)) {
            appId = H5_APP_ID;
        }
        return "alipays://platformapi/startapp?appId=" + appId + "&url=" + H5UrlHelper.encode(url);
    }

    /**
     * Reads the stream to its end and returns every byte read; the stream is left open.
     */
    public static byte[] readBytes(java.io.InputStream inputStream) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
