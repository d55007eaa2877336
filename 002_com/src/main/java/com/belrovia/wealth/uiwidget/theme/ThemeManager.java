/*
 * Keeps the app's light or night theme mode in a process-wide singleton, persists it in
 * SharedPreferences and notifies weakly held listeners when it changes. getCurrentTheme resolves
 * the mode in order: a locked mode set by acquireThemeLock, then the cached value, then the stored
 * preference, which defaults to light. update and toggle store the new mode, cache it and call
 * every listener that is still alive, on the caller's thread. getThemedTabLauncherResources maps
 * the tab launcher bundle list, which setTabLauncherResources must supply first, to theme-specific
 * bundle names. Two private helpers reach launcher internals by reflection and log instead of
 * throwing on failure.
 */
package com.belrovia.wealth.uiwidget.theme;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ThemeManager (单例模式).
 */
public class ThemeManager {

    public static final String TAG = "ThemeManager";
    /**
     * These are theme mode ids; -1 in currentTheme or lockedTheme means no value.
     */
    public static final int THEME_LIGHT = 100;
    public static final int THEME_NIGHT = 101;
    
    public static final String TABLAUNCHER_RESOURCE_BUNDLE = "com-belrovia-afwealth-tablauncher";

    /**
     * SharedPreferences file and key under which update persists the mode and getCurrentTheme
     * reads it back.
     */
    public static final String KEY_SP = "theme_manager";
    public static final String KEY_THEME = "current_theme";

    /**
     * getInstance creates this lazily under the class lock.
     */
    private static ThemeManager sInstance;

    /**
     * Maps a listener key to a WeakReference of its listener. An entry whose listener was
     * collected stays here until it is unregistered or replaced.
     */
    private ConcurrentHashMap mListeners;
    private int currentTheme;
    /**
     * While this is not -1 it overrides currentTheme in getCurrentTheme, and it is never
     * persisted.
     */
    private int lockedTheme;
    /**
     * Bundle names in order. getThemedTabLauncherResources dereferences this array, so it must be
     * set before that call.
     */
    private String[] mTabLauncherResources;
    /**
     * Names of bundles that have per-theme replacements; a name outside this set passes through
     * unchanged.
     */
    private Set mThemedBundles;
    /**
     * Maps a bundle name to its replacement name for the light theme; the night map below does the
     * same for the night theme.
     */
    private Map mLightThemeBundles;
    private Map mNightThemeBundles;
    
