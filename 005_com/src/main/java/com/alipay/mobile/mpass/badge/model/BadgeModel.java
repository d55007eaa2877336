/*
 * Keeps badges in two stores and derives per-widget totals from both. Local badges live only in
 * the in-memory badgeInfos map. Remote badges are kept as deflateToMsg text in a per-user
 * preferences file opened by bindUserId, and each remote operation returns early until that
 * binding exists. Each mutating method except clean ends in rebuildWidgetInfos, directly or
 * through insertRemoteBadgeInfo. The rebuild recreates the widgetInfos map by crediting every
 * valid badge to each widget id in its comma-separated path. Incoming counts add to the temporary
 * count, while the style and persistent count overwrite the stored values.
 */
package com.alipay.mobile.mpass.badge.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.alipay.mobile.mpass.badge.util.CommonUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BadgeModel {

	/**
	 * Derived cache, null until the first rebuild, read through getWidgetInfoByWidgetId.
	 */
	private Map<String, WidgetInfo> widgetInfos = null;

	private SharedPreferences prefs = null;

	/**
	 * Local badges keyed by badge path.
	 */
	private Map<String, BadgeInfo> badgeInfos = new ConcurrentHashMap<String, BadgeInfo>();

	private void rebuildWidgetInfos() {
		// Starts from an empty map each time, so widgets whose badges are gone lose their entries
		// instead of keeping stale totals.
		widgetInfos = new ConcurrentHashMap<String, WidgetInfo>();
		{
			for (String key : badgeInfos.keySet()) {
				BadgeInfo badgeInfo = badgeInfos.get(key);
				if (badgeInfo == null) {
					continue;
				} else if (!badgeInfo.isValid()) {
					continue;
				}
				// Each widget id in the path receives the badge's total; e.g. a local "home,msg"
				// badge with style num and total 2 credits both home and msg with 2 under num.
				String[] widgetIds = key.split(",");
				for (String widgetId : widgetIds) {
					WidgetInfo widgetInfo = widgetInfos.get(widgetId);
					if (widgetInfo != null) {
						widgetInfo.addMsgCount(badgeInfo.getStyle(),
								badgeInfo.getTotalBadgeNumber());
					} else {
						widgetInfo = new WidgetInfo();
						widgetInfo.putMsgCount(badgeInfo.getStyle(),
								badgeInfo.getTotalBadgeNumber());
						widgetInfos.put(widgetId, widgetInfo);
					}
				}
			}
		}
		// Remote badges are added after local ones: a stored "home" entry "s=num,p=0,t=3" then
		// calls addMsgCount(num, 3) on home's info from the example above.
		if (prefs != null) {
			Set<String> keys = prefs.getAll().keySet();
			for (String badgePath : keys) {
				String data = prefs.getString(badgePath, null);
				BadgeInfo badgeInfo = new BadgeInfo().inflateFromMsg(data);
				badgeInfo.setBadgePath(badgePath);
				if (badgeInfo.isValid()) {
					String[] widgetIds = badgePath.split(",");
					for (int i = 0; i < widgetIds.length; i++) {
						String widgetId = widgetIds[i];
						WidgetInfo widgetInfo = widgetInfos.get(widgetId);
						if (widgetInfo != null) {
							widgetInfo.addMsgCount(badgeInfo.getStyle(),
									badgeInfo.getTotalBadgeNumber());
						} else {
							widgetInfo = new WidgetInfo();
							widgetInfo.putMsgCount(badgeInfo.getStyle(),
									badgeInfo.getTotalBadgeNumber());
							widgetInfos.put(widgetId, widgetInfo);
						}
					}
				}
			}
		}
	}

	/**
	 * An empty id leaves the previous binding in place.
	 */
	public void bindUserId(Context context, String userId) {
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		// One file per user; the rebuild that follows makes that user's stored remote badges show
		// at once.
		prefs = context.getSharedPreferences("badgeInfo" + userId,
				Context.MODE_PRIVATE);
		rebuildWidgetInfos();
	}

	/**
	 * Drops local badges and unbinds the remote file without deleting it; the widget map is
	 * emptied in place and not rebuilt, so every widget lookup returns null.
	 */
	public void clean() {
		badgeInfos.clear();
		prefs = null;
		if (widgetInfos != null) {
			widgetInfos.clear();
		}
	}

	/**
	 * Subtracts the given temporary count from a stored entry, clamping at 0, and overwrites its
	 * persistent count and style; e.g. stored t=5 minus 2 keeps t=3, while minus 7 gives 0 and,
	 * with persistent 0, removes the entry. Paths not stored are skipped.
	 */
	public void deleteRemoteBadgeInfo(List<BadgeInfo> badgeInfos) {
		if (prefs == null || badgeInfos == null) {
			return;
		}
		for (BadgeInfo delData : badgeInfos) {
			if (delData == null || TextUtils.isEmpty(delData.getBadgePath())) {
				continue;
			}
			String data = prefs.getString(delData.getBadgePath(), null);
			if (data == null) {
				continue;
			}
			BadgeInfo badgeInfo = new BadgeInfo().inflateFromMsg(data);
			badgeInfo.setBadgePath(delData.getBadgePath());
			badgeInfo.setPersistentBadgeNumber(delData
					.getPersistentBadgeNumber());
			badgeInfo.setStyle(delData.getStyle());
			badgeInfo.setTemporaryBadgeNumber(badgeInfo
					.getTemporaryBadgeNumber()
					- delData.getTemporaryBadgeNumber());
			if (badgeInfo.getTemporaryBadgeNumber() < 0) {
				badgeInfo.setTemporaryBadgeNumber(0);
			}
			if (badgeInfo.getTemporaryBadgeNumber() <= 0
					&& badgeInfo.getPersistentBadgeNumber() <= 0) {
				prefs.edit().remove(delData.getBadgePath()).apply();
			} else {
				prefs.edit()
						.putString(delData.getBadgePath(),
								badgeInfo.deflateToMsg()).apply();
			}
			CommonUtil.v("BadgeModel", "deleteRemoteBadgeInfo:"
					+ badgeInfo);
		}
		rebuildWidgetInfos();
	}

	/**
	 * Removes badges for a widget from both stores. With drop false only paths whose last segment
	 * is the widget id go; with drop true any path containing it goes. For each removed remote
	 * entry with a persistent count above 0, the path's last segment is appended to badgePaths for
	 * the caller's ack.
	 */
	public void dropBadgeInfoByWidgetId(String widgetId,
			List<String> badgePaths, boolean drop) {
		if (TextUtils.isEmpty(widgetId)) {
			return;
		}
		{
			Iterator<String> iterator = badgeInfos.keySet().iterator();
			while (iterator.hasNext()) {
				String badgePath = iterator.next();
				String[] widgetIds = badgePath.split(",");
				for (int i = 0; i < widgetIds.length; i++) {
					if (widgetId.equals(widgetIds[i])) {
						// The break stops at the first match, so a path naming the widget twice is
						// handled once.
						if (i == widgetIds.length - 1 || drop) {
							CommonUtil.v("BadgeModel",
									"dropBadgeInfoByWidgetIdLocal" + widgetId);
							// ConcurrentHashMap's key-set iterator supports remove, which deletes
							// the whole mapping.
							iterator.remove();
							break;
						}
					}
				}
			}
		}

		if (prefs != null) {
			Set<String> keySet = prefs.getAll().keySet();
			for (String badgePath : keySet) {
				String[] widgetIds = badgePath.split(",");
				for (int i = 0; i < widgetIds.length; i++) {
					if (widgetId.equals(widgetIds[i])) {
						if (i == widgetIds.length - 1 || drop) {
							BadgeInfo badgeInfo = new BadgeInfo();
							badgeInfo.inflateFromMsg(prefs.getString(
									badgePath, ""));
							if (badgeInfo.getPersistentBadgeNumber() > 0) {
								badgePaths.add(widgetIds[widgetIds.length - 1]);
							}
							CommonUtil.v("BadgeModel",
									"dropBadgeInfoByWidgetIdRemote" + widgetId);
							prefs.edit().remove(badgePath).apply();
							break;
						}
					}
				}
			}
		}
		rebuildWidgetInfos();
	}

	/**
	 * Merges both stores: counts from the local entry and the stored remote entry are added, and
	 * the remote style wins. Any non-empty path gets a non-null result, with zero counts when
	 * neither store has it. The path is copied only from the local entry.
	 */
	public BadgeInfo getBadgeInfoByBadgePath(String badgePath) {
		if (TextUtils.isEmpty(badgePath)) {
			return null;
		}
		BadgeInfo badgeInfo = new BadgeInfo(badgeInfos.get(badgePath));
		{
			// Before bindUserId, prefs is null and only the local entry counts.
			String remoteData = prefs == null ? null : prefs.getString(badgePath, null);
			if (remoteData != null) {
				BadgeInfo remoteBadge = new BadgeInfo()
						.inflateFromMsg(remoteData);
				remoteBadge.setBadgePath(badgePath);
				badgeInfo.setStyle(remoteBadge.getStyle());
				badgeInfo.setPersistentBadgeNumber(badgeInfo
						.getPersistentBadgeNumber()
						+ remoteBadge.getPersistentBadgeNumber());
				badgeInfo.setTemporaryBadgeNumber(badgeInfo
						.getTemporaryBadgeNumber()
						+ remoteBadge.getTemporaryBadgeNumber());

			}
		}
		return badgeInfo;
	}

	public WidgetInfo getWidgetInfoByWidgetId(String widgetId) {
		if (widgetInfos == null || widgetId == null) {
			return null;
		}
		return widgetInfos.get(widgetId);
	}

	public void insertLocalBadgeInfo(List<BadgeInfo> badgeInfos) {
		if (badgeInfos == null || badgeInfos.isEmpty()) {
			return;
		}
		for (BadgeInfo badgeInfo : badgeInfos) {
			if (badgeInfo == null || TextUtils.isEmpty(badgeInfo.getBadgePath())) {
				continue;
			}
			// An existing entry adds the temporary count and takes the new persistent count and
			// style; e.g. cached t=2 plus t=3 gives 5.
			BadgeInfo _cache = this.badgeInfos.get(badgeInfo.getBadgePath());
			if (_cache != null) {
				_cache.setBadgePath(badgeInfo.getBadgePath());
				_cache.setPersistentBadgeNumber(badgeInfo.getPersistentBadgeNumber());
				_cache.setStyle(badgeInfo.getStyle());
				_cache.setTemporaryBadgeNumber(_cache
						.getTemporaryBadgeNumber()
						+ badgeInfo.getTemporaryBadgeNumber());
				CommonUtil.v("BadgeModel", "updateLocalBadgeInfo:"
						+ _cache);
			} else {
				// A new entry stores a copy, so later changes to the caller's object do not reach
				// the model.
				this.badgeInfos.put(badgeInfo.getBadgePath(), new BadgeInfo(badgeInfo));
				CommonUtil.v("BadgeModel", "addLocalBadgeInfo:" + badgeInfo);
			}
		}
		rebuildWidgetInfos();
	}

	public void insertRemoteBadgeInfo(List<BadgeInfo> badgeInfos) {
		if (prefs == null || badgeInfos == null) {
			return;
		}
		for (BadgeInfo badgeInfo : badgeInfos) {
			if (badgeInfo == null
					|| TextUtils.isEmpty(badgeInfo.getBadgePath())) {
				continue;
			}
			// Same merge rule as the local insert, applied to the stored text: temporary counts
			// add, while the persistent count and style are replaced.
			String data = prefs.getString(badgeInfo.getBadgePath(), null);
			if (data != null) {
				BadgeInfo _cache = new BadgeInfo().inflateFromMsg(data);
				_cache.setBadgePath(badgeInfo.getBadgePath());
				_cache.setPersistentBadgeNumber(badgeInfo
						.getPersistentBadgeNumber());
				_cache.setStyle(badgeInfo.getStyle());
				_cache.setTemporaryBadgeNumber(_cache
						.getTemporaryBadgeNumber()
						+ badgeInfo.getTemporaryBadgeNumber());
				prefs.edit()
						.putString(badgeInfo.getBadgePath(),
								_cache.deflateToMsg()).apply();
				CommonUtil
						.v("BadgeModel", "updateRemoteBadgeInfo:"
								+ _cache);
			} else {
				prefs.edit()
						.putString(badgeInfo.getBadgePath(),
								badgeInfo.deflateToMsg()).apply();
				CommonUtil.v("BadgeModel", "addRemoteBadgeInfo:"
						+ badgeInfo);
			}
		}
		rebuildWidgetInfos();
	}

	/**
	 * Resets every stored remote entry's persistent count to 0, rewriting it if still valid and
	 * removing it if not, then inserts the given list; e.g. "s=num,p=4,t=2" becomes
	 * "s=num,p=0,t=2", while "s=num,p=4,t=0" is removed. A null list performs only the reset.
	 */
	public void upateRemoteBadgeInfo(List<BadgeInfo> badgeInfos) {
		if (prefs == null) {
			return;
		}
		Set<String> keySet = prefs.getAll().keySet();
		for (String badgePath : keySet) {
			if (TextUtils.isEmpty(badgePath)) {
				continue;
			}
			String data = prefs.getString(badgePath, null);
			if (data != null) {
				BadgeInfo badgeInfo = new BadgeInfo().inflateFromMsg(data);
				badgeInfo.setBadgePath(badgePath);
				if (badgeInfo.getPersistentBadgeNumber() != 0) {
					badgeInfo.setPersistentBadgeNumber(0);
					if (badgeInfo.isValid()) {
						prefs.edit()
								.putString(badgePath, badgeInfo.deflateToMsg())
								.apply();
					}
				}
				if (!badgeInfo.isValid()) {
					prefs.edit().remove(badgePath).apply();
				}
			} else {
				prefs.edit().remove(badgePath).apply();
			}
		}
		insertRemoteBadgeInfo(badgeInfos);
	}

}
