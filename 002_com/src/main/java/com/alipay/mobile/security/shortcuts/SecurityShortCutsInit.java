/*
 * Publishes the dynamic shortcuts built by SecurityShortCutsHelper and enables or disables the
 * already pinned shortcuts, each decision driven by a config switch. Callers obtain the single
 * instance through getInstance, whose constructor looks up the ShortcutManager once into a static
 * field used by every method, then call init. init fetches the ConfigService and runs the dynamic
 * step before the pinned step; each step catches its own failures, so an exception in one still
 * lets the other run.
 */
package com.alipay.mobile.security.shortcuts;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Icon;
import android.net.Uri;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.ResourcesUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 动态shortcut处理
 */
public class SecurityShortCutsInit {

	private static final String TAG = "SecurityShortCutsInit";
	/**
	 * Only the value "NO", in any letter case, turns a feature off; a null ConfigService or any
	 * other value keeps it on.
	 */
	private static final String DYNAMIC_SHOTCUT_SWITCH = "SECURITY_SHORT_CUT_SWITCH";
	private static final String PINNED_SHOTCUT_SWITCH = "PINNED_SHORT_CUT_SWITCH";

	private static SecurityShortCutsInit mInstance;
	/**
	 * Stays null when the lookup in initShortcutManager fails; the disable and enable methods then
	 * return without doing anything.
	 */
	private static ShortcutManager mShortcutManager;

	private SecurityShortCutsInit() {
		initShortcutManager();
	}

	private void disableDynamicCreateShortCuts() {
		if (null == mShortcutManager) {
			return;
		}

		// Remove all dynamic shortcuts.
		mShortcutManager.removeAllDynamicShortcuts();
	}

	private void disablePinnedShortCuts() {
		if (null == mShortcutManager) {
			return;
		}
		// Each pinned shortcut is disabled by its id in a separate call; it stays disabled until
		// enablePinnedShortCuts enables the same ids again.
		List pinnedShortcuts = mShortcutManager.getPinnedShortcuts();
		if (null == pinnedShortcuts || 0 == pinnedShortcuts.size()) {
			LoggerFactory.getTraceLogger().debug(TAG, "disablePinnedShortCuts is empty");
			return;
		}
		for (Object obj : pinnedShortcuts) {
			ShortcutInfo shortcutInfo = (ShortcutInfo) obj;
			mShortcutManager.disableShortcuts(Arrays.asList(shortcutInfo.getId()));
		}
	}

	private void enablePinnedShortCuts() {
		if (null == mShortcutManager) {
			return;
		}

		List pinnedShortcuts = mShortcutManager.getPinnedShortcuts();
		if (null == pinnedShortcuts || 0 == pinnedShortcuts.size()) {
			LoggerFactory.getTraceLogger().debug(TAG, "enablePinnedShortCuts is empty");
			return;
		}
		for (Object obj : pinnedShortcuts) {
			ShortcutInfo shortcutInfo = (ShortcutInfo) obj;
			mShortcutManager.enableShortcuts(Arrays.asList(shortcutInfo.getId()));
		}
	}

	public static SecurityShortCutsInit getInstance() {
		// Locking on the class object means concurrent first calls create one instance and look up
		// the manager once.
		synchronized (SecurityShortCutsInit.class) {

			if (null == mInstance) {
				mInstance = new SecurityShortCutsInit();
			}

			return mInstance;
		}
	}

