/*
 * Stores small string values in the preference store named com.alipay.mobile.egg, works out where
 * egg images are cached on disk, and checks whether an EggEffectGroup's time window covers the
 * current moment. Every key gets the prefix from getUserIdForCache before it reaches the store,
 * and each write is committed at once. The image folder is resolved through getEggRootFolderPath,
 * getEmoiCacheFullPath, getEggCacheRootFile and getCacheDir, in that order. The resolved path is
 * kept in a static field, so the directory lookup runs only while that field is null.
 */
package com.alipay.mobile.egg.util;

import android.content.Context;
import android.os.Environment;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.egg.EggEffectGroup;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.util.Date;

public class EggHelper {
	public static final String TAG = "EggMgr";
	public static final int EGG_DEFAULT_DURATION = 5000;
	/**Egg file List */
	public static final String EGG_CONFIG_LIST = "egg_config_list_pb";
	public static final String EGG_CONFIG_VERSION = "egg_config_version_pb";
	public static final String EGG_CONFIG_NEXT_VERSION = "egg_config_next_version_pb";
	public static final String EGG_CONFIG_FLODER = "eggconfig";
	public static int DEFAULT_YEAR = 70;
	
	/**
	 * Holds the resolved cache directory, with a trailing separator, once getEmoiCacheFullPath has
	 * run; it is null until then.
	 */
	public static String sEggRootCachePath = null;

	/**
	 * prefix used for cache keys
	 */
	public static String getUserIdForCache() {
		// The prefix is fixed, so every caller shares one key space; for example,
		// egg_config_version_pb is stored as CACHE-USERIDegg_config_version_pb.
		return "CACHE-USERID";
	}

	public static void setString(String key, String value) {
		String email = getUserIdForCache();
		getAPSharedPreferences().putString(email + key, value);
		getAPSharedPreferences().commit();
	}

	public static String getString(String key) {
		String email = getUserIdForCache();
		// Returns an empty string when the prefixed key is absent.
		return getAPSharedPreferences().getString(email + key, "");
	}

	public static void remove(String key) {
		String email = getUserIdForCache();
		getAPSharedPreferences().remove(email + key);
		getAPSharedPreferences().commit();
	}

	/**
	 * get APSharedPreferences
	 */
	private static APSharedPreferences getAPSharedPreferences() {
		Context mContext = (Context) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
		String sName = "com.alipay.mobile.egg";
		return SharedPreferencesManager.getInstance(mContext, sName);
	}

	/**
	 * jugde file is exists
	 * @param path
	 */
	public static boolean fileIsExists(String path) {
		// Any exception while checking, such as the one a null path throws from the File
		// constructor, is reported as not existing.
		try {
			File f = new File(path);
			if (!f.exists()) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/** judge timer is in effect */
	public static boolean isAtTime(EggEffectGroup item) {
		Date start = item.getStartTime();
		Date end = item.getEndTime();
		long lnow = System.currentTimeMillis();
		
		// With either bound missing, the group counts as active. Both bounds are inclusive: with
		// start 1000, end 2000 and now 2000 the result is true, while now 2500 gives false.
		if (start != null && end != null) {
			if (start.getTime() > lnow || lnow > end.getTime())
				return false;
		}
		return true;
	}

	public static String getEggRootFolderPath() {
		String eggRootFolderPath = null;
		try {						
			// The path ends with a separator, so getEggImagePath can append a file name directly.
			// Any Throwable while resolving or creating the folder makes this method return null.
			eggRootFolderPath = getEmoiCacheFullPath() + "";
			File file = new File(eggRootFolderPath);
			if (!file.exists()) {
				file.mkdirs();//if don't have , mkdirs
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error("egg", e);
			eggRootFolderPath = null;
		}
		return eggRootFolderPath;
	}
	
	public static String getEggImagePath(String eggName){
		return getEggRootFolderPath() + eggName + ".png";
	}
	
	public static String getEmoiCacheFullPath() {
		if (sEggRootCachePath == null) {
			// Falls back to the app's internal cache directory only if the egg-specific lookup
			// returns null.
			File cachDir = getEggCacheRootFile();
			if (cachDir == null) {
				Context mContext = (Context) LauncherApplicationAgent.getInstance().getApplicationContext();
				cachDir = mContext.getCacheDir();
			}
			sEggRootCachePath = cachDir.getAbsolutePath();
			// Adds a trailing separator so names can be concatenated, e.g. .../eggconfig becomes
			// .../eggconfig/.
			if (sEggRootCachePath != null && !sEggRootCachePath.endsWith(File.separator)) {
				sEggRootCachePath += File.separator;
			}
		}
		return sEggRootCachePath;
	}


	public static File getCacheDir(Context context) {
		File cacheDir = null;
		// When external storage is mounted, uses alipay/<package name> under its root; otherwise
		// uses the app's internal cache directory. Either one is created if it is missing.
		if (isCanUseSDCard()) {
			cacheDir = new File(android.os.Environment.getExternalStorageDirectory(), "/alipay/" + context.getApplicationInfo().packageName + "/");
		} else {
			cacheDir = context.getCacheDir();
		}
		if (cacheDir != null && !cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return cacheDir;
	}
	
	public static File getEggCacheRootFile() {
		File file = null;
		Context mContext = (Context) LauncherApplicationAgent.getInstance().getApplicationContext();
		File cacheDir = getCacheDir(mContext); // cache dir
		
		// Builds eggconfig/eggconfig inside the cache directory. If either level cannot be
		// created, the plain cache directory is returned instead.
		file = new File(cacheDir, EGG_CONFIG_FLODER); // file
		if (!file.exists()) {
			if (!file.mkdir()) {
				return cacheDir;
			}
		}

		file = new File(file, EGG_CONFIG_FLODER);
		if (!file.exists()) {
			if (!file.mkdir()) {
				return cacheDir;
			}
		}
		return file;
	}

	
	/**
	 * Check Sdcard can use
	 */
	public static boolean isCanUseSDCard() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
}
