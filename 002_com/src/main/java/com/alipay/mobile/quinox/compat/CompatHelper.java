package com.alipay.mobile.quinox.compat;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.resources.WebViewResourceLoader;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Device and system-version workarounds for adding the WebView package's resources to the app's
 * asset managers, and for reading which asset paths an asset manager holds.
 */
public class CompatHelper {
    private static final String TAG = "CompatHelper";

    /**
     * Put the Google WebView ahead of an older "WebViewGoogle_42" system copy.
     */
    public static boolean webViewGoogle42Compat = false;
    /**
     * Leave out the AOSP WebView when the Google WebView is installed beside it.
     */
    public static boolean ignoreAndroidWebView = false;
    /**
     * Put the "WebViewGoogle_42" system copy ahead of the Google WebView.
     */
    public static boolean reversedWebViewGoogle42Compat = false;

    /**
     * The asset paths an asset manager holds, in cookie order; empty when they can't be read.
     */
    private static LinkedHashSet getAssetPaths(AssetManager assets) {
        LinkedHashSet paths = new LinkedHashSet();
        if (assets == null) {
            return paths;
        }
        try {
            String[] apkPaths = (String[]) ReflectUtil.invokeMethod(AssetManager.class, assets, "getApkPaths", new Class[0], new Object[0]);
            if (apkPaths != null) {
                for (String path : apkPaths) {
                    paths.add(path);
                }
            }
            return paths;
        } catch (Throwable t) {
            // before API 28 the paths are read cookie by cookie
        }
        try {
            Method getCookieName = AssetManager.class.getDeclaredMethod("getCookieName", int.class);
            getCookieName.setAccessible(true);
            for (int cookie = 1; ; cookie++) {
                String path = (String) getCookieName.invoke(assets, cookie);
                if (path == null) {
                    break;
                }
                paths.add(path);
            }
        } catch (Throwable t) {
            // the first cookie past the last one throws
        }
        return paths;
    }

    /**
     * The asset paths of the manager that belong to a WebView or Chrome package.
     */
    public static LinkedHashSet getWebViewAssetDirs(AssetManager assets) {
        LinkedHashSet dirs = new LinkedHashSet();
        for (Iterator it = getAssetPaths(assets).iterator(); it.hasNext(); ) {
            String path = (String) it.next();
            String lower = path.toLowerCase(Locale.US);
            if (lower.contains("webview") || lower.contains("chrome")) {
                dirs.add(path);
            }
        }
        return dirs;
    }

    /**
     * The asset paths of the application's original resources, or null before they exist.
     */
    public static LinkedHashSet getOriginAssets() {
        LauncherApplication application = LauncherApplication.getInstance();
        if (application == null) {
            return null;
        }
        try {
            Resources oldResources = application.getOldResources();
            if (oldResources == null) {
                return null;
            }
            return getAssetPaths(oldResources.getAssets());
        } catch (Throwable t) {
            TraceLogger.w(TAG, "getOriginAssets", t);
            return null;
        }
    }

    /**
     * Asks the system's WebView delegate to add the loaded WebView package's assets to the
     * application's resources (API 21 and up).
     */
    public static void invokeAddWebViewResBySystem() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        try {
            Class delegateClass = Class.forName("android.webkit.WebViewDelegate");
            java.lang.reflect.Constructor constructor = delegateClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object delegate = constructor.newInstance();
            ReflectUtil.invokeMethod(delegateClass, delegate, "addWebViewAssetPath", new Class[]{android.content.Context.class}, new Object[]{LauncherApplication.getInstance()});
            TraceLogger.i(TAG, "invokeAddWebViewResBySystem done");
        } catch (Throwable t) {
            TraceLogger.w(TAG, "invokeAddWebViewResBySystem failed", t);
        }
    }

    /**
     * True when nothing is left to add: every WebView dir already found is held by the asset
     * manager.
     */
    public static boolean addWebViewResourcesCompat(LauncherApplication la, String tag, AssetManager assets, Method addAssetPath) {
        Set chromeDirs = WebViewResourceLoader.getInstance().chromeSourceDirs;
        if (chromeDirs == null || chromeDirs.isEmpty()) {
            return false;
        }
        boolean held = getAssetPaths(assets).containsAll(chromeDirs);
        if (held) {
            TraceLogger.d(TAG, tag + ": WebView resources already in " + assets);
        }
        return held;
    }

    /**
     * From API 24 the WebView package is added as a shared library, the way the system adds it;
     * true when every dir was added that way.
     */
    public static boolean addWebViewResourcesCompatLollipop(LauncherApplication la, String tag, AssetManager assets, Method addAssetPath) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        WebViewResourceLoader loader = WebViewResourceLoader.getInstance();
        loader.initChromeResourceDirs(la);
        Set chromeDirs = loader.chromeSourceDirs;
        if (chromeDirs == null || chromeDirs.isEmpty()) {
            return false;
        }
        try {
            Method addShared = AssetManager.class.getDeclaredMethod("addAssetPathAsSharedLibrary", String.class);
            addShared.setAccessible(true);
            for (Iterator it = chromeDirs.iterator(); it.hasNext(); ) {
                String dir = (String) it.next();
                Object cookie = addShared.invoke(assets, dir);
                if (cookie instanceof Integer && ((Integer) cookie).intValue() == 0) {
                    return false;
                }
                TraceLogger.d(TAG, tag + ": addAssetPathAsSharedLibrary(" + dir + ")");
            }
            return true;
        } catch (Throwable t) {
            TraceLogger.w(TAG, tag + ": addAssetPathAsSharedLibrary failed", t);
            return false;
        }
    }
}
