/*
 * Loads a patch dex, sorts the patch classes in it into host callbacks and per-bundle callbacks,
 * and runs them. load checks the file and the device, loads the dexposed native library and
 * resolves the application's pattern methods. It then rebuilds both registries through
 * loadAllCallbacks, drops earlier hooks and runs only the host set. Per-bundle sets stay in
 * loadedBundlePatchCallbacks until loadBundlePatch, loadBundlePatchs or loadHostPatchs runs them.
 * The registries, the method handles and the library flag are static and shared by every call in
 * the process.
 */
package com.taobao.hotpatch.patch;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.hotpatch.IAlipayPatch;
import com.alipay.mobile.hotpatch.util.LogUtil;
import com.alipay.mobile.hotpatch.util.ReflectUtil;
import com.taobao.android.dexposed.XposedBridge;
import com.taobao.hotpatch.util.HotPatchUtils;

import dalvik.system.DexClassLoader;
import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 补丁修复程序的入口类
 */
public class PatchMain {

	private static final String TAG = "PatchMain";

	/**
	 * Callbacks that load runs directly: patches whose target class matches the application's
	 * pattern checks, or whose bundle counts as push.
	 */
	private static final ReadWriteSet loadedPatchCallbacks = new ReadWriteSet();

	/**
	 * Maps a bundle name to a ReadWriteSet of PatchCallback; filled by loadAllCallbacks and read
	 * later when that bundle's patches are applied.
	 */
	private static final Map loadedBundlePatchCallbacks = new ConcurrentHashMap();

	/**
	 * Resolved from the application class by initPatternHostMethod and invoked by isSystemClass.
	 */
	private static Method patternHostMethod;

	private static Method patternMethod;

	// for dexposed lib
	private static boolean isLoadedSO = false;

	/**
	 * 去掉已经加载的补丁修复回调，防止出现重复加载的问题。
	 */
	public static void clearAllCallbacks() {
		// Locks on the set itself, the same monitor ReadWriteSet.add uses, so this clear cannot
		// interleave with an add.
		synchronized (loadedPatchCallbacks) {
			loadedPatchCallbacks.clear();
		}
		synchronized (loadedBundlePatchCallbacks) {
			// Each bundle's set is emptied before the map is cleared, so any holder of a set
			// reference also sees it empty; PatchParam snapshots taken earlier keep their own
			// arrays.
			Iterator bundles = loadedBundlePatchCallbacks.keySet().iterator();
			do {
				if (!bundles.hasNext())
					break;
				String bundle = (String) bundles.next();
				ReadWriteSet callbacks = (ReadWriteSet) loadedBundlePatchCallbacks.get(bundle);
				if (callbacks != null)
					callbacks.clear();
			} while (true);
			loadedBundlePatchCallbacks.clear();
		}
	}

	/**
	 * 按bundle名称登记修复回调。
	 */
	private static void hookLoadBundlePatch(IAlipayPatch patchParams) {
		synchronized (loadedBundlePatchCallbacks) {
			String bundle = patchParams.bundleName();
			// PatchCallback does not override equals, so the set's duplicate check compares
			// identity and every call adds a new entry, even for a patch already registered.
			if (loadedBundlePatchCallbacks.containsKey(bundle)) {
				((ReadWriteSet) loadedBundlePatchCallbacks.get(bundle)).add(new PatchCallback(patchParams));
			} else {
				ReadWriteSet bundleCallbacks = new ReadWriteSet();
				bundleCallbacks.add(new PatchCallback(patchParams));
				loadedBundlePatchCallbacks.put(bundle, bundleCallbacks);
			}
		}
	}

	/**
	 * 登记要在host中加载的修复回调。
	 */
	private static void hookLoadPatch(PatchCallback patchParams) {
		synchronized (loadedPatchCallbacks) {
			loadedPatchCallbacks.add(patchParams);
		}
	}

