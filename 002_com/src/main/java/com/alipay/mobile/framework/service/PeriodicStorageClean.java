/*
 * Runs a config-driven disk cleanup and a storage-size report on a background timer. schedule()
 * queues one task about ten seconds later. The task loads remote config into static settings,
 * cleans selected caches and download folders when the clean interval has passed, registers a
 * cyclical multimedia-state report once, and then reports directory and database sizes no more
 * than every six hours. cleanRunning stops schedule() from queueing a second task while one is
 * pending or running. stopRequested lets stop() cut short two deletion loops, and every exit from
 * startClean clears both flags. The last clean time and last report time are stored in the
 * "periodic_storage_clean" shared preferences.
 */
package com.alipay.mobile.framework.service;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaCacheService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheParams;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheResult;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageOriginalQuery;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageQueryResult;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.monitor.util.FileUtils;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 磁盘清理入口
 */
public class PeriodicStorageClean {

	/**
	 * 清理间隔
	 */
	static int cleanIntervalDays = 7;

	/**
	 * 多媒体缓存目录超过此大小(MB)时执行清理
	 */
	static int multimediaThresholdMb = 400;

	/**
	 * UC网页缓存目录超过此大小(MB)时执行清理
	 */
	static int ucThresholdMb = 80;
	/**
	 * 是否清理UC网页缓存
	 */
	static boolean cleanUcCache = false;
	/**
	 * 是否清理皮肤
	 */
	static boolean cleanSkins = true;
	/**
	 * 是否清理开放平台Apk
	 */
	static boolean cleanOpenPlatformApk = false;
	/**
	 * 是否清理内部缓存
	 */
	static boolean cleanInternalCache = false;
	/**
	 * 是否清理外部缓存
	 */
	static boolean cleanExternalCache = false;
	/**
	 * 是否清理H5下载目录
	 */
	static boolean cleanNebulaDownload = false;
	/**
	 * 是否清理开放平台下载目录
	 */
	static boolean cleanOpenPlatformDownload = false;
	/**
	 * h5_amr_download_path 配置是否开启
	 */
	static boolean h5AmrDownloadEnabled = false;
	/**
	 * 多媒体缓存清理配置(含白名单)
	 */
	static String multimediaWhitelist;
	
	/**
	 * Config key whose value is a JSON array of objects with "id" and "type".
	 * getMultimediaResourceState checks each listed resource for a local copy.
	 */
	public static final String CONFIG_KEY_MEDIA_RESOURCE_LIST = "APResourceList";
	/**
	 * Bundle key under which getMultimediaResourceState returns its encoded state string, or "-1".
	 */
	public static final String APM_KEY_STORAGE_MEDIA_RESOURCE_STATE = "MRState";

	/**
	 * 总开关
	 */
	static boolean mainSwitchOn = false;

	/**
	 * schedule() sets this to true before it queues the task, and startClean clears it on every
	 * exit. While it is true, further schedule() calls do nothing.
	 */
	volatile AtomicBoolean cleanRunning = new AtomicBoolean(false);

	/**
	 * Checked only before each deletion in the http-cache loop and the apk loop of startClean. The
	 * other steps run to the end even when it is set.
	 */
	volatile AtomicBoolean stopRequested = new AtomicBoolean(false);

	/**
	 * Volatile so the double-checked locking in getInstance publishes a fully built instance.
	 */
	private static volatile PeriodicStorageClean instance;

	/**
	 * Assigned in syncConfig. The other entry points fetch it again when it is still null, because
	 * they can run before syncConfig.
	 */
	MicroApplicationContext appContext;

	ConfigService configService;

	/**
	 * Makes registerMultimediaReport install its delegate only once per instance.
	 */
	boolean reportScheduled;

	/**
	 * Opened lazily in startClean and reused on later runs.
	 */
	SharedPreferences prefs;

	/**
	 * Private so that getInstance is the only way to obtain the object.
	 */
	private PeriodicStorageClean() {
		
	}

	/**
	 * fetch current login user userid
	 */
	static String getCurrentUserId() {
	    MicroApplicationContext mMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
	    AuthService mAuthService = (AuthService) mMicroApplicationContext
	            .getExtServiceByInterface(AuthService.class.getName());
	    // Returns null when the auth service is missing or has no user info. Callers must handle a
	    // null id.
	    if (mAuthService != null && mAuthService.getUserInfo() != null) {
	        return mAuthService.getUserInfo().getUserId();
	    } else {
	        return null;
	    }
	}
	
	/**
	 * Trims the input and returns the text before the first space, so " /files 5000" gives
	 * "/files". The trimmed input must contain a space, or substring fails with an index of -1.
	 */
	private static String getFirstToken(String inputString) {
        String trimInputString = inputString.trim();
        return trimInputString.substring(0, trimInputString.indexOf(" "));
    }

