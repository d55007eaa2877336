/*
 * Shows how much storage the app takes up and lets the user clean parts of it. onCreate binds the
 * views and schedules scanRunnable, a CacheCleanTask, on a background executor. Static helpers
 * take the activity as a parameter and write byte counts into the shared static sizeMap under
 * alipaySize, totalSize, cacheSize and chatSize. updateViews then reads those keys, along with
 * messageboxSize, and turns each share into a pie angle and a size label. The main-looper handler
 * routes SHOW_TOAST to handleMessage, which shows a toast and closes the page. onDestroy sets
 * isStop, which doGetChatInfos checks so it can stop adding results.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.phone.businesscommon.clean.api.CacheCleanerUtil;
import com.alipay.android.phone.businesscommon.clean.info.ChatInfo;
import com.alipay.android.phone.businesscommon.clean.ui.PieView;
import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.android.phone.lottie.LottieAnimationView;
import com.alipay.android.phone.messageboxstatic.api.MsgboxInfoService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaCacheService;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheParams;
import com.alipay.android.phone.mobilecommon.multimedia.api.cache.APCacheResult;
import com.alipay.mobile.antui.basic.AUProcessButton;
import com.alipay.mobile.antui.dialog.AUActionSheet;
import com.alipay.mobile.antui.tablelist.AUDoubleTitleListItem;
import com.alipay.mobile.antui.utils.AULottieFileUtils;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.cleancache.CacheCleanerService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.personalbase.model.SocialBaseInfo;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import android.content.Context;

public class CleanUI extends BaseActivity implements Handler.Callback{

	/**
	 * Message code sent when storage cannot be measured or permission is missing; handleMessage
	 * shows a toast for it and finishes the activity.
	 */
	private final static int SHOW_TOAST = 100;
	/**
	 * Total external storage in bytes from calculateSize; 0 is treated as unusable storage in both
	 * calculateSize and updateViews.
	 */
	long totalSize = 0;
	long alipaySize = 0;
	/**
	 * Running total of bytes removed by deepClean; deepClean only adds to it and never resets it.
	 */
	long deepCleanedSize = 0;
	/**
	 * Set in onDestroy so that doGetChatInfos, running on another thread, stops adding chat
	 * entries.
	 */
	boolean isStop = false;
	/**
	 * Replaced with a new empty list in each onCreate.
	 */
	ArrayList messageBoxInfos;
	/** 多媒体缓存服务 */
	MultimediaCacheService multimediaCacheService;
	/** chat信息 */
	static ArrayList chatInfos;
	ArrayList emojiInfos;
	/** 外部缓存 */
	File externalCacheDir;
	/**
	 * Resolved lazily by calculateCacheSize to the app's internal cache directory, then reused by
	 * deepClean and clearCacheFiles.
	 */
	File cacheDir;
	/** 开放平台下载目录 */
	File downloadsDir;
	/** http缓存文件目录 */
	File httpCacheDir;
	Pair sizePair;
	CacheCleanerService cacheCleanerService;
	/** 消息盒子服务 */
	MsgboxInfoService msgboxInfoService;
	/** socialIcon缓存信息 */
	Map socialIconCacheInfos;
	Map cacheInfos;
	/**
	 * 传送门
	 */
	SchemeService schemeService;
	ConfigService configService;
	/** 存储各个清理项目大小*/
	static Map sizeMap = new ConcurrentHashMap();

	/** 主handler */
	Handler handler;
	CleanTarget cleanTask;
	/** 聊天用户信息 */
	HashMap chatUserInfos;

	/** 饼状图展示View */
	private PieView pieView;
	/** 加载时loadingView */
	private LottieAnimationView loadingView;
	/** 清理按钮 */
	AUProcessButton cleanCacheButton;
	/**
	 * The five detail blocks reuse the same child ids, detail_img, detail_name and detail_size,
	 * under different parents, so each trio is looked up through its own parent view.
	 */
	private ImageView leftTopImage, leftBottomImage, middleTopImage,
			middleBottomImage, rightTopImage;
	private TextView leftTopName, leftBottomName, middleTopName,
			middleBottomName, rightTopName;
	private TextView leftTopSize, leftBottomSize, middleTopSize,
			middleBottomSize, rightTopSize;
	private LinearLayout loadingLayout;
	private RelativeLayout pieLayout;
	private AUDoubleTitleListItem	messageBoxItem;
	private AUDoubleTitleListItem	chatDataItem;
	private AUDoubleTitleListItem	emojiItem;
	private TextView				alipaySizeText;
	private TextView				alipayOccupyText;
	/**
	 * Set in onCreate to a MessageBoxItemClickListener, and the sheet listener below to a
	 * ClearAllMessageBoxItemListener; neither is attached to a view here.
	 */
	AdapterView.OnItemClickListener itemClickListener;
	AdapterView.OnItemClickListener sheetItemClickListener;
	/** 对话框 */
	AUActionSheet                   actionSheet;

	/**
	 * 获取聊天缓存信息
	 */
	public static ArrayList getChatInfos() {
		// Returns the live static list, not a copy. doGetChatInfos may swap it for a sorted list,
		// and onDestroy clears it.
		return chatInfos;
	}

	/**
	 * 上报消息盒子清理前后的大小
	 */
	static void logMessageBoxClean(long originalSize, long finalSize) {
		// Logs one behaviour event with both byte counts as plain strings, plus a debug trace with
		// the sizes formatted.
		Behavor behavor = new Behavor();
		behavor.setSeedID("MessageBoxClean");
		behavor.setBehaviourPro("StorageCleanMonitor");
		behavor.addExtParam("originalSize", String.valueOf(originalSize));
		behavor.addExtParam("finalSize", String.valueOf(finalSize));
		LoggerFactory.getBehavorLogger().event(null, behavor);
		LoggerFactory.getTraceLogger().debug("CleanUI",
				"MessageBox clean originSize = " + CacheCleanerUtil.formatSize(originalSize)
						+ " newSize = " + CacheCleanerUtil.formatSize(finalSize));
	}

	/**
	 * 深度清理：同步清理配置的缓存、头像缓存、外部缓存、下载目录和缓存目录中的图片
	 */
	static void deepClean(CleanUI ui) {
		// Each step adds a size to deepCleanedSize before deleting. A failure in the configured
		// sync clean is caught and logged so the directory steps still run.
		try {
			if (ui.cacheCleanerService != null) {
				long syncCleanSize = ui.cacheCleanerService.syncClean("config_key_clean_cache_list", null);
				LoggerFactory.getTraceLogger().info("CleanUI", "syncCleanSize = " + syncCleanSize);
				ui.deepCleanedSize = syncCleanSize + ui.deepCleanedSize;
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error("CleanUI", e);
		}
		// The config service is fetched lazily and stored on the activity so later calls reuse it.
		if (ui.configService == null) {
			ui.configService = (ConfigService) ui.mMicroApplicationContext
					.findServiceByInterface(ConfigService.class.getName());
		}
		// Head-icon caches are removed only when the A/B config returns "true", in any case. The
		// matching entries are queried into socialIconCacheInfos before deletion, but their size
		// is not added to deepCleanedSize.
		String configForAB = ui.configService.getConfigForAB("config_key_clean_ui_head_icon", "a160.b6109");
		if (!TextUtils.isEmpty(configForAB) && "true".equalsIgnoreCase(configForAB)) {
			APCacheParams params = new APCacheParams();
			params.skipLock = false;
			params.businessIdPrefix = "social_icon_";
			ui.socialIconCacheInfos = ui.multimediaCacheService.queryCacheInfos(params, null);
			ui.multimediaCacheService.deleteCache(params, null);
		}
		// The whole external cache directory is measured first and then deleted, so the size
		// logged is the size before deletion.
		if (ui.externalCacheDir != null && ui.externalCacheDir.exists()) {
			long size = CacheCleanerUtil.getFileSize(ui.externalCacheDir);
			ui.deepCleanedSize += size;
			CacheCleanerUtil.deleteFile(ui.externalCacheDir);
			LoggerFactory.getTraceLogger().debug("CleanUI",
					"deepCleaning delete sdcard/Android/data/com.eg.android.AlipayGphone/cache complete size = " + size);
		}
		if (ui.downloadsDir != null && ui.downloadsDir.exists()) {
			// Only files accepted by UpgradePkgFileFilter are deleted; everything else in the
			// downloads directory stays.
			File[] files = ui.downloadsDir.listFiles(new UpgradePkgFileFilter(ui));
			for (File file : files) {
				long size = CacheCleanerUtil.getFileSize(file);
				LoggerFactory.getTraceLogger().debug("CleanUI",
						"deepCleaning delete " + file.getName()
								+ " in com.alipay.android.phone.openplatform/downloads size = " + size);
				CacheCleanerUtil.deleteFile(file);
				ui.deepCleanedSize += size;
			}
		}
		if (ui.cacheDir != null && ui.cacheDir.exists()) {
			// Only files accepted by CacheImageFileFilter are removed from the internal cache
			// directory.
			File[] files = ui.cacheDir.listFiles(new CacheImageFileFilter(ui));
			for (File file : files) {
				long size = CacheCleanerUtil.getFileSize(file);
				ui.deepCleanedSize += size;
				CacheCleanerUtil.deleteFile(file);
				LoggerFactory.getTraceLogger().debug("CleanUI",
						"deepCleaning delete jpg and gif in cache folder size = " + size);
			}
		}
	}

	/**
	 * 根据多媒体缓存结果生成聊天缓存信息
	 */
	static synchronized void doGetChatInfos(CleanUI ui, Map map) {
		// For each known chat user key, the matching multimedia result becomes a ChatInfo, but
		// only when its totalFileSize is above 0. Keys with no result or an empty result are
		// skipped.
		if (map != null) {
			for (Map.Entry entry : (Set<Map.Entry>) ui.chatUserInfos.entrySet()) {
				String key = (String) entry.getKey();
				ChatInfo info = new ChatInfo();
				APCacheResult result = (APCacheResult) map.get(key);
				if (result != null && result.totalFileSize > 0) {
					String sizeText = CacheCleanerUtil.formatSize(result.totalFileSize);
					info.size = result.totalFileSize;
					info.businessId = result.businessId;
					info.content = sizeText;
					// Returning here skips both the sort and updateChatSize, so entries already
					// added stay in the list unsorted.
					if (ui.isStop) {
						LoggerFactory.getTraceLogger().info("CleanUI", "isStop,do not add");
						return;
					}
					info.userName = ((SocialBaseInfo) entry.getValue()).displayName;
					info.chatId = ((SocialBaseInfo) entry.getValue()).icon;
					chatInfos.add(info);
				}
			}
			if (!chatInfos.isEmpty()) {
				LoggerFactory.getTraceLogger().info("CleanUI",
						"chatInfos is not null,size = " + chatInfos.size());
				// sortBySpace's result replaces the static list, so any reference taken earlier
				// through getChatInfos may point at the old list.
				chatInfos = CacheCleanerUtil.sortBySpace(chatInfos);
			} else {
				LoggerFactory.getTraceLogger().info("CleanUI", "chatInfos is empty");
			}
			// Recomputes chatSize while still holding the class lock; updateChatSize is static
			// synchronized on the same monitor, and the lock is re-entrant.
			updateChatSize();
			return;
		}
		LoggerFactory.getTraceLogger().info("CleanUI", "doGetChatInfos data = null");
	}

	/**
	 * 获取当前登录用户id
	 */
	static String getCurrentUserId() {
		AuthService authService = (AuthService) LauncherApplicationAgent.getInstance()
				.getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
		String userId;
		// Gives null when the auth service or its user info is unavailable.
		if (authService != null && authService.getUserInfo() != null) {
			userId = authService.getUserInfo().getUserId();
		} else {
			userId = null;
		}
		return userId;
	}

	/**
	 * 计算总空间和支付宝占用空间
	 */
	static void calculateSize(CleanUI ui) {
		ui.totalSize = CacheCleanerUtil.getExternalStorageTotalSize();
		LoggerFactory.getTraceLogger().info("CleanUI", "calculate totalSize = " + ui.totalSize);
		// A zero total stops the scan here: SHOW_TOAST closes the page, and alipaySize is neither
		// measured nor stored.
		if (ui.totalSize == 0) {
			ui.handler.sendEmptyMessage(SHOW_TOAST);
		} else {
			// The time taken to measure the app size is logged with the result.
			long startTime = System.currentTimeMillis();
			ui.alipaySize = CacheCleanerUtil.getAppCacheSize();
			LoggerFactory.getTraceLogger().info("CleanUI",
					"calculate alipaySize = " + ui.alipaySize + "time = "
							+ (System.currentTimeMillis() - startTime));
			sizeMap.put("alipaySize", ui.alipaySize);
			sizeMap.put("totalSize", ui.totalSize);
		}
	}

	/**
	 * Touches views, so it must run on the main thread; onResume is one caller.
	 */
	final void updateViews() {
		loadingLayout.setVisibility(View.GONE);
		loadingView.cancelAnimation();
		pieLayout.setVisibility(View.VISIBLE);
		// This check uses the field; the locals declared below shadow the fields and are filled
		// from sizeMap instead.
		if (totalSize == 0) {
			handler.sendEmptyMessage(SHOW_TOAST);
			return;
		}
		long alipaySize = 0;
		long totalSize = 0;
		long cacheSize = 0;
		long messageboxSize = 0;
		long chatSize = 0;
		// A missing key gives null, and unboxing it throws a NullPointerException. The empty catch
		// swallows it, so the category stays 0.
		try {
			alipaySize = (Long) sizeMap.get("alipaySize");
		} catch (Exception e) {
		}
		try {
			totalSize = (Long) sizeMap.get("totalSize");
		} catch (Exception e) {
		}
		try {
			cacheSize = (Long) sizeMap.get("cacheSize");
		} catch (Exception e) {
		}
		try {
			messageboxSize = (Long) sizeMap.get("messageboxSize");
		} catch (Exception e) {
		}
		try {
			chatSize = (Long) sizeMap.get("chatSize");
		} catch (Exception e) {
		}
		// Either size at 0 is treated like unavailable storage and closes the page, which also
		// avoids dividing by zero below.
		if (alipaySize == 0 || totalSize == 0) {
			handler.sendEmptyMessage(SHOW_TOAST);
			return;
		} else {

			// Example: 2 GB used of 64 GB gives 3.125. A share of 500 MB gives about 0.76, which
			// takes the "less than 1" text instead.
			float percent = ((float) alipaySize / (float) totalSize) * 100;
			if (percent < 1) {
				alipayOccupyText
						.setText(R.string.clean_ui_alipay_occupy_space_less_than_1);
			} else {
				// Rounds half up to a whole percent: 3.125 shows as 3 and 3.5 as 4.
				BigDecimal b = new BigDecimal(percent);
				int f = b.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
				alipayOccupyText.setText(String.format(
						getString(R.string.clean_ui_alipay_occupy_space),
						String.valueOf(f)));
			}
			alipaySizeText.setText(String.valueOf(CacheCleanerUtil.formatSize(alipaySize)));

			// Cleaning is offered only when calculateCacheSize, plus any head icons, found
			// something.
			if (cacheSize == 0) {
				cleanCacheButton.setEnabled(false);
				cleanCacheButton.setClickable(false);

			} else {
				cleanCacheButton.setEnabled(true);
				cleanCacheButton.setClickable(true);
			}

			// update leftTop
			leftTopSize.setText(CacheCleanerUtil.formatSize(cacheSize));
			// Each angle is that category's share of alipaySize times 360, rounded up. Example:
			// 300 MB of 1200 MB gives 90 degrees; 1 MB of 1200 MB gives 0.3, which rounds up to 1.
			int firstAngle = (int) Math.ceil((float) cacheSize
					/ (float) alipaySize * 360f);
			pieView.setFirstAngle(firstAngle);

			// update middleTop
			if (chatSize == 0) {
				chatDataItem.setClickable(false);
				chatDataItem.setRightText(getString(R.string.clean_ui_no_need_to_clean));
			} else {
				chatDataItem.setEnabled(true);
				chatDataItem.setClickable(true);
			}
			middleTopSize.setText(CacheCleanerUtil.formatSize(chatSize));
			int secondAngle = (int) Math.ceil((float) chatSize
													/ (float) alipaySize * 360F);
			pieView.setSecondAngle(secondAngle);

			// update rightTop
			long emojiSize = 0;

			// Emoji size is not cached in sizeMap; it is measured from disk on every call. It adds
			// each non-empty folder path from the emotion manager to the current user's custom_
			// folder.
			for (String emotionFolder : EmotionDataManager.getInstence()
					.getCharletEmotionPathList()) {
				if (!TextUtils.isEmpty(emotionFolder)) {
					emojiSize += CacheCleanerUtil
							.getFileSize(new File(emotionFolder));
				}

			}
			emojiSize += CacheCleanerUtil.getFileSize(MagicZipFileReader
					.getEmotionRootFolderFile("custom_"
							+ CacheHelper.getUserIdForCache()));
			if (emojiSize == 0) {
				emojiItem.setClickable(false);
				emojiItem.setRightText(getString(R.string.clean_ui_no_need_to_clean));
			} else {
				emojiItem.setEnabled(true);
				emojiItem.setClickable(true);
			}
			rightTopSize.setText(CacheCleanerUtil.formatSize(emojiSize));
			int thirdAngle = (int) Math.ceil((float) emojiSize / (float) alipaySize * 360f);
			pieView.setThirdAngle(thirdAngle);

			// update leftBottom
			if (messageboxSize == 0) {
				messageBoxItem.setClickable(false);
				messageBoxItem.setRightText(getString(R.string.clean_ui_no_need_to_clean));
			} else
			{
				messageBoxItem.setEnabled(true);
				messageBoxItem.setClickable(true);
			}
			leftBottomSize.setText(CacheCleanerUtil.formatSize(messageboxSize));
			int forthAngle = (int) Math.ceil((float) messageboxSize / (float) alipaySize * 360f);
			pieView.setForthAngle(forthAngle);

			// update middleBottom
			long otherSpace = alipaySize - cacheSize - chatSize - emojiSize - messageboxSize;
			middleBottomSize.setText(CacheCleanerUtil.formatSize(otherSpace));

			// Redraws the pie with the four angles set above.
			pieView.invalidate();
		}

	}

	/**
	 * Sums the sizes of every ChatInfo into sizeMap's chatSize. A null list gives 0, so the key is
	 * always written.
	 */
	static synchronized void updateChatSize() {


		long chatSize = 0;
		if (chatInfos != null) {
			Iterator it = chatInfos.iterator();
			ChatInfo info = null;
			while (it.hasNext()) {
				info = (ChatInfo) it.next();
				chatSize += info.size;
			}

		}
		sizeMap.put("chatSize", chatSize);
	}

	/**
	 * 消息盒子数据库文件
	 */
	static File getMessageBoxDbFile(CleanUI ui) {
		// The parent of the files directory is the app's data directory, so this points at
		// databases/messagebox.db inside it.
		Application application = ui.mMicroApplicationContext.getApplicationContext();
		return new File(application.getFilesDir().getParent(),
				"databases" + File.separator + "messagebox.db");
	}

	/**
	 * 读取记录的消息盒子初始大小，没有记录时返回-1
	 */
	static long getMessageBoxInitSize(CleanUI ui) {
		// -1 means no initial size has been recorded yet.
		long initSize = -1;
		// Reads key initSize from the private preferences file message_clean, falling back to the
		// -1 default.
		SharedPreferences sharedPreferences = ui.mMicroApplicationContext.getApplicationContext()
				.getSharedPreferences("message_clean", Context.MODE_PRIVATE);
		if (sharedPreferences != null) {
			initSize = sharedPreferences.getLong("initSize", initSize);
		}
		return initSize;
	}

	/**
	 * 计算缓存目录、外部缓存、下载目录和http缓存的大小
	 */
	static void calculateCacheSize(CleanUI ui) {
		// Adds up four locations: internal cache, external cache, the open-platform downloads
		// directory and the http cache. Each directory is resolved only once and kept on the
		// activity for the cleaning methods.
		long size = 0;
		Application application = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.getApplicationContext();
		if (ui.cacheDir == null) {
			ui.cacheDir = application.getCacheDir();
		}
		if (ui.cacheDir != null && ui.cacheDir.exists()) {
			size += CacheCleanerUtil.getFileSize(ui.cacheDir);
		}
		if (ui.externalCacheDir == null) {
			ui.externalCacheDir = application.getExternalCacheDir();
		}
		if (ui.externalCacheDir != null && ui.externalCacheDir.exists()) {
			size += CacheCleanerUtil.getFileSize(ui.externalCacheDir);
		}
		if (ui.downloadsDir == null) {
			if (ui.configService == null) {
				ui.configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
						.findServiceByInterface(ConfigService.class.getName());
			}
			// With the switch set to "true", downloads resolve to
			// alipay/<package>/openplatform/downloads under the external storage root. Otherwise
			// they resolve inside the app's external files directory.
			String config = ui.configService.getConfig("DOWNLOAD_PATH_REVERT_SWITCH");
			if (!TextUtils.isEmpty(config) && "true".equalsIgnoreCase(config)) {
				if (!TextUtils.isEmpty(config) && "true".equalsIgnoreCase(config)) {
					ui.downloadsDir = new File(Environment.getExternalStorageDirectory() + File.separator + "alipay"
							+ File.separator + application.getPackageName() + File.separator + "openplatform"
							+ File.separator + "downloads");
				}
			} else {
				ui.downloadsDir = new File(application.getExternalFilesDir(null),
						"com.alipay.android.phone.openplatform" + File.separator + "downloads");
			}
		}
		if (ui.downloadsDir != null && ui.downloadsDir.exists()) {
			size += CacheCleanerUtil.getFileSize(ui.downloadsDir);
		}
		// The http cache directory sits beside the internal cache directory in the data directory.
		// It is rebuilt on every call whenever cacheDir is known.
		if (ui.cacheDir != null) {
			File parentFile = ui.cacheDir.getParentFile();
			ui.httpCacheDir = new File(parentFile,
					"app_core_ucmobile" + File.separator + "cache" + File.separator + "httpcache");
		}
		if (ui.httpCacheDir != null && ui.httpCacheDir.exists()) {
			size += CacheCleanerUtil.getFileSize(ui.httpCacheDir);
		}
		// Overwrites any earlier cacheSize, so calculateSocialIconSize has to run after this to
		// add its part.
		sizeMap.put("cacheSize", size);
	}

	/**
	 * 清理缓存：删除缓存目录、外部缓存、下载目录和http缓存中的文件，以及查询到的头像缓存
	 */
	static void clearCacheFiles(CleanUI ui) {
		// The same folders that calculateCacheSize measured; their contents go, the folders stay.
		File[] dirs = { ui.cacheDir, ui.externalCacheDir, ui.downloadsDir, ui.httpCacheDir };
		// A missing directory, or one whose listing fails and returns null, is skipped without
		// affecting the others.
		for (File dir : dirs) {
			if (dir == null || !dir.exists()) {
				continue;
			}
			File[] files = dir.listFiles();
			if (files == null) {
				continue;
			}
			for (File file : files) {
				CacheCleanerUtil.deleteFile(file);
			}
			LoggerFactory.getTraceLogger().debug("CleanUI", "clear cache files in " + dir.getAbsolutePath());
		}
		// The head icons counted by calculateSocialIconSize are part of the cache size too.
		if (ui.socialIconCacheInfos != null && !ui.socialIconCacheInfos.isEmpty()
				&& ui.multimediaCacheService != null) {
			APCacheParams params = new APCacheParams();
			params.skipLock = false;
			params.businessIdPrefix = "social_icon_";
			ui.multimediaCacheService.deleteCache(params, null);
			ui.socialIconCacheInfos = null;
		}
	}

	/**
	 * 清理缓存后，从支付宝占用空间中减去已清理的缓存大小
	 */
	static void resetCacheSize(CleanUI ui) {
		// Without a cacheSize entry the totals are left as they are.
		Long cacheSize = (Long) sizeMap.get("cacheSize");
		if (cacheSize == null) {
			return;
		}
		// Clamped at zero. Example: alipaySize 1200 MB minus a 300 MB cache gives 900 MB, and a
		// cache larger than the total gives 0.
		ui.alipaySize = Math.max(0L, ui.alipaySize - cacheSize);
		sizeMap.put("alipaySize", ui.alipaySize);
	}

	/**
	 * 把头像缓存大小累加到缓存大小中
	 */
	static void calculateSocialIconSize(CleanUI ui) {
		APCacheParams params = new APCacheParams();
		params.skipLock = false;
		params.businessIdPrefix = "social_icon_";
		// Queries every multimedia cache entry whose business id starts with social_icon_. Entries
		// with a null result add nothing.
		ui.socialIconCacheInfos = ui.multimediaCacheService.queryCacheInfos(params, null);
		long size = 0;
		Iterator it = ui.socialIconCacheInfos.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			if (entry.getValue() != null) {
				size += ((APCacheResult) entry.getValue()).totalFileSize;
			}
		}
		// Requires cacheSize to be stored already by calculateCacheSize, since the stored Long is
		// unboxed before adding.
		sizeMap.put("cacheSize", (Long) sizeMap.get("cacheSize") + size);
	}

	/**
	 * 存储空间不可用时提示并关闭页面
	 */
	@Override
	public boolean handleMessage(Message msg) {
		boolean result = false;
		// Only SHOW_TOAST is consumed and returns true; any other code returns false.
		switch (msg.what) {

		case SHOW_TOAST:
			Toast.makeText(this, getString(R.string.clean_ui_sdcard_invalid),
					Toast.LENGTH_LONG).show();
			finish();
			result = true;
			break;
		default:
			break;
		}
		return result;
	}

	/*
	 * 设置结束标志，方便扫描过程对isStop进行判断，以便退出
	 */

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The scan thread can outlive the activity, so isStop is raised for it. The static chat
		// list is emptied because it would otherwise outlive this instance.
		isStop = true;
		if (chatInfos != null) {
			chatInfos.clear();
		}

	}

	/** 后台扫描线程 */
	Runnable                scanRunnable = new CacheCleanTask(this);
	/**
	 * Lets onResume skip the call that directly follows onCreate.
	 */
	private boolean         isFirstResume = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.clean_ui_main);
		handler = new Handler(getMainLooper(), this);
		// The handler must exist before this check, because the no-permission path sends
		// SHOW_TOAST and returns before any view is bound.
		if (!CacheCleanerUtil.hasStoragePermission()) {
			handler.sendEmptyMessage(SHOW_TOAST);
			return;
		}
		pieView = (PieView) findViewById(R.id.pieView);
		loadingView = (LottieAnimationView) findViewById(R.id.lottie_loading_view);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		pieLayout = (RelativeLayout) findViewById(R.id.pie_layout);

		View detailLeftTop = findViewById(R.id.detail_left_top);
		leftTopImage = (ImageView) detailLeftTop.findViewById(R.id.detail_img);
		leftTopName = (TextView) detailLeftTop.findViewById(R.id.detail_name);
		leftTopSize = (TextView) detailLeftTop.findViewById(R.id.detail_size);

		View detailLeftBottom = findViewById(R.id.detail_left_bottom);
		leftBottomImage = (ImageView) detailLeftBottom
				.findViewById(R.id.detail_img);
		leftBottomName = (TextView) detailLeftBottom
				.findViewById(R.id.detail_name);
		leftBottomSize = (TextView) detailLeftBottom
				.findViewById(R.id.detail_size);

		View detailMiddleTop = findViewById(R.id.detail_middle_top);
		middleTopImage = (ImageView) detailMiddleTop
				.findViewById(R.id.detail_img);
		middleTopName = (TextView) detailMiddleTop
				.findViewById(R.id.detail_name);
		middleTopSize = (TextView) detailMiddleTop
				.findViewById(R.id.detail_size);

		View detailMiddleBottom = findViewById(R.id.detail_middle_bottom);
		middleBottomImage = (ImageView) detailMiddleBottom
				.findViewById(R.id.detail_img);
		middleBottomName = (TextView) detailMiddleBottom
				.findViewById(R.id.detail_name);
		middleBottomSize = (TextView) detailMiddleBottom
				.findViewById(R.id.detail_size);

		View detailRightTop = findViewById(R.id.detail_right_top);
		rightTopImage = (ImageView) detailRightTop
				.findViewById(R.id.detail_img);
		rightTopName = (TextView) detailRightTop.findViewById(R.id.detail_name);
		rightTopSize = (TextView) detailRightTop.findViewById(R.id.detail_size);


		cleanCacheButton = (AUProcessButton) findViewById(R.id.clean_cache_button);
		alipayOccupyText = (TextView) findViewById(R.id.alipay_occupy_space);
		alipaySizeText = (TextView) findViewById(R.id.alipay_size);

		chatDataItem = (AUDoubleTitleListItem) findViewById(R.id.clean_chat_data);
		messageBoxItem = (AUDoubleTitleListItem) findViewById(R.id.clean_messagebox);
		emojiItem = (AUDoubleTitleListItem) findViewById(R.id.clean_emoji);
		((APTitleBar)findViewById(R.id.title_bar)).getTitleTextView().setMaxEms(10);
		multimediaCacheService = (MultimediaCacheService) findServiceByInterface(MultimediaCacheService.class
				.getName());
		cacheCleanerService = (CacheCleanerService) findServiceByInterface(CacheCleanerService.class
				.getName());
		msgboxInfoService = (MsgboxInfoService) findServiceByInterface(MsgboxInfoService.class
				.getName());
		schemeService = (SchemeService) findServiceByInterface(SchemeService.class
				.getName());

		// Cleared for each new creation so a fresh scan can add chat entries.
		isStop = false;

		// The pie stays hidden and cleaning disabled until updateViews shows the results and
		// enables the button only when cacheSize is above 0.
		pieLayout.setVisibility(View.INVISIBLE);
		cleanCacheButton.setEnabled(false);
		cleanCacheButton.setClickable(false);
		cleanCacheButton.setText(getString(R.string.clean_ui_cache_clean_button));
		cleanCacheButton.setProcessStyle(1);
		//默认加载动画
		JSONObject jsonObject = AULottieFileUtils.getLoadingAnimation(this);
		loadingView.setAnimation(jsonObject);
		loadingView.playAnimation();
		loadingView.loop(true);
		leftTopImage
				.setBackgroundResource(R.drawable.clean_detail_round_left_top);
		leftTopName.setText(R.string.clean_ui_detail_cache);
		this.leftBottomImage
				.setBackgroundResource(R.drawable.clean_detail_round_left_bottom);
		leftBottomName.setText(R.string.clean_ui_detail_messagebox);
		middleTopImage
				.setBackgroundResource(R.drawable.clean_detail_round_middle_top);
		middleTopName.setText(R.string.clean_ui_detail_chat);
		middleBottomImage
				.setBackgroundResource(R.drawable.clean_detail_round_middle_bottom);
		middleBottomName.setText(R.string.other_space);
		rightTopImage
				.setBackgroundResource(R.drawable.clean_detail_round_right_top);
		rightTopName.setText(R.string.clean_ui_detail_emoji);
		//修改左副标题样式，设置自动折行
		messageBoxItem.getLeftSubTextView().setSingleLine(false);
		chatDataItem.getLeftSubTextView().setSingleLine(false);
		emojiItem.getLeftSubTextView().setSingleLine(false);
		chatDataItem.setEnabled(false);
		messageBoxItem.setEnabled(false);
		emojiItem.setEnabled(false);
		// Fresh lists for each creation; the static chatInfos is replaced, dropping entries from
		// an earlier instance.
		chatInfos = new ArrayList();
		this.emojiInfos = new ArrayList();
		messageBoxInfos = new ArrayList();
		// Scheduled with zero delay, so the scan starts right away off the main thread.
		AsyncTaskExecutor.getInstance().schedule(scanRunnable, "scanRunnable",
				0, TimeUnit.MICROSECONDS);
		// Each listener gets this activity, so it can reach the shared services and fields.
		cleanCacheButton.setOnClickListener(new StartCleanClickListener(this));
		messageBoxItem.setOnClickListener(new ShowMessageBoxMenuClickListener(
				this));
		chatDataItem.setOnClickListener(new OpenChattingClickListener(this));
		emojiItem
				.setOnClickListener(new OpenManagerClickListener(this));
		sheetItemClickListener = new ClearAllMessageBoxItemListener(this);
		itemClickListener = new MessageBoxItemClickListener(this);

	}

	/**
	 * 非首次进入时刷新界面展示
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Later resumes recompute chatSize from the current chat list and redraw the pie and
		// labels.
		if(!isFirstResume)
		{
			updateChatSize();
			updateViews();
		}else
		{
			isFirstResume=false;
		}
	}
}