	private static void initPatternHostMethod(Context context) {
		try {
			// Both methods must be declared on the application object's own class and take one
			// String, because getDeclaredMethod does not search superclasses.
			patternHostMethod = context.getApplicationContext().getClass().getDeclaredMethod("patternHost", new Class[] { String.class });
			patternHostMethod.setAccessible(true);
			patternMethod = context.getApplicationContext().getClass().getDeclaredMethod("pattern", new Class[] { String.class });
			patternMethod.setAccessible(true);
		} catch (Exception exception) {
			LoggerFactory.getTraceLogger().warn("PatchMain", exception);
		}
	}

	private static boolean isPushClass(Context context, String bundleName) {
		// bundleName is non-null here because loadAllCallbacks checks it with TextUtils.isEmpty
		// first. Example: "Push" matches case-insensitively, "android-phone-rome-x" matches by
		// prefix.
		return ("push".equalsIgnoreCase(bundleName) || bundleName.startsWith("android-phone-rome-"));
	}

	private static boolean isSystemClass(Context context, String clazzName) throws Exception {
		// Short-circuits, so patternHost is invoked only when pattern returns false; a null or
		// non-Boolean return throws from the unboxing or the cast.
		return ((Boolean) patternMethod.invoke(context.getApplicationContext(), new Object[] { clazzName })).booleanValue()
				|| ((Boolean) patternHostMethod.invoke(context.getApplicationContext(), new Object[] { clazzName })).booleanValue();
	}

	/**
	 * 热修复文件加载的入口方法。
	 * 
	 * @param context
	 * @param patchDexPath
	 *            本地的补丁修复文件路径。
	 * @param contentMap
	 *            补丁修复的附加信息。
	 * @return 类修复的结果，包括热修复是否成功，失败时会包含错误信息。
	 */
	public static PatchResult load(Context context, String patchDexPath, HashMap contentMap) {

		PatchResult patchResult = null;
		File patchDex = new File(patchDexPath);
		// Checked first, so a missing file returns before the native library or either registry is
		// touched.
		if (!patchDex.exists()) {
			String error = "FILE not found on " + patchDexPath;
			LoggerFactory.getTraceLogger().warn(TAG, error);
			patchResult = new PatchResult(false, PatchResult.FILE_NOT_FOUND, error);
			return patchResult;
		}
		boolean isSupport = HotPatchUtils.isDeviceSupport(context);
		if (!isSupport) {
			String error = "This device is not support";
			LoggerFactory.getTraceLogger().warn(TAG, error);
			return new PatchResult(false, PatchResult.DEVICE_UNSUPPORT, error);
		}

		// 加载so库
		patchResult = loadDexposedLib(context);
		// A failed library load stops here, before any registry changes.
		if (!patchResult.isSuccess()) {
			LoggerFactory.getTraceLogger().warn(TAG, "loadDexposedLib fail");
			return patchResult;
		}

		// Must run before loadAllCallbacks, which calls isSystemClass for each patch class.
		initPatternHostMethod(context);

		//得到修复回调代理类并加载
		patchResult = loadAllCallbacks(context, patchDexPath, context.getClassLoader());

		// By the time this succeeds, loadAllCallbacks has cleared and rebuilt both registries.
		if (!patchResult.isSuccess()) {
			LoggerFactory.getTraceLogger().warn(TAG, "loadAllCallbacks fail:" + patchResult.getErrorInfo());
			return patchResult;
		}

		// 移除已有的hook
		XposedBridge.unhookAllMethods();

		// loadedPatchCallback的数量是要被加载到host中的patch数量
		if (loadedPatchCallbacks.size() == 0 && loadedBundlePatchCallbacks.size() == 0) {
			String error = "No patch class to be handle";
			LoggerFactory.getTraceLogger().warn(TAG, error);
			return new PatchResult(false, PatchResult.NO_PATCH_CLASS_HANDLE, error);
		}

		PatchParam patchParam = null;
		LoggerFactory.getTraceLogger().debug(TAG, "开始加载系统类的patch");
		// Only the host set runs here. PatchParam copies its current array, so later registrations
		// do not change this run. When the host set is empty but bundle sets exist, handlePatches
		// gets an empty array and reports ALL_PATCH_FAILED, while the bundle sets wait for a later
		// call.
		patchParam = new PatchParam(loadedPatchCallbacks);
		patchParam.context = context;
		patchParam.contentMap = contentMap;

		patchResult = PatchCallback.handlePatches(patchParam);

		return patchResult;
	}

