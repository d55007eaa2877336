/*
 * Finds the APKs of the installed WebView provider and adds their paths to a given AssetManager,
 * so WebView resources can be resolved through it. A lazily created singleton looks up hidden
 * VMStack methods when it is constructed. On first need, it builds an ordered set of WebView APK
 * paths once and caches it in chromeSourceDirs. addWebViewResources gives CompatHelper hooks the
 * first chance, then fills that cache and passes it to addChromeResources2. addResPackages does
 * the same registering for paths and flags supplied by the caller.
 */
package com.alipay.mobile.quinox.resources;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.Pair;

import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.compat.CompatHelper;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class WebViewResourceLoader {
	private static final String TAG = "LauncherApplication";
	private static final String PACKAGE_GOOGLE_WEBVIEW = "com.google.android.webview";
	private static final String PACKAGE_ANDROID_WEBVIEW = "com.android.webview";
	private static final String PACKAGE_CHROME = "com.android.chrome";

	private static WebViewResourceLoader instance;
	public ClassLoader classLoader;
	
	private ClassLoader parentClassLoader;
	private ClassLoader ownClassLoader;
	private Method getClassesMethod = null;
	private Method getClassesWithFlagMethod = null;
	private Method getClosestUserClassLoaderMethod = null;
	/**
	 * Null until initChromeResourceDirs finishes, then an insertion-ordered set of APK paths that
	 * may be empty; volatile so the unlocked null check sees the finished set.
	 */
	public volatile Set chromeSourceDirs = null;

	/**
	 * Creates the instance on the first call; the lock and second null check stop two racing
	 * callers from each constructing one.
	 */
	public static WebViewResourceLoader getInstance(){
		if(instance == null){
			synchronized (WebViewResourceLoader.class) {
				if(instance == null){
					instance = new WebViewResourceLoader();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Looks up each hidden VMStack method separately, so any one that is missing leaves only its
	 * own field null; if VMStack itself is absent, all three stay null.
	 */
	private WebViewResourceLoader(){
		ownClassLoader = getClass().getClassLoader();
		parentClassLoader = ownClassLoader.getParent();
		try {
			Class VMStack = Class.forName("dalvik.system.VMStack");
			try {
				getClassesMethod = VMStack.getDeclaredMethod("getClasses",new Class[]{int.class});
				getClassesMethod.setAccessible(true);
			} catch (Throwable e) {
			}
			try {
				getClassesWithFlagMethod = VMStack.getDeclaredMethod("getClasses",new Class[]{int.class, boolean.class});
				getClassesWithFlagMethod.setAccessible(true);
			} catch (Throwable e) {
			}
			
			try {
				getClosestUserClassLoaderMethod = VMStack.getDeclaredMethod("getClosestUserClassLoader",new Class[]{ClassLoader.class, ClassLoader.class});
				getClosestUserClassLoaderMethod.setAccessible(true);
			} catch (Throwable e) {
			}
			
		} catch (Throwable e) {
		}
	}
	
	/**
	 * Returns the package's APK path, or null when the lookup throws, for example when the package
	 * isn't installed; the error is logged, not rethrown.
	 */
	public static String getSourceDir(PackageManager pm, String packageName) {
		String sourceDir = null;
		try {
			PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
			sourceDir = pi.applicationInfo.sourceDir;
		} catch (Throwable e) {
			TraceLogger.w(TAG, e);
		}
		return sourceDir;
	}
	
	/**
	 * Each element is a Pair of path and Boolean flag: false uses the supplied addAssetPath
	 * method, true uses the hidden addAssetPathAsSharedLibrary. Returns true if at least one path
	 * was added without throwing; an empty set returns false.
	 */
	public static boolean addResPackages(String tag, AssetManager assets, Method mAddAssetPath, LinkedHashSet resPackages) {
		boolean success = false;
		
		if(resPackages.size() == 0){
			TraceLogger.d(TAG,tag+ "doAddResPackages() => resPackages: is empty" );
		} else {
			/** 添加自定义resources目录 */
			for (Iterator it = resPackages.iterator(); it.hasNext();) {
				Pair info = (Pair) it.next();
				String path = (String) info.first;
				boolean hasRes = (Boolean) info.second;
				if (!hasRes) {
					try {
						final Object result = mAddAssetPath.invoke(assets, path);
						success = true;
						TraceLogger.d(TAG,tag+ ".addResPackages to assetManager done: " + path+" cookie:"+result);
					} catch (Throwable t) {
						// A failed path is logged and skipped, so the remaining paths are still
						// tried.
						TraceLogger.w(TAG,tag+ ".addResPackages path: " + path, t );
					}
				} else {
					try {
						Method addAssetPathAsSharedLibrary = AssetManager.class.getDeclaredMethod("addAssetPathAsSharedLibrary", new Class[]{String.class});
						addAssetPathAsSharedLibrary.setAccessible(true);
						final Object result = addAssetPathAsSharedLibrary.invoke(assets, path);
						success = true;
						TraceLogger.d(TAG,tag+ ".addResPackages to assetManager done by addAssetPathAsSharedLibrary: " + path+" cookie:"+result);
					} catch (Throwable t) {
						TraceLogger.w(TAG,tag+ ".addResPackages path: " + path, t );
					}
				}
			}
		}
		
		return success;
	}
	
	/**
	 * Returns true if any path was added; unlike addResPackages, the choice of method depends on
	 * the API level, not on a per-path flag.
	 */
	public static boolean addChromeResources2(String tag, AssetManager assets, Method mAddAssetPath, Set chromeSourceDirs) {
		boolean success = false;
		
		if(chromeSourceDirs.isEmpty()){
			TraceLogger.d(TAG,tag+ "addChromeResources() => mChromeSourceDirs: is empty" );
		} else {
			for (Iterator it = chromeSourceDirs.iterator(); it.hasNext();) {
				String path = (String)it.next();
				// android 6.0以下
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
					try {
						mAddAssetPath.invoke(assets, path);
						success = true;
						TraceLogger.d(TAG,tag+ ".addChromeResources to assetManager done: " + path);
					} catch (Throwable t) {
						TraceLogger.w(TAG,tag+ ".addChromeResources path: " + path, t);
					}
					// android 6.0以上
				} else {
					try {
						Method addAssetPathAsSharedLibrary = AssetManager.class.getDeclaredMethod("addAssetPathAsSharedLibrary", new Class[]{String.class});
						addAssetPathAsSharedLibrary.setAccessible(true);
						addAssetPathAsSharedLibrary.invoke(assets, path);
						success = true;
						TraceLogger.d(TAG,tag+ ".addChromeResources to assetManager done by addAssetPathAsSharedLibrary: " + path);
					} catch (Throwable t) {
						TraceLogger.w(TAG,tag+ ".addChromeResources path: " + path, t);
					}
				}
			}
		}
		
		return success;
	}
	
	/**
	 * Builds the set at most once: concurrent callers wait on the lock, and later callers skip it
	 * through the volatile check. Insertion order matters because addChromeResources2 adds paths
	 * in that order.
	 */
	public final void initChromeResourceDirs(LauncherApplication la){
		if (chromeSourceDirs == null) {
			synchronized (this) {
				if(chromeSourceDirs == null){
					LinkedHashSet chromeDirs = new LinkedHashSet();
					PackageManager pm = la.getPackageManager();
					// N上通过WebViewFactory获取当前加载的webview包
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						try {
							Class factoryClz = la.getClassLoader().loadClass("android.webkit.WebViewFactory");
							Method webViewFactoryMethod = factoryClz.getDeclaredMethod("getWebViewContextAndSetProvider");
							webViewFactoryMethod.setAccessible(true);
							webViewFactoryMethod.invoke(null);
							PackageInfo packageInfo = null;
							Method getLoadedPackageInfoMethod = factoryClz.getDeclaredMethod("getLoadedPackageInfo");
							getLoadedPackageInfoMethod.setAccessible(true);
							packageInfo = (PackageInfo) getLoadedPackageInfoMethod.invoke(null);
							TraceLogger.i(TAG, "N.addChromeResources getLoadedPackageInfo:"+(packageInfo != null ? packageInfo.packageName : null));
							String chromeSourceDir = getSourceDir(pm, packageInfo.packageName);
							TraceLogger.i(TAG, "N.addChromeResources getChromeSourceDir:" + chromeSourceDir);
							if (!StringUtil.isEmpty(chromeSourceDir)) {
								chromeDirs.add(chromeSourceDir);
							}
							TraceLogger.d(TAG, "N.addChromeResources: " + chromeSourceDir);
						} catch (Throwable t) {
							TraceLogger.w(TAG, "WebViewFactory reflect error", t);
						}
					}
					// The fallback runs when the step above added nothing, which is always the
					// case below API 24.
					if (chromeDirs.size() <= 0) {
						String googleDir = getSourceDir(pm, PACKAGE_GOOGLE_WEBVIEW);
						if(!StringUtil.isEmpty(googleDir)){
							chromeDirs.add(googleDir);
							TraceLogger.d(TAG,"1.addChromeResources: " + googleDir);
						}

						String googleDir2 = getSourceDir(pm, PACKAGE_ANDROID_WEBVIEW);
						// The second package is considered only when both paths exist. For
						// example, the parents /system/app/WebViewGoogle and /system/app/webview
						// are not prefixes of each other, so it is kept; matching parents such as
						// /data/app cause it to be skipped.
						if(!StringUtil.isEmpty(googleDir) && !StringUtil.isEmpty(googleDir2)){
							String googleDirDir = new File(googleDir).getParent();
							String googleDir2Dir = new File(googleDir2).getParent();
							if(googleDirDir.startsWith(googleDir2Dir) || googleDir2Dir.startsWith(googleDirDir)){
								TraceLogger.d(TAG,"2.addChromeResources: " + googleDir2 + ", should ignore." );
							} else {
								// 将googleDir2放到最前面
								if (CompatHelper.webViewGoogle42Compat && googleDir.contains("WebViewGoogle_42") && googleDir2.contains(PACKAGE_GOOGLE_WEBVIEW)) {
									LinkedHashSet tmp = new LinkedHashSet();
									tmp.add(googleDir2);
									tmp.addAll(chromeDirs);
									chromeDirs.clear();
									chromeDirs.addAll(tmp);
								} else if(CompatHelper.ignoreAndroidWebView) {
									if(googleDir.contains("/system/app/WebViewGoogle/WebViewGoogle.apk") && googleDir2.contains("/system/app/webview/webview.apk")){
										TraceLogger.d(TAG,"2.addChromeResources: " + googleDir2 + ", should ignore." );
									}

									if(googleDir.contains("/data/app/com.google.android.webview-1/base.apk") && googleDir2.contains("/data/app/com.android.webview-1/base.apk")){
										TraceLogger.d(TAG,"2.addChromeResources: " + googleDir2 + ", should ignore." );
									}

								} else if (CompatHelper.reversedWebViewGoogle42Compat && googleDir.contains(PACKAGE_GOOGLE_WEBVIEW) && googleDir2.contains("WebViewGoogle_42")) {
									LinkedHashSet tmp = new LinkedHashSet();
									tmp.add(googleDir2);
									tmp.addAll(chromeDirs);
									chromeDirs.clear();
									chromeDirs.addAll(tmp);
								} else {
									chromeDirs.add(googleDir2);
								}
								TraceLogger.d(TAG,"2.addChromeResources: " + googleDir2 );
							}
						}
						// 从系统配置中读取webview包名
						Resources hostResources = la.getOldResources();
						try {
							int pkgId = hostResources.getIdentifier("android:string/config_webViewPackageName", "string", "android");
							if (pkgId != 0) {
								String webViewPkgName = hostResources.getString(pkgId);
								String pkgSrc = getSourceDir(pm, webViewPkgName);
								if(!StringUtil.isEmpty(pkgSrc)){
									chromeDirs.add(pkgSrc);
									TraceLogger.d(TAG,"3.addChromeResources: " + pkgSrc );
								} else {
									// When the package lookup gives no path, the package's own
									// context is asked for its sourceDir; an exception here is
									// caught below.
									pkgSrc = la.createPackageContext(webViewPkgName, 0).getApplicationInfo().sourceDir;
									if(!StringUtil.isEmpty(pkgSrc)){
										chromeDirs.add(pkgSrc);
										TraceLogger.d(TAG,"4.addChromeResources: " + pkgSrc );
									}
								}
							}
						} catch (Throwable e) {
							TraceLogger.w(TAG,"addChromeResources sourceDir", e);
						}
						// From API 24, Chrome's APK is appended last if installed.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
							String embededDir = getSourceDir(pm, PACKAGE_CHROME);
							if (!StringUtil.isEmpty(embededDir)) {
								chromeDirs.add(embededDir);
								TraceLogger.d(TAG,"5.addChromeResources: " + embededDir);
							}
						}
					}
					// Publishes a copy only after it is complete; the volatile write lets threads
					// that skip the lock see it.
					chromeSourceDirs = new LinkedHashSet(chromeDirs);
					TraceLogger.d(TAG,"addChromeResources: " + StringUtil.collection2String(chromeSourceDirs));
				}
			}
		}
	}
	
	/**
	 * A true result from either CompatHelper hook means it already handled the AssetManager, and
	 * the generic steps are skipped; below API 21, nothing after the first hook runs.
	 */
	public final void addWebViewResources(LauncherApplication la, String tag, AssetManager assets, Method mAddAssetPath){
		if (!CompatHelper.addWebViewResourcesCompat(la, tag, assets, mAddAssetPath)) {
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !CompatHelper.addWebViewResourcesCompatLollipop(la, tag, assets, mAddAssetPath)){	
				initChromeResourceDirs(la);
				addChromeResources2(tag, assets, mAddAssetPath, chromeSourceDirs);
			}
		}
	}
	
}