	/**
	 * Deletes each file and subdirectory directly under parentFile, except entries named
	 * "Download" or "log", which stay with all their contents. It is used for the internal cache
	 * in startClean and for an oversize cache directory in reportStorageStatistic.
	 */
	final void cleanDirectoryContents(Application application, File parentFile) {
		File[] files = parentFile.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				return !(pathname.getName().equals("Download") || pathname
						.getName().equals("log"));
			}
		});

		for (File file : files) {
			if (file.isFile()) {
				FileUtils.deleteFileOnly(application, file,
						FileUtils.PathType.PATH_TYPE_INNER);
			} else if (file.isDirectory()) {
				FileUtils.deleteDirectory(application, file,
						FileUtils.PathType.PATH_TYPE_INNER);
			}
		}
	}

	/**
	 * Logs one behaviour event whose "specifiedDir" parameter packs all entries as key:value pairs
	 * joined by "|". For example, entries a=1 and b=2 give "a:1|b:2", in HashMap iteration order.
	 */
	private static void logSpecifiedDirStatistic(Map<String, String> data) {
		if (data.size() == 0) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : data.entrySet()) {
			sb.append(entry.getKey()).append(":").append(entry.getValue())
					.append("|");
		}
		// Drops the trailing "|". The early return for an empty map means at least one pair has
		// been appended here.
		sb.deleteCharAt(sb.length() - 1);
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("StorageCleanMonitor");
		behavor.setSeedID("SpecifiedFileStatistic");
		behavor.addExtParam("specifiedDir", sb.toString());
		LoggerFactory.getBehavorLogger().event(null, behavor);
	}

	/**
	 * When AP_PERIODIC_STORAGE_CLEAN is empty, the static settings keep their previous values.
	 * When it is present, every boolean key that is missing reads as false, so cleanSkins turns
	 * off unless "skins" is set. Zero or missing interval and thresholds keep their current
	 * values. h5AmrDownloadEnabled is updated only while nebuladownload_clean is on.
	 */
	private void syncConfig() {
		appContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
		try {
			configService = (ConfigService) appContext
					.findServiceByInterface(ConfigService.class.getName());
			// Read before the main clean config, so the whitelist updates even when
			// AP_PERIODIC_STORAGE_CLEAN is empty.
			multimediaWhitelist = configService.getConfig("config_key_multimedia_whitelist");
			String config = configService.getConfig("AP_PERIODIC_STORAGE_CLEAN");
			if (!TextUtils.isEmpty(config)) {
				JSONObject configJson = new JSONObject(config);
				// A missing "switch" key reads as false, which turns the whole cleaning step off.
				mainSwitchOn = configJson.optBoolean("switch");
				int interval = configJson.optInt("interval");
				if (interval != 0) {
					cleanIntervalDays = interval;
				}
				cleanUcCache = configJson.optBoolean("uc");
				cleanSkins = configJson.optBoolean("skins");
				cleanOpenPlatformApk = configJson.optBoolean("openplatform_apk");
				cleanInternalCache = configJson.optBoolean("internalcache");
				cleanExternalCache = configJson.optBoolean("externalcache");
				cleanOpenPlatformDownload = configJson.optBoolean("openplatform_clean", false);
				cleanNebulaDownload = configJson.optBoolean("nebuladownload_clean", false);
				if (cleanNebulaDownload) {
					String amrConfig = configService.getConfig("h5_amr_download_path");
					h5AmrDownloadEnabled = "yes".equalsIgnoreCase(amrConfig);
				}
				int multimediaThreshold = configJson.optInt("multimedia_threshold");
				if (multimediaThreshold != 0) {
					multimediaThresholdMb = multimediaThreshold;
				}
				int ucThreshold = configJson.optInt("uc_threshold");
				if (ucThreshold != 0) {
					ucThresholdMb = ucThreshold;
				}
			}
		} catch (Throwable e) {
			// A failure part way through, such as malformed JSON, keeps the values already
			// assigned and leaves the later ones unchanged. The run still goes on to startClean.
			LoggerFactory.getTraceLogger().error("PeriodicStorageClean",
					"PeriodicStorageClean syncConfig error", e);
		}
	}

	/**
	 * Runs one cleaning pass when the main switch is on and cleanIntervalDays have passed since
	 * last_clean_time. The steps run in a fixed order: skins, http cache, internal cache, external
	 * cache, download folders, then multimedia cache. Every enabled step reads the static settings
	 * that syncConfig loaded just before.
	 */
	private void startClean() {
		try {
			if (!mainSwitchOn) {
				cleanRunning.set(false);
				stopRequested.set(false);
				LoggerFactory.getTraceLogger().debug("PeriodicStorageClean",
						"PeriodicStorageClean main switch if off");
				return;
			}
			if (prefs == null) {
				prefs = appContext.getApplicationContext().getSharedPreferences(
						"periodic_storage_clean", 0);
			}
			// A missing key reads as 0, so the first run after install always cleans.
			long lastCleanTime = prefs.getLong("last_clean_time", 0L);
			// With the default 7 days the gap must reach 604,800,000 ms. An interval of 1 from
			// config lowers that to 86,400,000 ms.
			if (System.currentTimeMillis() - lastCleanTime >= TimeUnit.DAYS.toMillis(cleanIntervalDays)) {
				Application application = LauncherApplicationAgent.getInstance()
						.getMicroApplicationContext().getApplicationContext();
				File filesDir = application.getFilesDir();
				if (filesDir != null && cleanSkins) {
					File skinsDir = new File(filesDir, "skins");
					if (skinsDir.isDirectory()) {
						FileUtils.deleteDirectory(application, skinsDir,
								FileUtils.PathType.PATH_TYPE_INNER);
					}
				}
				if (filesDir != null && cleanUcCache) {
					// The http cache directory sits beside the files directory under the app's
					// data root, not inside it.
					File ucCacheDir = new File(filesDir.getParentFile(), "app_core_ucmobile"
							+ File.separator + "cache" + File.separator + "httpcache");
					if (ucCacheDir.exists()
							&& getFolderSize(ucCacheDir.getAbsolutePath()) >= ucThresholdMb * 1024L * 1024L) {
						// Only top-level files are collected, so subdirectories of the http cache
						// are never touched here.
						File[] files = ucCacheDir.listFiles(new FileFilter() {
							@Override
							public boolean accept(File pathname) {
								return pathname.isFile();
							}
						});
						List<File> fileList = new LinkedList<File>();
						Collections.addAll(fileList, files);
						// 按修改时间排序后删除前一半
						Collections.sort(fileList, new Comparator<File>() {
							@Override
							public int compare(File lhs, File rhs) {
								return Long.valueOf(lhs.lastModified()).compareTo(rhs.lastModified());
							}
						});
						// The list is sorted oldest first, so the loop deletes the older half.
						// Integer division rounds down, so with 7 files the 3 oldest are deleted,
						// and with 1 file none is deleted.
						int half = fileList.size() / 2;
						for (int i = 0; i < half; i++) {
							File file = fileList.get(i);
							if (file != null && file.isFile()) {
								// Checked before each deletion, so files removed before the stop
								// request stay deleted. This return skips recording
								// last_clean_time.
								if (stopRequested.get()) {
									cleanRunning.set(false);
									stopRequested.set(false);
									LoggerFactory.getTraceLogger().debug("PeriodicStorageClean",
											"PeriodicStorageClean stop");
									return;
								}
								FileUtils.deleteFileOnly(application, file,
										FileUtils.PathType.PATH_TYPE_INNER);
							}
						}
					}
				}
				File cacheDir = application.getCacheDir();
				// Deletes the entries of the internal cache directory but keeps its "Download" and
				// "log" entries, as cleanDirectoryContents does.
				if (cacheDir != null && cacheDir.exists() && cleanInternalCache) {
					cleanDirectoryContents(application, cacheDir);
				}
				File externalCacheDir = application.getExternalCacheDir();
				if (externalCacheDir != null && externalCacheDir.exists() && cleanExternalCache) {
					FileUtils.cleanDirectory(application, externalCacheDir,
							FileUtils.PathType.PATH_TYPE_EXTERNAL);
				}
				File externalFilesDir = application.getExternalFilesDir(null);
				if (externalFilesDir != null && externalFilesDir.exists()) {
					// Removes every top-level file in the downloads folder, whatever its age or
					// extension.
					if (cleanOpenPlatformDownload) {
						File downloadDir = new File(externalFilesDir.getAbsolutePath() + File.separator
								+ "com.alipay.android.phone.openplatform" + File.separator + "downloads");
						if (downloadDir.exists()) {
							File[] files = downloadDir.listFiles(new FileFilter() {
								@Override
								public boolean accept(File pathname) {
									return pathname.isFile();
								}
							});
							for (File file : files) {
								FileUtils.deleteFileOnly(application, file,
										FileUtils.PathType.PATH_TYPE_EXTERNAL);
							}
						}
					}
					// Shares the downloads folder with the block above. When both flags are on,
					// the earlier block has already deleted the apks, so this age check only
					// matters when it runs alone.
					if (cleanOpenPlatformApk) {
						File downloadDir = new File(externalFilesDir.getAbsolutePath() + File.separator
								+ "com.alipay.android.phone.openplatform" + File.separator + "downloads");
						if (downloadDir.exists()) {
							File[] files = downloadDir.listFiles(new FileFilter() {
								@Override
								public boolean accept(File pathname) {
									return pathname.getName().endsWith(".apk");
								}
							});
							for (File file : files) {
								if (stopRequested.get()) {
									cleanRunning.set(false);
									stopRequested.set(false);
									LoggerFactory.getTraceLogger().debug("PeriodicStorageClean",
											"PeriodicStorageClean stop");
									return;
								}
								// An apk last modified 3 days ago is kept and only logged. One
								// modified 8 days ago is deleted.
								if (System.currentTimeMillis() - file.lastModified() < TimeUnit.DAYS.toMillis(7)) {
									LoggerFactory.getTraceLogger().debug("PeriodicStorageClean",
											"PeriodicStorageClean do not delete " + file.getName()
													+ " less than 7 days");
								} else {
									LoggerFactory.getTraceLogger().debug("PeriodicStorageClean",
											"PeriodicStorageClean delete " + file.getName()
													+ " in com.alipay.android.phone.openplatform/downloads");
									FileUtils.deleteFileOnly(application, file,
											FileUtils.PathType.PATH_TYPE_EXTERNAL);
								}
							}
						}
					}
					// Removes the whole downloads directory under nebulaDownload. Both config
					// flags must be on.
					if (cleanNebulaDownload && h5AmrDownloadEnabled) {
						String nebulaDownloadPath = externalFilesDir.getAbsolutePath() + File.separator
								+ "nebulaDownload" + File.separator + "downloads";
						FileUtils.deleteDirectory(application, new File(nebulaDownloadPath),
								FileUtils.PathType.PATH_TYPE_EXTERNAL);
					}
				}
				// The size comes from getFolderSize, which leaves out certain subtrees. The
				// multimedia folder can therefore be larger on disk than the figure compared here.
				File multimediaDir = new File(new File(Environment.getExternalStorageDirectory(), "alipay"),
						"multimedia");
				long multimediaSize;
				if (multimediaDir.exists() && multimediaDir.isDirectory()) {
					multimediaSize = getFolderSize(multimediaDir.getAbsolutePath());
				} else {
					multimediaSize = 0L;
				}
				// The size must be strictly above the threshold: the default 400 MB is 419,430,400
				// bytes. The whitelist config must also be non-empty, or this step is skipped.
				if (!TextUtils.isEmpty(multimediaWhitelist)
						&& multimediaSize > multimediaThresholdMb * 1024L * 1024L) {
					JSONObject whitelistJson = new JSONObject(multimediaWhitelist);
					// getString throws when "allow" is absent. The outer catch then ends the pass
					// without recording last_clean_time.
					String allow = whitelistJson.getString("allow");
					LoggerFactory.getTraceLogger().debug("PeriodicStorageClean",
							"PeriodicStorageClean allow clean multimedia cache = " + allow);
					if ("true".equalsIgnoreCase(allow)) {
						if (appContext == null) {
							appContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
						}
						MultimediaCacheService cacheService = (MultimediaCacheService) appContext
								.findServiceByInterface(MultimediaCacheService.class.getName());
						// Without the cache service the pass ends early. last_clean_time stays
						// unchanged, so the next scheduled run tries the whole clean again.
						if (cacheService == null) {
							cleanRunning.set(false);
							stopRequested.set(false);
							return;
						}
						// 不参与清理的业务
						Set<String> keepBusinessIds = new HashSet<String>();
						keepBusinessIds.add("FRW.PREDL");
						if (!TextUtils.isEmpty(getCurrentUserId())) {
							keepBusinessIds.add("social_icon_" + getCurrentUserId());
						}
						try {
							APCacheParams params = new APCacheParams();
							params.cleanTypes = 86;
							// Entries whose key starts with the personal or group prefix add their
							// result's businessId to the kept set. A null map adds nothing.
							Map<?, ?> cacheInfos = cacheService.queryCacheInfos(params, null);
							if (cacheInfos != null) {
								for (Map.Entry<?, ?> entry : cacheInfos.entrySet()) {
									String key = (String) entry.getKey();
									if (!TextUtils.isEmpty(key)
											&& (key.startsWith(MultiCleanTag.ID_PERSONAL_PREFIX)
													|| key.startsWith(MultiCleanTag.ID_GROUP_PREFIX))) {
										keepBusinessIds.add(((APCacheResult) entry.getValue()).businessId);
									}
								}
							}
						} catch (Throwable ignored) {
							// 查询失败时仅使用默认白名单
						}
						keepBusinessIds.add("wallet_home");
						keepBusinessIds.add("O2O_TPL");
						// getJSONArray throws when "whitelist" is missing, and the outer catch
						// then ends the pass before deleteCache and before the time is recorded.
						JSONArray whitelist = whitelistJson.getJSONArray("whitelist");
						List<String> whitelistIds = null;
						if (whitelist != null && whitelist.length() > 0) {
							int length = whitelist.length();
							whitelistIds = new ArrayList<String>(length);
							for (int i = 0; i < length; i++) {
								whitelistIds.add((String) whitelist.get(i));
							}
						}
						if (whitelistIds != null && whitelistIds.size() > 0) {
							for (int i = 0; i < whitelistIds.size(); i++) {
								keepBusinessIds.add(whitelistIds.get(i));
							}
						}
						// Passes the kept ids, Integer.MAX_VALUE and a caller tag to the cache
						// service. It runs only when the "allow" flag equals "true" ignoring case.
						cacheService.deleteCache(keepBusinessIds, Integer.MAX_VALUE, "PerioidicStorageClean");
					}
				}
				// Recorded only when every step has finished. The early returns above skip this
				// line, so the interval counts from the last complete pass.
				prefs.edit().putLong("last_clean_time", System.currentTimeMillis()).apply();
			}
			// Also reached when the interval has not yet passed, so the flags are released without
			// any cleaning.
			cleanRunning.set(false);
			stopRequested.set(false);
		} catch (Throwable e) {
			// Any exception, such as a null listFiles result or bad whitelist JSON, resets both
			// flags so that schedule() can queue again.
			stopRequested.set(false);
			cleanRunning.set(false);
			LoggerFactory.getTraceLogger().error("PeriodicStorageClean",
					"PeriodicStorageClean startClean error", e);
		}
	}

	private void registerMultimediaReport() {
		// The flag is set before registration, so a later call never registers a second delegate.
		// The delegate ignores its arguments and returns a fresh getMultimediaResourceState bundle
		// for each cyclical report.
		if (!reportScheduled) {
			reportScheduled = true;
			TianyanMonitorDelegator.putCyclicalReportDelegate("APMSetupHandler.obtainMultimediaCache",
					(name, context, time) -> getMultimediaResourceState());
		}
	}

	/**
	 * Reports oversize directories and the sizes of specified directories and databases, limited
	 * to once every six hours. The sizes come from a directory-tree overview produced by
	 * StorageProcessor, which is loaded reflectively.
	 */
	private void reportStorageStatistic() {
		if (appContext == null) {
			appContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
		}
		SharedPreferences sharedPreferences = appContext.getApplicationContext()
				.getSharedPreferences("periodic_storage_clean", Context.MODE_PRIVATE);
		if (sharedPreferences == null) {
			return;
		}
		// A missing key reads as -1, so the first run always passes the six-hour check of
		// 21,600,000 ms.
		long lastReportTime = sharedPreferences.getLong("last_report_time", -1);
		if (System.currentTimeMillis() - lastReportTime < TimeUnit.HOURS.toMillis(6)) {
			return;
		}
		if (configService == null) {
			configService = (ConfigService) appContext
					.findServiceByInterface(ConfigService.class.getName());
		}
		Map<String, Integer> oversizeDirs;
		Map<String, String> databases = null;
		Set<String> specifiedDirs = null;
		try {
			String oversizeConfig = configService.getConfig("config_key_oversize_dir_list");
			JSONObject oversizeJson;
			// Expected shape: {"switch":true,"list":[{"dir":...,"size":MB}]}. Entries with an
			// empty dir or a size of 0 or less are dropped.
			if (!TextUtils.isEmpty(oversizeConfig)
					&& (oversizeJson = new JSONObject(oversizeConfig)).getBoolean("switch")) {
				oversizeDirs = new HashMap<String, Integer>();
				JSONArray list = oversizeJson.getJSONArray("list");
				int length = list.length();
				for (int i = 0; i < length; i++) {
					JSONObject item = (JSONObject) list.get(i);
					String dir = item.getString("dir");
					int size = item.getInt("size");
					if (!TextUtils.isEmpty(dir) && size > 0) {
						oversizeDirs.put(dir, size);
					}
				}
			} else {
				oversizeDirs = null;
			}
			String specifiedConfig = configService.getConfig("config_key_specified_dir_list");
			if (!TextUtils.isEmpty(specifiedConfig)) {
				JSONObject specifiedJson = new JSONObject(specifiedConfig);
				// Each configured path is appended to a base directory: "inner" to the app data
				// root, "data" to the parent of the external cache, and "alipay" to a
				// package-named folder on external storage. The last is used only when that
				// storage is mounted.
				if (specifiedJson.getBoolean("switch")) {
					Set<String> dirs = new HashSet<String>();
					Map<String, String> dbNames = new HashMap<String, String>();
					JSONArray inner = specifiedJson.getJSONArray("inner");
					String innerParent = appContext.getApplicationContext().getCacheDir().getParent();
					for (int i = 0; i < inner.length(); i++) {
						String path = ((JSONObject) inner.get(i)).getString("path");
						if (!TextUtils.isEmpty(path)) {
							dirs.add(innerParent + path);
						}
					}
					JSONArray data = specifiedJson.getJSONArray("data");
					String dataParent = appContext.getApplicationContext().getExternalCacheDir().getParent();
					for (int i = 0; i < data.length(); i++) {
						String path = ((JSONObject) data.get(i)).getString("path");
						if (!TextUtils.isEmpty(path)) {
							dirs.add(dataParent + path);
						}
					}
					if ("mounted".equals(Environment.getExternalStorageState())) {
						JSONArray alipay = specifiedJson.getJSONArray("alipay");
						String alipayParent = Environment.getExternalStorageDirectory() + File.separator
								+ "alipay" + File.separator + appContext.getApplicationContext().getPackageName();
						for (int i = 0; i < alipay.length(); i++) {
							String path = ((JSONObject) alipay.get(i)).getString("path");
							if (!TextUtils.isEmpty(path)) {
								dirs.add(alipayParent + path);
							}
						}
					}
					JSONArray database = specifiedJson.getJSONArray("database");
					String userId = getCurrentUserId();
					for (int i = 0; i < database.length(); i++) {
						JSONObject item = (JSONObject) database.get(i);
						String path = item.getString("path");
						String dbName;
						// When "uid" is true the current user id is appended to the file name, so
						// path "msg" for user "123" becomes "msg123". The size is still reported
						// under "msg".
						if (item.optBoolean("uid", false)) {
							dbName = path + userId;
						} else {
							dbName = path;
						}
						dbNames.put(path, dbName);
					}
					databases = dbNames;
					specifiedDirs = dirs;
				}
			}
		} catch (Exception e) {
			// A parse failure, such as a missing required key, abandons the whole report and
			// leaves last_report_time unchanged.
			e.printStackTrace();
			return;
		}
		boolean checkOversize = oversizeDirs != null && oversizeDirs.size() != 0;
		boolean checkSpecified = specifiedDirs != null && specifiedDirs.size() != 0;
		// With nothing to check, the method returns before the reflective call and leaves
		// last_report_time unchanged.
		if (!checkOversize && !checkSpecified) {
			return;
		}
		try {
			Class<?> processorClass = Class
					.forName("com.alipay.android.phone.mobilesdk.apm.storage.StorageProcessor");
			Object processor = processorClass.newInstance();
			Method getOverview = processorClass.getMethod("getOverview", Context.class);
			String overview = (String) getOverview.invoke(processor, appContext.getApplicationContext());
			if (TextUtils.isEmpty(overview)) {
				return;
			}
			// Separators are stripped so that the trailing size field ends up as plain digits,
			// which parseLong can read below.
			String[] lines = overview.replaceAll(",", "").replaceAll("=", "").replaceAll("\\^", "")
					.replaceAll("\\|", "").split("\\n");
			// 目录树按缩进层级拼接成完整路径 -> 大小
			Map<String, String> dirSizes = new HashMap<String, String>();
			String firstLevel = "";
			String secondLevel = "";
			String thirdLevel = "";
			// Builds full paths from indentation. "/x" sets level one, " /y" level two and "  /z"
			// level three, and each resets the deeper levels. A line without "/" is a leaf under
			// the current prefix, and other lines are skipped. For example, "/files 5000", "
			// /cache 300", "a.txt 20" map "/files/cache/a.txt" to " 20".
			for (String line : lines) {
				StringBuilder pathBuilder = new StringBuilder();
				String leaf;
				if (line.startsWith("/")) {
					firstLevel = getFirstToken(line);
					secondLevel = "";
					thirdLevel = "";
					leaf = "";
				} else if (line.startsWith(" /")) {
					secondLevel = getFirstToken(line);
					thirdLevel = "";
					leaf = "";
				} else if (line.startsWith("  /")) {
					thirdLevel = getFirstToken(line);
					leaf = "";
				} else {
					if (line.contains("/")) {
						continue;
					}
					leaf = "/" + line.trim().split(" ")[0];
				}
				pathBuilder.append(firstLevel).append(secondLevel).append(thirdLevel).append(leaf);
				// The size is the text from the last space onward, so it keeps a leading space
				// that later reads trim away.
				String size = line.substring(line.lastIndexOf(" "), line.length());
				dirSizes.put(pathBuilder.toString(), size);
			}
			if (checkOversize) {
				Map<String, String> oversizeInfo = new HashMap<String, String>();
				for (Map.Entry<String, Integer> entry : oversizeDirs.entrySet()) {
					String dir = entry.getKey();
					// Config dirs must match a built path exactly, including case. Paths absent
					// from the overview are ignored.
					if (dirSizes.containsKey(dir)) {
						// The size is read as a long byte count. Example: 104,857,600 bytes is
						// 100.0 MB; with a limit of 80 the excess is 20.0 MB.
						long sizeBytes = Long.parseLong(dirSizes.get(dir).trim());
						Integer limit = entry.getValue();
						double sizeMb = sizeBytes / 1024.0 / 1024.0;
						// The limit is in MB and must be strictly exceeded. A directory of exactly
						// 80.0 MB against a limit of 80 is not reported.
						if (sizeMb > limit.intValue()) {
							float roundedSizeMb = new BigDecimal(sizeMb).setScale(2, BigDecimal.ROUND_HALF_UP)
									.floatValue();
							// oversizeInfo reuses the same two keys, so when several directories
							// exceed their limits only the last one iterated is reported.
							oversizeInfo.put("message", dir
									+ "\u76ee\u5f55\u8d85\u8fc7\u4e86\u4e0a\u9650\uff0c\u5f53\u524d\u5927\u5c0f"
									+ String.valueOf(roundedSizeMb) + "MB\uff0c\u4e0a\u9650" + limit
									+ "MB\uff0c\u8d85\u8fc7\u4e86" + (roundedSizeMb - limit.intValue()) + "MB");
							oversizeInfo.put("dirname", dir);
							if (appContext == null) {
								appContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
							}
							File cacheDir = appContext.getApplicationContext().getCacheDir();
							// When the oversize directory is the internal cache itself, its
							// contents are also deleted, apart from "Download" and "log".
							if (dir.equalsIgnoreCase(cacheDir.getAbsolutePath())) {
								cleanDirectoryContents(appContext.getApplicationContext(), cacheDir);
							}
						}
					}
				}
				if (oversizeInfo.size() > 0) {
					LoggerFactory.getMonitorLogger().apm("storage", "size", null, oversizeInfo);
				}
			}
			if (checkSpecified) {
				Map<String, String> specifiedInfo = new HashMap<String, String>();
				for (String dir : specifiedDirs) {
					if (dirSizes.containsKey(dir)) {
						specifiedInfo.put(dir, dirSizes.get(dir).trim());
					}
				}
				// databases is non-null here because it is assigned together with specifiedDirs,
				// which checkSpecified has confirmed.
				if (databases.size() > 0) {
					Application application = appContext.getApplicationContext();
					String[] suffixes = new String[] { ".db", ".db-encrypt", ".db-shm", ".db-wal" };
					for (Map.Entry<String, String> entry : databases.entrySet()) {
						String dbName = entry.getValue();
						long totalSize = 0L;
						for (int i = 0; i < suffixes.length; i++) {
							// File.length() returns 0 for a file that does not exist, so missing
							// suffix variants add nothing to the total.
							totalSize += application.getDatabasePath(dbName + suffixes[i]).length();
						}
						specifiedInfo.put(entry.getKey(), String.valueOf(totalSize));
					}
				}
				if (specifiedInfo.size() > 0) {
					logSpecifiedDirStatistic(specifiedInfo);
				}
			}
			// Written only after a complete pass. A failure in the reflective call or in parsing
			// leaves the old time, so the next run retries.
			sharedPreferences.edit().putLong("last_report_time", System.currentTimeMillis()).apply();
		} catch (Exception e) {
			// 统计失败时不上报
		}
	}

	public static PeriodicStorageClean getInstance() {
		// Double-checked locking: the lock is taken only while no instance exists, and the second
		// check stops two racing threads from each creating one.
		if (instance == null) {
			synchronized (PeriodicStorageClean.class) {
				if (instance == null) {
					instance = new PeriodicStorageClean();
				}
			}
		}
		return instance;
	}

	/**
	 * Recursively sums file lengths under path. Directories whose absolute path contains one of
	 * the listed fragments are skipped. The applog path is skipped unless it also contains
	 * "applogic". An exception is logged and the partial sum so far is returned.
	 */
	public long getFolderSize(String path) {
		long value = 0;
		try {
			File fileList[] = new File(path).listFiles();
			for (File file : fileList) {
				if (file.isDirectory()) {
					String absolutePath = file.getAbsolutePath();
					String logAbsPathFilter = "/alipay/com.eg.android.AlipayGphone/applog";
					String exceptApplogicLogPathFilter = "applogic";
					String fortunePath = "/com.belrovia.wealth";
					String taobaoDipei = "/com.taobao.mobile.dipei";
					String mybank = "/com.mybank.android.phone";
					String portal = "/com.alipay.m.portal";
					if ((absolutePath.contains(logAbsPathFilter)
							&& !absolutePath.contains(exceptApplogicLogPathFilter))
							|| absolutePath.contains(fortunePath) || absolutePath.contains(taobaoDipei) || absolutePath.contains(mybank) || absolutePath.contains(portal)
							) {
						continue;
					}
					value = value + getFolderSize(file.getAbsolutePath());
				} else {
					value = value + file.length();
				}
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("PeriodicStorageClean",
					"getFolderSize error", e);
		}
		return value;
	}

	/**
	 * 获取当前页面缓存资源状态
	 */
	public Bundle getMultimediaResourceState() {
		LoggerFactory.getTraceLogger().info("PeriodicStorageClean",
				"obtainMultimediaCache");

		// The result string has the form "id:state##id:state", where state is "1" for a locally
		// cached resource and "0" otherwise. For example, image "a" cached and video "b" not
		// cached give "a:1##b:0". "-1" means the list was absent, empty or the check failed.
		Bundle resultData = new Bundle();
		if (appContext == null) {
			appContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
		}
		if (configService == null) {
			configService = (ConfigService) appContext
					.findServiceByInterface(ConfigService.class.getName());
		}
		String resourceListString = configService
				.getConfig(CONFIG_KEY_MEDIA_RESOURCE_LIST);

		List<MultimediaResourceListModel> resourceList = null;
		if (!TextUtils.isEmpty(resourceListString)) {
			try {
				JSONArray jSONArray = new JSONArray(resourceListString);
				int size = jSONArray.length();
				if (size > 0) {
					resourceList = new ArrayList<MultimediaResourceListModel>(
							size);
					for (int i = 0; i < size; i++) {
						JSONObject resObj = jSONArray.getJSONObject(i);
						if (resObj != null) {
							String id = resObj.getString("id");
							String type = resObj.getString("type");
							MultimediaResourceListModel listModel = new MultimediaResourceListModel(
									id, type);
							resourceList.add(listModel);
						}
					}
				}
			} catch (Throwable e) {
				// An error while parsing keeps any models added before it, so a partly parsed list
				// is still checked below.
				LoggerFactory
						.getTraceLogger()
						.error("PeriodicStorageClean",
								"getMultimediaResourceState parse resource list error",
								e);
			}
		}
		if (null != resourceList) {
			StringBuilder idStatusBuilder = new StringBuilder();
			try {
				MultimediaImageService imageservice = (MultimediaImageService) appContext
						.findServiceByInterface(MultimediaImageService.class
								.getName());
				MultimediaVideoService videoservice = (MultimediaVideoService) appContext
						.findServiceByInterface(MultimediaVideoService.class
								.getName());
				MultimediaFileService fileservice = (MultimediaFileService) appContext
						.findServiceByInterface(MultimediaFileService.class
								.getName());
				for (int i = 0; i < resourceList.size(); i++) {
					String resourceState = "0";
					MultimediaResourceListModel model = resourceList.get(i);
					String type = model.getType();
					String id = model.getId();
					if (TextUtils.isEmpty(type) || TextUtils.isEmpty(id)) {
						continue;
					}
					// 查询该资源是否在本机有缓存
					if ("img".equalsIgnoreCase(type)) {
						APImageOriginalQuery query = new APImageOriginalQuery(
								id);
						// Image lookups always use the "FRW.PREDL" business id. startClean keeps
						// this same id out of its multimedia delete.
						query.businessId = "FRW.PREDL";
						APImageQueryResult result = imageservice
								.queryImageFor(query);
						if (null != result && result.success) {
							resourceState = "1";
						}
					} else if ("file".equalsIgnoreCase(type)
							|| "audio".equalsIgnoreCase(type)) {
						APFileQueryResult result = fileservice
								.queryCacheFile(id);
						boolean isfind = false;
						if (null != result) {
							isfind = result.success;
						}
						// Falls back to the encrypted cache when the plain cache query fails or
						// returns null. A resource of an unknown type stays "0".
						if (!isfind) {
							APFileQueryResult result2 = fileservice
									.queryEncryptCacheFile(id);
							if (null != result2) {
								isfind = result2.success;
							}
						}
						if (isfind) {
							resourceState = "1";
						}
					} else if ("video".equalsIgnoreCase(type)) {
						boolean isfind = videoservice.isVideoAvailable(id);
						if (isfind) {
							resourceState = "1";
						}
					}
					idStatusBuilder.append(id).append(":").append(resourceState);
					if (i != resourceList.size() - 1) {
						idStatusBuilder.append("##");
					}
				}
			} catch (Throwable e) {
				LoggerFactory
						.getTraceLogger()
						.error("PeriodicStorageClean",
								"getMultimediaResourceState check resource is in local error",
								e);
				// Any exception, including a call on a service that was not found, discards the
				// partial string and reports "-1".
				resultData.putString(
						APM_KEY_STORAGE_MEDIA_RESOURCE_STATE, "-1");
				return resultData;
			}
			resultData.putString(
					APM_KEY_STORAGE_MEDIA_RESOURCE_STATE,
					idStatusBuilder.toString());
		} else {
			resultData.putString(
					APM_KEY_STORAGE_MEDIA_RESOURCE_STATE, "-1");
		}

		return resultData;
	}

	/**
	 * Queues a single task delayed by 10 seconds. The order matters: syncConfig first so that
	 * startClean uses fresh settings, and reportStorageStatistic last so that its sizes reflect
	 * the clean.
	 */
	public void schedule() {
		if (!cleanRunning.get()) {// default false
			cleanRunning.set(true);
			Runnable cleanTask = new Runnable() {
				@Override
				public void run() {
					syncConfig();
					startClean();
					registerMultimediaReport();
					reportStorageStatistic();
				}
			};
			AsyncTaskExecutor.getInstance().scheduleTimer(cleanTask,
					PeriodicStorageClean.class.getSimpleName(),
					TimeUnit.SECONDS.toMillis(10));
		}
	}

	public void stop() {
		if (cleanRunning.get()) {
			// Has an effect only while a run is pending or in progress. A request made before the
			// task runs takes effect at the first checked loop, and startClean clears the flag on
			// exit.
			stopRequested.set(true);
		}
	}

	/**
	 * Holds the id and type of one entry from the APResourceList config.
	 */
	static class MultimediaResourceListModel {
		private final String id;
		private final String type;

		MultimediaResourceListModel(String id, String type) {
			this.id = id;
			this.type = type;
		}

		public String getId() {
			return id;
		}

		public String getType() {
			return type;
		}
	}

}