	/**
	 * Rebuilds both registries from the classes in the dex at patchDexPath. A failure for a single
	 * class is logged and skipped. A failure opening the dex returns FOUND_PATCH_CLASS_EXCEPTION
	 * with the earlier registrations kept. Success is returned even when no class registered; load
	 * checks the counts afterwards.
	 */
	private static PatchResult loadAllCallbacks(Context context, String patchDexPath, ClassLoader parent) {

		PatchResult patchResult = null;
		DexFile dexFile = null;
		try {

			DexClassLoader dexClassLoader = null;
			// Output directory for DexFile.loadDex below; an existing entry with this name is
			// deleted first.
			File optimizedDirectoryFile = new File(context.getFilesDir(), "hotpatch_opt");
			String optimizedDirectory = optimizedDirectoryFile.getAbsolutePath();

			if (optimizedDirectoryFile.exists()) {
				optimizedDirectoryFile.delete();
			}

			try {
				// With the app's class loader as parent, standard delegation resolves IAlipayPatch
				// to the app's own Class, which is what lets the isAssignableFrom check below
				// match patch classes.
				dexClassLoader = new DexClassLoader(patchDexPath, context.getFilesDir().getAbsolutePath(), null, parent); // 这里parent是父ClassLoader
			} catch (Throwable e) {
				LogUtil.logException(TAG, e);
				patchResult = new PatchResult(false, PatchResult.FOUND_PATCH_CLASS_EXCEPTION, "Find patch class exception ", e);
				return patchResult;
			}
			// Opened only to list class names; the classes themselves are loaded through
			// dexClassLoader, and the file is closed in the finally block.
			dexFile = DexFile.loadDex(patchDexPath, optimizedDirectory, 0);

			String className = null;
			Class classLoad = null;
			Enumeration<String> classNames = dexFile.entries();
			// Runs only after both the loader and the dex file opened, so an earlier failure
			// leaves the previous registrations in place.
			clearAllCallbacks();
			// 遍历该jar/zip，获得所有类的名字
			while (classNames.hasMoreElements()) {
				className = classNames.nextElement();
				try {
					classLoad = dexClassLoader.loadClass(className);
				} catch (ClassNotFoundException e1) {
					LogUtil.logException(TAG, e1);
					classLoad = null;
				}

				if (classLoad != null && IAlipayPatch.class.isAssignableFrom(classLoad)) {
					try {
						// Needs a public no-argument constructor. Instances with an empty
						// bundleName or className are dropped without a log entry.
						IAlipayPatch patchParams = (IAlipayPatch) classLoad.newInstance();
						// 用于处理需要bundle的修复代码，独立加载，错误不影响其它代码修复
						if (!TextUtils.isEmpty(patchParams.bundleName()) && !TextUtils.isEmpty(patchParams.className())) {
							String patchClassName = patchParams.className();
							// Routing order: a target class matching the pattern checks goes to
							// the host set, then a push bundle also goes to the host set,
							// otherwise the patch waits in its bundle's set. Example: bundle
							// "push" with a non-matching class still lands in
							// loadedPatchCallbacks.
							boolean patternHost = isSystemClass(context, patchClassName);
							LoggerFactory.getTraceLogger().debug(TAG, String.format("%s patternHost: %s", patchClassName, patternHost));
							if (patternHost) {
								hookLoadPatch(new PatchCallback(patchParams));
							} else if (isPushClass(context, patchParams.bundleName())) {
								LoggerFactory.getTraceLogger().debug(TAG, String.format("%s is in push", patchClassName));
								hookLoadPatch(new PatchCallback(patchParams));
							} else {
								hookLoadBundlePatch(patchParams);
							}
						}
					} catch (Exception e2) {
						LogUtil.logException(TAG, e2);
					}
				}
			}

			// Zero registered classes still reach this success result.
			patchResult = new PatchResult(true, PatchResult.NO_ERROR, "");

		} catch (Exception e) {
			LogUtil.logException(TAG, e);
			patchResult = new PatchResult(false, PatchResult.FOUND_PATCH_CLASS_EXCEPTION, "Find patch class exception ", e);
		} finally {
			// Closed on every path; a close error is only logged and does not change the result.
			if (dexFile != null) {
				try {
					dexFile.close();
				} catch (IOException e) {
					LoggerFactory.getTraceLogger().warn(TAG, e);
				}
			}
		}

		return patchResult;
	}