    /**
     * Finds the launcher application by reflection and asks it to drop its cached bundle
     * resources. If the class, the instance or the method is missing, the failure is logged and
     * nothing is cleared.
     */
    private void clearBundleResourcesCache() {
        // 通过反射调用 LauncherApplication 清理 bundle resources 缓存
        try {
            Class<?> aClazz = Class.forName("com.alipay.mobile.quinox.LauncherApplication");
            Object launcherApplication;
            try {
                Method getInstanceMethod = aClazz.getMethod("getInstance");
                // getInstance is static, so invoke takes a null receiver.
                launcherApplication = getInstanceMethod.invoke(null);
            } catch (Exception e) {
                launcherApplication = null;
                LoggerFactory.getTraceLogger().error(TAG, "Failed to invoke method: LauncherApplication#getInstance()");
            }
            if (launcherApplication == null) {
                LoggerFactory.getTraceLogger().error(TAG, "launcherApplication is null.");
                return;
            }
            Method clearCachedBundleResources;
            try {
                clearCachedBundleResources = aClazz.getMethod("clearCachedBundleResources");
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "Failed to reflect method: LauncherApplication#clearCachedBundleResources()");
                return;
            }
            try {
                clearCachedBundleResources.invoke(launcherApplication);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "Failed to invoke method: LauncherApplication#clearResourcesCache()");
            }
        } catch (ClassNotFoundException e) {
            LoggerFactory.getTraceLogger().error(TAG, "Failed to reflect class: LauncherApplication");
        }
    }

    /**
     * Both modes start at -1, so the first getCurrentTheme call reads the stored preference.
     */
    public ThemeManager() {
        currentTheme = -1;
        lockedTheme = -1;
        mListeners = new ConcurrentHashMap();
    }

    public static ThemeManager getInstance() {
        synchronized (ThemeManager.class) {
            if (sInstance == null) {
                sInstance = new ThemeManager();
            }
            return sInstance;
        }
    }

    /**
     * Makes the launcher agent behind the top activity rebuild its tab launcher resources. It
     * reads the agent from the activity's private mAgentTarget field, nulls the cached
     * mTabLauncherResources and then calls the private getter. It does nothing when there is no
     * top activity or when the agent is of another type, and any reflection error is caught and
     * logged.
     */
    private void regenerateTabLauncherResources() {
        // 清空 WealthLauncherActivityAgent 中缓存的 tablauncher resources 并重新生成
        Activity topActivity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
        if (topActivity != null) {
            try {
                Object instance = null;
                Class<?> LauncherActivityClazz = Class.forName("com.alipay.mobile.quinox.LauncherActivity");
                if (LauncherActivityClazz.isAssignableFrom(topActivity.getClass())) {
                    Field mAgentTargetField = LauncherActivityClazz.getDeclaredField("mAgentTarget");
                    mAgentTargetField.setAccessible(true);
                    instance = mAgentTargetField.get(topActivity);
                } else {
                    LoggerFactory.getTraceLogger().error(TAG, "TopActivity is not com.alipay.mobile.quinox.LauncherActivity: " + topActivity.toString());
                }
                Class<?> XAppActivityAgentClazz = Class.forName("com.belrovia.wealth.splash.WealthLauncherActivityAgent");
                if (instance != null && XAppActivityAgentClazz.isAssignableFrom(instance.getClass())) {
                    Method getTabLauncherResourcesMethod;
                    Field tabLauncherResourcesField = XAppActivityAgentClazz.getDeclaredField("mTabLauncherResources");
                    tabLauncherResourcesField.setAccessible(true);
                    getTabLauncherResourcesMethod = XAppActivityAgentClazz.getDeclaredMethod("getTabLauncherResources");
                    getTabLauncherResourcesMethod.setAccessible(true);
                    // The field is cleared before the getter is invoked, so the getter finds no
                    // cached array.
                    tabLauncherResourcesField.set(instance, null);
                    getTabLauncherResourcesMethod.invoke(instance);
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "remove tablauncher resources cache failed: " + e.getMessage());
            }
        }
    }
    
    /**
     * Swaps the named bundle's resources in the top activity's base context; with no top activity,
     * only an error is logged.
     */
    private void replaceBundleResources(String bundleName, String... arrayOfName) {
        Activity topActivity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
        if (topActivity != null) {
            LauncherApplicationAgent.getInstance().getBundleContext().replaceResourcesByBundleName(
                    topActivity.getBaseContext(), bundleName, arrayOfName);
        } else {
            LoggerFactory.getTraceLogger().error(TAG, "Top Activity is null, replace " + bundleName + " resources failed: " + TextUtils.join(",", arrayOfName));
        }
    }

    /**
     * Appends the replacement for bundle when the map has one, else bundle itself, so each call
     * adds exactly one entry. For example, with {a=a_night}, "a" adds "a_night" and "b" adds "b".
     */
    private void replaceResource(List resourceList, Map pendingBundles, String bundle) {
        if (pendingBundles.containsKey(bundle)) {
            resourceList.add((String) pendingBundles.get(bundle));
        } else {
            resourceList.add(bundle);
        }
    }

    /**
     * Pins the reported mode until releaseThemeLock, while update still persists and caches other
     * modes. For example, locked at THEME_NIGHT, toggle calls update with THEME_LIGHT; 100 differs
     * from 101, so 100 is stored and listeners get 100, yet getCurrentTheme keeps returning 101.
     */
    public void acquireThemeLock(int themeMode) {
        lockedTheme = themeMode;
        LoggerFactory.getTraceLogger().info(TAG, "acquireThemeLock: " + themeMode);
    }

    public int getCurrentTheme() {
        // A lock takes precedence over both the cached and the stored value.
        if (lockedTheme != -1) {
            return lockedTheme;
        }
        // The preference is read only while the cache is -1, and THEME_LIGHT is used when nothing
        // was saved.
        if (currentTheme == -1) {
            Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
            currentTheme = context.getSharedPreferences(KEY_SP, Context.MODE_PRIVATE).getInt(KEY_THEME, THEME_LIGHT);
        }
        return currentTheme;
    }

    public String[] getThemedTabLauncherResources() {
        return getThemedTabLauncherResources(getCurrentTheme());
    }

    /**
     * For light or night, themed bundles are swapped through the matching map and all other
     * bundles are copied, so the output has the input's length. For any other mode, themed bundles
     * are left out, so the result is shorter.
     */
    public String[] getThemedTabLauncherResources(int themeMode) {
        List resourcesList = new ArrayList(mTabLauncherResources.length);
        for (String bundle : mTabLauncherResources) {
            if (mThemedBundles.contains(bundle)) {
                switch (themeMode) {
                    case THEME_LIGHT:
                        replaceResource(resourcesList, mLightThemeBundles, bundle);
                        break;
                    case THEME_NIGHT:
                        replaceResource(resourcesList, mNightThemeBundles, bundle);
                        break;
                }
            } else {
                resourcesList.add(bundle);
            }
        }
        return (String[]) resourcesList.toArray(new String[resourcesList.size()]);
    }

    public boolean isNightTheme() {
        return getCurrentTheme() == THEME_NIGHT;
    }

    /**
     * Rejects an empty key, a null listener or an existing key whose listener is still alive. An
     * earlier registration is replaced only once its listener has been collected.
     */
    public boolean registerOnThemeChangedListener(String key, OnThemeChangedListener l) {
        synchronized (this) {
            if (TextUtils.isEmpty(key) || l == null
                    || (mListeners.containsKey(key) && ((WeakReference) mListeners.get(key)).get() != null)) {
                return false;
            }
            // The listener is held weakly, so registering does not keep it alive. The caller must
            // keep its own strong reference, or notifications stop once the listener is collected.
            mListeners.put(key, new WeakReference<OnThemeChangedListener>(l));
            return true;
        }
    }

    public void releaseThemeLock() {
        lockedTheme = -1;
        LoggerFactory.getTraceLogger().info(TAG, "releaseThemeLock");
    }

    public void setTabLauncherResources(String[] resources) {
        mTabLauncherResources = resources;
    }

    /**
     * The flip is made relative to the reported mode, so under a lock it flips away from the
     * locked mode.
     */
    public void toggle(Context context) {
        update(context, getCurrentTheme() == THEME_LIGHT ? THEME_NIGHT : THEME_LIGHT);
    }

    /**
     * Removes the entry whether or not its listener is still alive; an unknown key changes
     * nothing.
     */
    public void unregisterOnThemeChangedListener(String key) {
        synchronized (this) {
            if (mListeners.containsKey(key)) {
                mListeners.remove(key);
            }
        }
    }

    /**
     * Skips a null context and a mode equal to the reported one. Otherwise it persists the mode,
     * updates the cache and notifies listeners synchronously.
     */
    public void update(Context context, int themeMode) {
        if (context == null) {
            LoggerFactory.getTraceLogger().info(TAG, "context is null, skip update theme process.");
            return;
        }
        if (themeMode == getCurrentTheme()) {
            LoggerFactory.getTraceLogger().info(TAG, "Theme id has no change(" + themeMode + "), skip update theme process.");
            return;
        }
        LoggerFactory.getTraceLogger().info(TAG, "update theme with id: " + themeMode);
        // apply writes to disk in the background. currentTheme is set right after, so later reads
        // see the new mode before the write finishes.
        context.getSharedPreferences(KEY_SP, Context.MODE_PRIVATE).edit().putInt(KEY_THEME, themeMode).apply();
        currentTheme = themeMode;

        // Iteration over ConcurrentHashMap values is weakly consistent, so a listener may register
        // or unregister during its callback without a ConcurrentModificationException.
        for (WeakReference weakReference : (Collection<WeakReference>) mListeners.values()) {
            OnThemeChangedListener listener = (OnThemeChangedListener) weakReference.get();
            if (listener != null) {
                listener.onThemeChanged(themeMode);
            }
        }
    }

    public void update(Context context, String str, String str2) {
    }
}
