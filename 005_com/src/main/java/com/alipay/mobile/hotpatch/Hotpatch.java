/*
 * Static entry point over the hot-patch manager and PatchMain for one application. init stores the
 * Application that almost every other method reads, so it has to run first. loadPatch loads the
 * patch named by identifier and, only if that load succeeds, goes on to load all bundle patches.
 * Besides loading patches, the class exposes rollback, a device-support check, a process-name
 * lookup and class loading through either a bundle's class loader or the application's own.
 * Failures in lookup and class loading are logged and turned into null rather than thrown.
 */
package com.alipay.mobile.hotpatch;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.hotpatch.util.LogUtil;
import com.alipay.mobile.hotpatch.util.ReflectUtil;
import com.taobao.hotpatch.patch.PatchMain;
import com.taobao.hotpatch.patch.PatchResult;
import com.taobao.hotpatch.util.HotPatchUtils;
import com.taobao.updatecenter.hotpatch.HotPatchManager;

import java.util.HashMap;

/**
 * Bundle热更新使用热更新的接口
 *
 */
public class Hotpatch {
	private static final String TAG = "Hotpatch";

	/**
	 * Set only by init and read by the ActivityManager fallback, isDeviceSupport, every patch
	 * loader and both loadClass methods.
	 */
	private static Application application;

	/**
	 * 1.优先通过反射android.ddm.DdmHandleAppName
	 * 2.通过ActivityManager 获取.
	 * 
	 */
	public static String getCurProcessName() {
		String name = null;
		// 1) android.ddm.DdmHandleAppName.getAppName()
		try {
			Class clazz = Class.forName("android.ddm.DdmHandleAppName");
			// getAppName is static, so the receiver passed to invoke is ignored; any failure is
			// only logged and leaves name null.
			name = (String) clazz.getDeclaredMethod("getAppName").invoke(clazz);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn(TAG, e);
		}

		// Runs when reflection failed or returned an empty name. It looks for the entry whose pid
		// matches this process; if none matches, the empty or null name is returned.
		if (TextUtils.isEmpty(name)) {
			// 2) use Android API
			int pid = android.os.Process.myPid();
			ActivityManager mActivityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
			for (RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
				if (appProcess.pid == pid) {
					return appProcess.processName;
				}
			}
		}
		return name;
	}

	/**
	 * 初始化
	 */
	public static void init(Application app, String channel, HashMap config) {
		LoggerFactory.getTraceLogger().debug(TAG, "init Hotpatch, app: " + app);
		application = app;
		HotPatchManager.a().a(application, channel, config);
		HotPatchManager.a().b();
	}

	/**
	 * 启动热修复
	 * */
	public static void startHotPatch() {
		LoggerFactory.getTraceLogger().debug(TAG, "startHotPatch");
		HotPatchManager.a().d();
	}

	/**
	 * 是否支持热修复
	 * */
	public static boolean isDeviceSupport() {
		return HotPatchUtils.isDeviceSupport(application);
	}

	/** 是否在主进程中 */
	public static boolean isInMainProcess(Context context){
		// A null process name gives false, because equalsIgnoreCase returns false for null.
		return context.getPackageName().equalsIgnoreCase(getCurProcessName());
	}

    /**
     * 加载自更新框架中的补丁信息
     * */
    public static boolean loadPatch(String identifier, String jFile, String jSign){
    	LogUtil.logLoadPatch(identifier, jFile, jSign);
		LoggerFactory.getTraceLogger().debug(TAG, String.format("loadPatch, path:%s, version:%s", identifier, jFile));
		// jFile is only logged here. The result of the bundle patch load is not checked, so the
		// return value reflects this call alone.
		boolean ret = HotPatchManager.a().a(identifier, jSign);
		if (ret) {
			LoggerFactory.getTraceLogger().debug(TAG, "系统类patch加载ok，继续加载bundle类patch");
			Hotpatch.loadBundlePatchs();
		}
		return ret;
	}

	/**
	 * 加载Bundle补丁信息
	 *
	 */
	public static boolean loadBundlePatchs() {
		LoggerFactory.getTraceLogger().debug(TAG, "loadBundlePatchs");
		// Returns only the success flag; the error code and info are dropped, unlike in
		// loadBundlePatch.
		return PatchMain.loadBundlePatchs(application).isSuccess();
	}

	/** 加载bundle的补丁信息 */
	public static boolean loadBundlePatch(String bundleName) {
		LoggerFactory.getTraceLogger().debug(TAG, "onBundleLoad: "+bundleName);
		PatchResult result = PatchMain.loadBundlePatch(application, bundleName, null);
		LoggerFactory.getTraceLogger().debug(TAG,
				String.format("Bundle:%s加载patch结果, ret:%s, code:%s, info:%s", bundleName, result.isSuccess(),
						result.getErrocode(), result.getErrorInfo()));
		return result.isSuccess();
	}

	/**
	 * 加载主框架的补丁信息
	 *
	 * */
	public static void loadHostPatchs() {
		LoggerFactory.getTraceLogger().debug(TAG, "loadHostPatchs");
		PatchMain.loadHostPatchs(application);
	}

	/**
     * 根据class所在bundle获取该bundle的ClassLoader
     * */
    public static Class loadClass(String bundle, String cls) {
        try {
            // Calls getBundleClassLoader reflectively on the application's class loader. If that
            // yields null, the NullPointerException from loadClass is caught below, so the caller
            // receives null.
            ClassLoader classLoader = (ClassLoader) ReflectUtil.invokeDeclaredMethod(application.getClassLoader(),
                    "getBundleClassLoader", new Class[] { String.class }, new Object[] { bundle });
			LoggerFactory.getTraceLogger().debug(TAG, String.format("Bundle:%s - classloader:%s", bundle, classLoader));
            return classLoader.loadClass(cls);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
        return null;
    }

	/**
     * 根据类名获取class
     * */
    public static Class loadClass(String cls) {
        try {
        	ClassLoader parentCl = application.getClassLoader();
        	LoggerFactory.getTraceLogger().debug(TAG, "class loader from app: "+parentCl);
            // A ClassNotFoundException, or any other exception, is logged and gives null instead
            // of being thrown.
            return parentCl.loadClass(cls);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
        return null;
    }

    /**
     * 回滚
     * */
    public static void rollback() {
		LoggerFactory.getTraceLogger().debug(TAG, "rollback");
		HotPatchManager.a().c();
    }

	/**
	 * 尝试加载patch
	 * */
	public static void loadPatchIfNeed() {
		// Building this log message calls getCurProcessName, so a process-name lookup runs on
		// every call.
		LoggerFactory.getTraceLogger().debug(TAG, "loadPatchIfNeed in process:"+getCurProcessName());
		/** 加载系统类补丁信息 */
		HotPatchManager.a().e();
	}
}