	/**
	 * 为指定bundle安装补丁
	 * 
	 * @param context
	 * @param bundleName
	 *            bundle名称
	 * @param contentMap
	 *            补丁修复的附加信息。
	 */
	public static PatchResult loadBundlePatch(Context context, String bundleName, HashMap contentMap) {
		LoggerFactory.getTraceLogger().debug(TAG, "loadBundlePatch:" + bundleName);
		PatchResult patchResult = null;
		// ConcurrentHashMap allows this get without the lock that writers take.
		ReadWriteSet bundlePatchCallbacks = (ReadWriteSet) loadedBundlePatchCallbacks.get(bundleName);
		// A missing or empty set yields NO_PATCH_CLASS_HANDLE with a false success flag.
		if (bundlePatchCallbacks != null && bundlePatchCallbacks.size() > 0) {
			PatchParam patchParam = new PatchParam(bundlePatchCallbacks);
			patchParam.context = context;
			// A given map is changed in place and any earlier "bundleName" value is overwritten; a
			// null map is replaced so the entry always reaches the callbacks.
			if (contentMap == null) {
				contentMap = new HashMap();
			}
			contentMap.put("bundleName", bundleName);
			patchParam.contentMap = contentMap;
			// The callbacks stay registered after running, so a second call for the same bundle
			// runs them again.
			patchResult = PatchCallback.handlePatches(patchParam);
		} else {
			String error = "no patch for bundle: " + bundleName;
			LoggerFactory.getTraceLogger().warn(TAG, error);
			patchResult = new PatchResult(false, PatchResult.NO_PATCH_CLASS_HANDLE, error);
		}

		return patchResult;
	}

	/**
	 * 为host和已生效的bundle安装补丁
	 */
	public static PatchResult loadBundlePatchs(Context context) {
		PatchResult patchResult = null;
		try {
			// getBundlesManager, isInHost and the class loader's containsKey are found by
			// reflection; if any of these lookups throws, no bundle runs and
			// FOUND_PATCH_CLASS_EXCEPTION is returned.
			Object bundlesManager = ReflectUtil.invokeDeclaredMethod(context.getApplicationContext(), "getBundlesManager");
			Method isInHostMethod = ReflectUtil.getDeclaredMethod(bundlesManager, "isInHost", String.class);
			Method containsKeyMethod = ReflectUtil.getDeclaredMethod(context.getClassLoader(), "containsKey", String.class);
			// Iterates the live key set; ConcurrentHashMap iteration does not throw if a registry
			// changes meanwhile.
			for (Object key : loadedBundlePatchCallbacks.keySet()) {
				String bundle = (String) key;
				try {
					boolean isInHost = ((Boolean) isInHostMethod.invoke(bundlesManager, bundle)).booleanValue();
					LoggerFactory.getTraceLogger().debug(TAG, String.format("Bundle: %s is in host: %s", bundle, isInHost));
					// A bundle runs if it is in the host, or else if the class loader's
					// containsKey reports it; otherwise its callbacks stay pending. Each
					// loadBundlePatch result is discarded, so the returned result reflects only
					// the reflective setup.
					if (isInHost) {
						loadBundlePatch(context, bundle, null);
					} else if (((Boolean) containsKeyMethod.invoke(context.getClassLoader(), bundle)).booleanValue()) {
						LoggerFactory.getTraceLogger().debug(TAG, String.format("Bundle: %s 非host但是已经被创建", bundle));
						loadBundlePatch(context, bundle, null);
					}
				} catch (Exception exception) {
					LogUtil.logException(TAG, exception);
				}
			}
			patchResult = new PatchResult(true, PatchResult.NO_ERROR, "");
		} catch (Exception e) {
			LogUtil.logException(TAG, e);
			patchResult = new PatchResult(false, PatchResult.FOUND_PATCH_CLASS_EXCEPTION, "loadBundlePatchs Exception", e);
		}
		return patchResult;
	}