	private void initShortCuts() {
		String thisPackageName = LauncherApplicationAgent.getInstance().getPackageName();
		List list = SecurityShortCutsHelper.getShortCutList();

		List shortcuts = new ArrayList();
		// Items are taken in list order until the list ends or the system's per-activity limit is
		// reached, whichever comes first; with four items and a limit of 3, the transfer item is
		// left out.
		for (int i = 0; i < mShortcutManager.getMaxShortcutCountPerActivity() && i < list.size(); i++) {
			ShortCutItem item = (ShortCutItem) list.get(i);
			if (null == item) {
				return;
			}

			ComponentName cmpName = new ComponentName(thisPackageName, item.schemeActivityName);
			Intent intent = new Intent(Intent.ACTION_VIEW).setComponent(cmpName);

			String label = item.longLabel;
			String sshortLabel = item.shortLable;
			String intentSource = null;

			// scheme参数拼接
			Uri.Builder uriBuilder = Uri.parse(item.schemePreFix + item.appId).buildUpon();
			// Each parameter is appended after the appId pair, so for the scan item the query
			// becomes appId=10000007 plus source and sourceId, both nougat_shortcut_scan; params
			// is a HashMap, so the order of the appended pairs is not fixed.
			if (item.params != null) {
				Map<String, String> itemParams = item.params;
				intentSource = itemParams.get("source");
				Set<String> keySet = itemParams.keySet();
				for (String key : keySet) {
					String value = itemParams.get(key);
					uriBuilder.appendQueryParameter(key, value);
				}
			}
			intent.setData(uriBuilder.build());

			// intent参数拼接
			intent.putExtra("directly", true);
			// For the scan item the extra is "3dtouch_desktop_nougat_shortcut_scan"; an item
			// without params leaves intentSource null and yields "3dtouch_desktop_null".
			intent.putExtra("from", "3dtouch_desktop_" + intentSource);

			// The icon drawable must be a BitmapDrawable; any other type makes the cast throw,
			// which manageDynamicShortCuts catches and logs, and then no dynamic shortcuts are
			// set.
			ShortcutInfo info = new ShortcutInfo.Builder(LauncherApplicationAgent.getInstance().getApplicationContext(), item.bizId)
					.setShortLabel(sshortLabel).setLongLabel(label)
					.setIcon(Icon.createWithBitmap(((BitmapDrawable) ResourcesUtil.getDrawable(item.iconId)).getBitmap())).setIntent(intent).build();
			shortcuts.add(info);
		}

		// Replaces the app's whole set of dynamic shortcuts with the ones built in this loop.
		mShortcutManager.setDynamicShortcuts(shortcuts);

	}

	private void initShortcutManager() {
		try{
			Application app = LauncherApplicationAgent.getInstance().getApplicationContext();
			// Class-based getSystemService; any Throwable is logged and leaves mShortcutManager
			// unset.
			mShortcutManager = app.getSystemService(ShortcutManager.class);
		}catch(Throwable e){
			LoggerFactory.getTraceLogger().warn(TAG, "initShortcutManager（）异常", e);
		}
	}

	private void manageDynamicShortCuts(ConfigService configService) {
		try {
			if (configService != null && "NO".equalsIgnoreCase(configService.getConfig(DYNAMIC_SHOTCUT_SWITCH))) {
				disableDynamicCreateShortCuts();
				LoggerFactory.getTraceLogger().debug(TAG, "DYNAMIC开关为NO状态，禁用动态shortcut列表功能");
				return;
			}

			initShortCuts();
			LoggerFactory.getTraceLogger().debug(TAG, "DYNAMIC开关值为非NO，初始化shortcuts");
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().warn(TAG, "manageDynamicShortCuts异常", e);
		}
	}

	private void managePinnedShortCuts(ConfigService configService) {
		try {
			if (configService != null && "NO".equalsIgnoreCase(configService.getConfig(PINNED_SHOTCUT_SWITCH))) {
				disablePinnedShortCuts();
				LoggerFactory.getTraceLogger().debug(TAG, "PINNED开关为关闭状态，把已经创建的桌面快捷方式全部禁掉");
				return;
			}

			enablePinnedShortCuts();
			LoggerFactory.getTraceLogger().debug(TAG, "PINNED开关为打开状态，把已经创建的桌面快捷方式全部设置为可用");
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().warn(TAG, "managePinnedShortCuts异常", e);
		}
	}

	public void init() {
		try {
			MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
			// The same service, possibly null, is passed to both steps, so each step reads its own
			// switch from it.
			ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());

			manageDynamicShortCuts(configService);
			managePinnedShortCuts(configService);
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().warn(TAG, "shortcut init（）异常", e);
		}
	}
}
