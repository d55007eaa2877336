/*
 * Gives the process one shared object that turns preference names into XML files under the app's
 * shared_prefs directory and keeps one APSharedPreferencesImpl per file. createInstance must run
 * before getInstance, safeguardEnter or any directory lookup, because those read INSTANCE and
 * would hit a null reference otherwise. Names in the white list get null back, so the caller has
 * to use another path for them. A persistent fallback flag is set when the directory is still
 * missing after it should have been created, or when a startup mark from an earlier launch was
 * never cleared; isFallback reports it.
 */
package com.alipay.mobile.quinox.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * SP封装类
 */
public class SharedPreferenceWrapper {
    private static final String TAG                     = "SharedPreferenceWrapper";
    /**
     * 名单中的sp，可跳过本封装机制
     */
    private static Set          sWhiteList              = new HashSet(Arrays.asList(new String[] {
            "framework_preferences", "framework_safeguard_preferences", "CrashCountInfo",
            "perf_preferences", "com.eg.android.AlipayGphone_preferences", "CommonConfigEncrypt",
            "CommonConfigEncrypt_Cache"                }));
    /**
     * This preference is opened only so the platform creates the shared_prefs directory before its
     * existence is checked.
     */
    private static final String SP_FOR_CREARE_NAME = "dummy_sp_for_create";
    /**
     * Key of the boolean in the default preferences that fallback sets to true and isFallback
     * reads; nothing here sets it back to false.
     */
    private static final String SP_REPLACE_FORCE_FALLBACK = "quinox_sp_replace_force_fallback";

    /**
     * SharedPreference缓存在全局变量中
     */
    private static HashMap sSharedPrefsCache;

    /**
     * Written once by createInstance and always read or written under the class lock.
     */
    private static SharedPreferenceWrapper INSTANCE;

    /**
     * quinox框架的Context
     */
    private final Context mContext;

    /**
     * SP保存的SP目录File对象
     */
    private File          mPreferencesDir;

    /**
     * Cache from preference name to resolved File, created on first use and guarded by the class
     * lock; unloadSharedPreferences removes entries.
     */
    private Map           mSharedPrefsPaths;

    SharedPreferenceWrapper(Context context) {
        mContext = context;

    }

    /**
     * The first context passed in wins, and later calls return the existing object and ignore
     * their argument.
     */
    public static SharedPreferenceWrapper createInstance(Context context) {
        synchronized (SharedPreferenceWrapper.class) {
            if (INSTANCE == null) {
                INSTANCE = new SharedPreferenceWrapper(context);
            }
            return INSTANCE;
        }
    }

    /**
     * 确保私有的SP保存目录可用，不可用的话走加宝兜底方案
     */
    private static File ensurePrivateDirExists(File paramFile) {
        // A missing directory only records the fallback flag, and the same File is returned either
        // way.
        if (!paramFile.exists()) {
            getInstance().fallback();
        }
        return paramFile;
    }

    /**
     * 获取此class对象，非空（要保证已createInstance过）
     */
    public static SharedPreferenceWrapper getInstance() {
        // Returns null until createInstance has run.
        synchronized (SharedPreferenceWrapper.class) {
            return INSTANCE;
        }
    }

    /**
     * 获取SP保存目录
     */
    private File getPreferencesDir() {
        synchronized (this) {
            if (mPreferencesDir == null) {
                // For example, if getFilesDir is /data/data/pkg/files, its parent is
                // /data/data/pkg, so the directory is /data/data/pkg/shared_prefs.
                mPreferencesDir = new File(mContext.getFilesDir().getParent(), "shared_prefs");
            }
            // Runs on every call, not only the first, so a directory removed since the last lookup
            // is recreated before the existence check.
            mContext.getSharedPreferences(SP_FOR_CREARE_NAME, Context.MODE_PRIVATE); //创建可用的SP目录
            return ensurePrivateDirExists(mPreferencesDir);
        }
    }

    /**
     * 获取SP缓存
     */
    private HashMap getSharedPreferencesCacheLocked() {
        // The caller must hold the class lock. The outer map is keyed by package name and each
        // inner map by File.
        if (sSharedPrefsCache == null) {
            sSharedPrefsCache = new HashMap();
        }
        String str = mContext.getPackageName();
        HashMap localHashMap = (HashMap) sSharedPrefsCache.get(str);
        // 缓存当前应用的SP对象
        if (localHashMap == null) {
            localHashMap = new HashMap();
            sSharedPrefsCache.put(str, localHashMap);
        }
        return localHashMap;
    }

    /**
     * 获取SP保存文件
     */
    private File getSharedPreferencesPath(String paramString) {
        // For example, the name "user" becomes shared_prefs/user.xml, and a name holding a
        // separator makes makeFilename throw.
        return makeFilename(getPreferencesDir(), paramString + ".xml");
    }