	/**
	 * 加载dexposed so库
	 */
	public static PatchResult loadDexposedLib(Context context) {
		PatchResult patchResult = null;

		// The flag makes the library load once per process; it is checked before the context, so a
		// null context still succeeds once the library is loaded.
		if (isLoadedSO) {
			patchResult = new PatchResult(true, PatchResult.NO_ERROR, "The so loaded.");
			return patchResult;
		}

		if (context == null) {
			LoggerFactory.getTraceLogger().warn(TAG, "Context cann't be null.");
			patchResult = new PatchResult(false, PatchResult.LOAD_SO_EXCEPTION, "Context cann't be null.");
			return patchResult;
		}
		try {

			// API levels 9 and 10 use a separate library build.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.GINGERBREAD_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.GINGERBREAD) {
				System.loadLibrary("dexposed2.3");
			} else {
				System.loadLibrary("dexposed");
			}

			// Set only after loadLibrary returns, so a failed load leaves it false and the next
			// call tries again.
			isLoadedSO = true;
			patchResult = new PatchResult(true, PatchResult.NO_ERROR, "");
			return patchResult;
		} catch (Throwable throwable) {
			LogUtil.logException(TAG, throwable);
			patchResult = new PatchResult(false, PatchResult.LOAD_SO_EXCEPTION, "Exception happened during load dexposed so.", throwable);
		}

		return patchResult;
	}

	/**
	 * 为host中的bundle安装补丁
	 */
	public static PatchResult loadHostPatchs(Context context) {

		LoggerFactory.getTraceLogger().debug(TAG, "loadHostPatchs");

		PatchResult patchResult = null;

		try {
			// Works like loadBundlePatchs without the class loader check: only bundles for which
			// isInHost returns true are run, and the others stay pending.
			Object bundlesManager = ReflectUtil.invokeDeclaredMethod(context.getApplicationContext(), "getBundlesManager");
			Method isInHostMethod = ReflectUtil.getDeclaredMethod(bundlesManager, "isInHost", String.class);
			for (Object key : loadedBundlePatchCallbacks.keySet()) {
				String bundle = (String) key;
				try {
					boolean isInHost = ((Boolean) isInHostMethod.invoke(bundlesManager, bundle)).booleanValue();
					LoggerFactory.getTraceLogger().debug(TAG, String.format("Bundle: %s is in host: %s", bundle, isInHost));
					if (isInHost) {
						loadBundlePatch(context, bundle, null);
					}
				} catch (Exception exception) {
					LogUtil.logException(TAG, exception);
				}
			}
			patchResult = new PatchResult(true, PatchResult.NO_ERROR, "");
		} catch (Exception e) {
			LogUtil.logException(TAG, e);
			patchResult = new PatchResult(false, PatchResult.FOUND_PATCH_CLASS_EXCEPTION, "loadHostPatchs Exception", e);
		}
		return patchResult;
	}

}
