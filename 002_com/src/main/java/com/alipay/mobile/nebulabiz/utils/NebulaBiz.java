package com.alipay.mobile.nebulabiz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5ImageByteListener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5SecurityUtil;
import com.alipay.mobile.nebula.util.H5Utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The wallet side of the H5 container: its context, resources and services, config values,
 * sign-in, and the local ids that stand for local files in pages.
 */
public class NebulaBiz {
    private static final String TAG = "NebulaBiz";
    private static final String BUNDLE_NAME = "android-phone-wallet-nebulabiz";
    /** Url form of a local id: https://resource/{id}.{type} */
    private static final String LOCAL_ID_PREFIX = "https://resource/";

    public static boolean DEBUG = false;

    private static final Map<String, String> localIdPaths = new ConcurrentHashMap<String, String>();

    public static Context getContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    /**
     * The resources of this bundle; the app's when the bundle has none of its own.
     */
    public static Resources getResources() {
        Resources resources = null;
        if (LauncherApplicationAgent.getInstance().getBundleContext() != null) {
            resources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle(BUNDLE_NAME);
        }
        return resources != null ? resources : getContext().getResources();
    }

    public static <T> T findServiceByInterface(String name) {
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        return context == null ? null : context.<T>findServiceByInterface(name);
    }

    public static <T> T getExtServiceByInterface(String name) {
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        return context == null ? null : context.<T>getExtServiceByInterface(name);
    }

    /**
     * The open platform's app of this id; null when the app manager is not there or knows no such
     * app.
     */
    public static App getOpenPlatApp(String appId) {
        AppManageService appManageService = getExtServiceByInterface(AppManageService.class.getName());
        return appManageService == null ? null : appManageService.getAppById(appId);
    }