    /**
     * 获取SP保存文件路径
     */
    private File makeFilename(File base, String name) {
        // A name such as "a/b" contains the separator on Unix-like systems, so it is rejected
        // rather than escaping the directory.
        if (name.indexOf(File.separatorChar) < 0) {
            return new File(base, name);
        }
        throw new IllegalArgumentException("File " + name
            + " contains a path separator");
    }

    /**
     * 当前是否非正常启动
     */
    public static void safeguardEnter() {
        // If the mark is still set from a launch that never reached safeguardExit, only the
        // fallback flag is recorded; otherwise the mark is set for this launch.
        boolean ret = StartupSafeguard.getInstance().isSpConserativeStartup();
        if (ret) {
            SharedPreferenceWrapper.getInstance().fallback(); //进安全模式时，兜底
        } else {
            StartupSafeguard.getInstance().setSpConservativeStartup(); //标记非正常启动
        }
    }

    /**
     * 完成启动，清除非正常启动标记
     */
    public static void safeguardExit() {
        // Must run once startup completes, or the next safeguardEnter sees the mark and records
        // fallback.
        StartupSafeguard.getInstance().removeSpConservativeStartup();
    }

    /**
     * 记录当前以加宝兜底的方式启动
     */
    public void fallback() {
        // apply writes asynchronously, and the flag survives restarts.
        SharedPreferenceUtil.getInstance()
                .getDefaultSharedPreference(mContext).edit()
                .putBoolean(SP_REPLACE_FORCE_FALLBACK, true).apply();
    }

    /**
     * 获取SharedPreferences
     */
    public SharedPreferences getSharedPreferences(File paramFile, int paramInt) {
        APSharedPreferencesImpl localImpl;
        // Lookup and insert share the class lock, so two threads asking for the same file receive
        // one instance.
        synchronized (SharedPreferenceWrapper.class) {
            HashMap localHashMap = getSharedPreferencesCacheLocked();
            APSharedPreferencesImpl localSharedPreferencesImpl = (APSharedPreferencesImpl) localHashMap
                    .get(paramFile);
            if (localSharedPreferencesImpl == null) {
                // A new instance is returned at once, skipping the reload check below.
                localImpl = new APSharedPreferencesImpl(paramFile, paramInt);
                localHashMap.put(paramFile, localImpl);
                return localImpl;
            }
            localImpl = localSharedPreferencesImpl;
        }
        // 0x4 is Context.MODE_MULTI_PROCESS, and apps targeting below API 11 are treated the same
        // way, so a cached instance checks whether its file changed on disk.
        if (((paramInt & 0x4) != 0)
            || (mContext.getApplicationInfo().targetSdkVersion < 11)) {
            localImpl.startReloadIfChangedUnexpectedly();
        }
        return localImpl;
    }

    /**
     * 获取SharedPreferences，白名单中的sp返回null
     */
    public SharedPreferences getSharedPreferences(String paramString, int paramInt) {
        // Checked before any path work, so a whitelisted name creates no cache entries.
        if (sWhiteList.contains(paramString)) {
            return null;
        }
        File localFile;
        synchronized (SharedPreferenceWrapper.class) {
            // Holding the class lock here and then taking this object's lock in getPreferencesDir
            // fixes a lock order that other callers should follow.
            if (this.mSharedPrefsPaths == null) {
                this.mSharedPrefsPaths = new HashMap();
            }
            localFile = (File) this.mSharedPrefsPaths.get(paramString);
            if (localFile == null) {
                localFile = getSharedPreferencesPath(paramString);
                this.mSharedPrefsPaths.put(paramString, localFile);
            }
        }
        // Called outside the path lock because the File overload takes the class lock itself.
        return getSharedPreferences(localFile, paramInt);
    }

    /**
     * 查询当前是否走加宝兜底方案
     */
    public boolean isFallback() {
        // Returns false when the flag has never been written.
        return SharedPreferenceUtil.getInstance()
                .getDefaultSharedPreference(mContext)
                .getBoolean(SP_REPLACE_FORCE_FALLBACK, false);
    }

    /**
     * 反初始化SP
     */
    public void unloadSharedPreferences(String paramString) {
        // Dropping both the path and the cached instance makes the next getSharedPreferences for
        // this name build a new instance.
        synchronized (SharedPreferenceWrapper.class) {
            if (mSharedPrefsPaths != null) {
                // A name that was never loaded leaves both caches unchanged.
                File localFile = (File) this.mSharedPrefsPaths.remove(paramString);
                if ((localFile != null) && (sSharedPrefsCache != null) && (this.mContext != null)) {
                    String str = this.mContext.getPackageName();
                    HashMap localHashMap = (HashMap) sSharedPrefsCache.get(str);
                    if (localHashMap != null) {
                        localHashMap.remove(localFile);
                    }
                }
            }
        }
    }

}
