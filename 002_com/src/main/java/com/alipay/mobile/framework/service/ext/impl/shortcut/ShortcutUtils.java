/*
 * Creates and removes home-screen shortcuts described by an SCInfo. Both public operations first
 * build the launch intent with getActionIntent and then branch on API level. From Android O on
 * they use ShortcutManager: a pin request for a new shortcut, enable and update for an existing
 * one, and disable on removal. Below O they broadcast the launcher install or uninstall action
 * with that intent as an extra. On O and later, info.shortcutUniqueId serves as the ShortcutInfo
 * id that ties these calls together.
 */
package com.alipay.mobile.framework.service.ext.impl.shortcut;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.framework.service.ext.ShortCutService.SCInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShortcutUtils {

	public static final String ACTION_ADD_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

	public static final String ACTION_REMOVE_SHORTCUT = "com.android.launcher.action.UNINSTALL_SHORTCUT";


	/**
	 * Parameter keys that steer how getActionIntent builds the intent; they are skipped when
	 * copying params into the URI query, so they never reach the opened page.
	 */
	private static final Set<String> forceSchemeKeys = new HashSet<String>(
			Arrays.asList("FORCE_SCHEME_ACTIVITY", "FORCE_SCHEME_PREFIX"));
	/**
	 * 添加快捷方式
	 * @param context context
	 * @param info SCInfo
	 */
	public static boolean addShortcut(Context context,SCInfo info) {

		// Becomes false only when a pin request is sent; the update path and the pre-O broadcast
		// return true without any confirmation.
		boolean success = true;

		Intent intent = getActionIntent(info);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			ShortcutManager shortcutManager = LauncherApplicationAgent.getInstance().getApplicationContext().getSystemService(ShortcutManager.class);

			ShortcutInfo shortcutInfo = null;

			// A prebuilt ShortcutInfo from the caller is used as is, so the intent from
			// getActionIntent and the icon fields are ignored on this path.
			if(info.shortcutInfo != null){
				shortcutInfo = info.shortcutInfo;
			}else{
				Icon icon;
				// A bitmap icon takes precedence over the resource id.
				if (info.iconBitmap != null) {
					icon = Icon.createWithBitmap(info.iconBitmap);
				} else {
					icon = Icon.createWithResource(context, info.iconId);
				}

				shortcutInfo = new ShortcutInfo.Builder(LauncherApplicationAgent.getInstance().getApplicationContext(), info.shortcutUniqueId)
						.setIntent(intent)
						.setIcon(icon)
						.setShortLabel(info.title)
						.setLongLabel(info.title)
						.build();
			}

			// Only a shortcut that is not yet present triggers a pin request; the system then asks
			// the user, and the PendingIntent broadcast carries the id if the pin succeeds.
			if(!ShortcutSuperUtils.isShortCutExist(LauncherApplicationAgent.getInstance().getApplicationContext(), info)) {
				Intent rawIntent = new Intent();
				rawIntent.setPackage(LauncherApplicationAgent.getInstance().getApplicationContext().getPackageName());
				rawIntent.setAction("com.alipay.android.phone.ShortCutCreated");
				rawIntent.putExtra("shortcutUniqueId", info.shortcutUniqueId);

				// Request code 0 with FLAG_UPDATE_CURRENT means all requests share one
				// PendingIntent, whose extras are replaced by the latest shortcutUniqueId.
				shortcutManager.requestPinShortcut(shortcutInfo,
						PendingIntent.getBroadcast(LauncherApplicationAgent.getInstance().getApplicationContext(), 0, rawIntent, PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
				// pinning is only requested here; the result arrives through the broadcast
				success = false;

			} else {
				// An existing shortcut is re-enabled first, since removeShortcut disables rather
				// than deletes it, and then updated with the new label, icon and intent.
				List<ShortcutInfo> pinnedShortcutInfoList = shortcutManager.getPinnedShortcuts();

				if (pinnedShortcutInfoList != null && !pinnedShortcutInfoList.isEmpty()) {
					for (ShortcutInfo pinnedShortcutInfo : pinnedShortcutInfoList) {
						if (TextUtils.equals(info.shortcutUniqueId, pinnedShortcutInfo.getId())) {
							List<String> enableList = new ArrayList<>();
							enableList.add(info.shortcutUniqueId);
							shortcutManager.enableShortcuts(enableList);
						}
					}
				}

				List<ShortcutInfo> shortcutInfoList = new ArrayList<>();
				shortcutInfoList.add(shortcutInfo);
				shortcutManager.updateShortcuts(shortcutInfoList);
			}
		}
		else{
			// The "duplicate" extra set to false asks the launcher not to add a second copy.
			Intent addShortcutintent = new Intent(ACTION_ADD_SHORTCUT);
			// 是否允许重复创建
			addShortcutintent.putExtra("duplicate", false);
			// 快捷方式的标题
			addShortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, info.title);
			// 快捷方式的图标
			if(info.iconBitmap != null) {
				addShortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON, info.iconBitmap);
			} else {
				addShortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, info.iconId);
			}		

			addShortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
			LauncherApplicationAgent.getInstance().getApplicationContext().sendBroadcast(addShortcutintent);
		}

		return success;
	}
	
	/**
	 * Type 0 returns the caller's clickIntent unchanged, even when it is null. Any other type
	 * builds an ACTION_VIEW intent to an activity in this package whose data is a scheme URI. For
	 * example, appId "X" with params {"a":"1"} yields the prefix followed by "X" and then "&a=1".
	 */
	public static Intent getActionIntent(SCInfo info){
		Intent intent = null;
		if (info.shortcutType == 0) {
			intent = info.clickIntent;
		} else {
			Map<String, String> tmp = new HashMap<String, String>();
			// A null params map is replaced by an empty one, so the lookups and the loop below
			// need no null checks.
			Map<String, String> params = info.params != null ? info.params : tmp;
			String packageName = LauncherApplicationAgent.getInstance().getPackageName();
			String actName = params.get("FORCE_SCHEME_ACTIVITY");
			if (TextUtils.isEmpty(actName)) {
				actName = "com.alipay.mobile.quinox.LauncherActivity.alias";
			}
			ComponentName launcherApp = new ComponentName(packageName, actName);
			intent = new Intent(Intent.ACTION_VIEW).setComponent(launcherApp);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			// A value of -1 means no explicit flags; the global ShortCutService.sAddFlags switch
			// then decides whether NEW_TASK and CLEAR_TOP are added.
			if (info.flags != -1) {
				intent.addFlags(info.flags);
			} else {
				if (ShortCutService.sAddFlags) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
			}
			String prefix = params.get("FORCE_SCHEME_PREFIX");
			if (TextUtils.isEmpty(prefix)) {
				prefix = "alipays://platformapi/startapp?appId=";
			}
			// This activity name overrides any prefix, including one forced through params.
			if (actName.equals("com.alipay.mobile.framework.service.common.SchemeStartActivity")) {
				prefix = "alipaylite://platformapi/startapp?appId=";
			}
			Uri.Builder builder = Uri.parse(prefix + info.appId).buildUpon();
			Set<String> keySet = params.keySet();
			// Query parameters follow HashMap iteration order, so their order in the URI is not
			// fixed.
			for (String key : keySet) {
				if (forceSchemeKeys.contains(key)) {
					continue;
				}
				builder.appendQueryParameter(key, params.get(key));
			}
			intent.setData(builder.build());
			if (info.directly) {
				intent.putExtra("directly", true);
			}
			intent.putExtra("fromDesktop", true);
		}
		return intent;
	}

	/**
	 * 删除快捷方式
	 * @param info SCInfo
	 */
	public static void removeShortcut(SCInfo info) {
		// Only the pre-O branch uses this intent; it is rebuilt from the SCInfo, so it equals the
		// one sent at install only if those fields are unchanged.
		Intent intent = getActionIntent(info);

		// On O and later the shortcut is disabled rather than removed: it stays pinned but can no
		// longer be launched, until addShortcut enables it again.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			ShortcutManager shortcutManager = LauncherApplicationAgent.getInstance().getApplicationContext().getSystemService(ShortcutManager.class);
			List<ShortcutInfo> shortcutInfoList = shortcutManager.getPinnedShortcuts();

			if (shortcutInfoList != null && !shortcutInfoList.isEmpty()) {
				for (ShortcutInfo shortcutInfo : shortcutInfoList) {
					if (TextUtils.equals(info.shortcutUniqueId, shortcutInfo.getId())) {
						List<String> disableList = new ArrayList<>();
						disableList.add(info.shortcutUniqueId);
						shortcutManager.disableShortcuts(disableList);
					}
				}
			}
		} else {

            // The legacy uninstall broadcast carries the title and intent to identify the
            // shortcut.
            Intent shortcut = new Intent(ACTION_REMOVE_SHORTCUT);

            // 快捷方式名称
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, info.title);
            shortcut.putExtra("duplicate", false);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);

            LauncherApplicationAgent.getInstance().getApplicationContext().sendBroadcast(shortcut);

		}

	}

}