    /**
     * The app the activity belongs to; the top running app for other activities.
     */
    public static MicroApplication getMicroApplication(Activity activity) {
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).getActivityApplication();
        }
        if (activity instanceof BaseFragmentActivity) {
            return ((BaseFragmentActivity) activity).getActivityApplication();
        }
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp();
    }

    public static void startActivity(MicroApplication app, Intent intent) {
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivity(app, intent);
    }

    /**
     * Hands the uri to the scheme service and returns its result (0: processed); -1 when there is no scheme service.
     */
    public static int goToSchemeService(Uri uri) {
        SchemeService schemeService = findServiceByInterface(SchemeService.class.getName());
        if (schemeService != null) {
            return schemeService.process(uri);
        }
        return -1;
    }

    /**
     * Opens the url in the phone's browser, with the extras given.
     */
    public static void openInBrowser(H5Page page, String url, Bundle extras) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            H5Utils.startExtActivity(intent);
        } catch (Throwable t) {
            H5Log.e(TAG, "openInBrowser exception", t);
        }
    }

    /**
     * Shows a toast on the main thread, in the page's context when there is one.
     */
    public static void showToast(final String text, final int duration, final H5Page page) {
        H5Utils.runOnMain(new Runnable() {
            public void run() {
                Context context = null;
                if (page != null && page.getContext() != null) {
                    context = page.getContext().getContext();
                }
                Toast.makeText(context != null ? context : getContext(), text, duration).show();
            }
        });
    }

    /**
     * Reads the bytes of an image (a local path or file url, a local id, or a web url) on the IO
     * executor; the listener gets null when it can't be read.
     */
    public static void getImageData(final String url, final H5ImageByteListener listener) {
        H5Utils.getExecutor("IO").execute(new Runnable() {
            public void run() {
                byte[] data = null;
                InputStream in = null;
                try {
                    String path = decodeToPath(url);
                    if (path == null) {
                        path = url;
                    }
                    if (path != null && path.startsWith("file://")) {
                        path = path.substring("file://".length());
                    }
                    if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
                        HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
                        in = connection.getInputStream();
                    } else if (path != null) {
                        in = new FileInputStream(path);
                    }
                    if (in != null) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                        data = out.toByteArray();
                    }
                } catch (Throwable t) {
                    H5Log.e(TAG, "getImageData exception", t);
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e) {
                            H5Log.e(TAG, e);
                        }
                    }
                }
                listener.onImageByte(data);
            }
        });
    }

    public static H5LogProvider getH5LogProvider() {
        return (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
    }

    // ---- config ----

    /**
     * The value of the key from the config service; null without it.
     */
    public static String getConfig(String key) {
        ConfigService configService = findServiceByInterface(ConfigService.class.getName());
        if (configService == null) {
            return null;
        }
        return configService.getConfig(key);
    }

    /**
     * The value of the key through the H5 config provider (which caches per process).
     */
    public static String getConfigProvider(String key) {
        H5ConfigProvider provider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        return provider != null ? provider.getConfigWithProcessCache(key) : getConfig(key);
    }

    /**
     * The subKey entry of the JSON config under key, or the whole config for a null subKey;
     * defValue when absent.
     */
    public static String getConfigVal(String key, String subKey, String defValue) {
        String config = getConfig(key);
        if (TextUtils.isEmpty(config)) {
            return defValue;
        }
        if (subKey == null) {
            return config;
        }
        JSONObject json = H5Utils.parseObject(config);
        if (json == null || !json.containsKey(subKey)) {
            return defValue;
        }
        return H5Utils.getString(json, subKey, defValue);
    }

    /**
     * Whether the subKey switch of the JSON config under key is "yes" or true; defValue when absent.
     */
    public static boolean getSwitchVal(String key, String subKey, boolean defValue) {
        String value = getConfigVal(key, subKey, null);
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        return "yes".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value);
    }

    // ---- sign-in ----

    /**
     * Signs the user in if needed; returns whether the user is signed in.
     */
    public static boolean login() {
        AuthService authService = getExtServiceByInterface(AuthService.class.getName());
        if (authService == null) {
            return false;
        }
        try {
            return authService.auth();
        } catch (Throwable t) {
            H5Log.e(TAG, "login exception", t);
            return false;
        }
    }

    public static String getLoginToken() {
        AuthService authService = getExtServiceByInterface(AuthService.class.getName());
        UserInfo userInfo = authService != null ? authService.getUserInfo() : null;
        return userInfo != null ? userInfo.getLoginToken() : null;
    }

    // ---- local ids ----

    /**
     * A local id that pages may use for the local file; the same path gives the same id.
     */
    public static String encodeToLocalId(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String localId = H5SecurityUtil.getMD5(path);
        if (localId != null) {
            localIdPaths.put(localId, path);
        }
        return localId;
    }

    /**
     * The path of a local id (or of a local id url); null when unknown.
     */
    public static String decodeToPath(String localId) {
        if (TextUtils.isEmpty(localId)) {
            return null;
        }
        String path = localIdPaths.get(localId);
        if (path == null && localId.startsWith(LOCAL_ID_PREFIX)) {
            String id = localId.substring(LOCAL_ID_PREFIX.length());
            int dot = id.indexOf('.');
            path = localIdPaths.get(dot >= 0 ? id.substring(0, dot) : id);
        }
        return path;
    }

    public static String getAudioPath(String localId) {
        return decodeToPath(localId);
    }

    public static String getVideoPath(String localId) {
        return decodeToPath(localId);
    }

    /**
     * The local id in a url of the form https://resource/{id}.{type}; null if it isn't one.
     */
    public static String matchLocalId(String url, String type) {
        if (url == null || !url.startsWith(LOCAL_ID_PREFIX)) {
            return null;
        }
        String rest = url.substring(LOCAL_ID_PREFIX.length());
        String suffix = "." + type;
        if (!rest.endsWith(suffix)) {
            return null;
        }
        String localId = rest.substring(0, rest.length() - suffix.length());
        return localIdPaths.containsKey(localId) ? localId : null;
    }

    // ---- screen ----

    /**
     * A bitmap of what the activity shows; null if it can't be drawn.
     */
    public static Bitmap captureActivity(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Throwable t) {
            H5Log.e(TAG, "captureActivity exception", t);
            return null;
        }
    }
}
