/*
 * Singleton that links badge views, the badge model and an optional ack sender. Every data change
 * goes to the BadgeModel first, and then refreshAllViews pushes each registered view the
 * WidgetInfo for its widget id. Views are held only through weak references in a copy-on-write
 * list, so a collected view drops out at the next refresh. An ack removes badges from the model,
 * then records the resulting paths in a per-user preferences file and hands every recorded path to
 * the BadgeDataTransfer. The file entries are cleared only when the transfer reports success.
 * Remote operations and acks need refreshAfterLogin to have set a user first.
 */
package com.alipay.mobile.mpass.badge;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.mpass.badge.model.BadgeInfo;
import com.alipay.mobile.mpass.badge.model.BadgeModel;
import com.alipay.mobile.mpass.badge.ui.AbsBadgeView;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.alipay.mobile.mpass.badge.util.CommonUtil;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BadgeManager implements IBadgeController {

	final static String LOG_TAG = BadgeManager.class.getSimpleName();

	private static BadgeManager instance = null;

	/**
	 * Application context from getInstance, used to open the per-user preference files.
	 */
	private Context context;

	/**
	 * 当前登陆用户UserId
	 * */
	private String userId;

	/**
	 * 角标数据接口
	 * */
	private BadgeDataTransfer dataTransfer;

	/**
	 * 角标Model
	 * */
	private BadgeModel model = new BadgeModel();

	/**
	 * 注册的角标view弱引用
	 * */
	private List<WeakReference<AbsBadgeView>> viewRefs = new CopyOnWriteArrayList<WeakReference<AbsBadgeView>>();

	private BadgeManager(Context context) {
		this.context = context;
	};

	/**
	 * 通过单例模式获取角标管理器，使用applicationContext做为context参数防止内存泄露
	 */
	public static BadgeManager getInstance(Context context) {
		// The class-level lock keeps two first callers from creating two managers; only the first
		// caller's context is kept, and later arguments are ignored.
		synchronized (BadgeManager.class) {
			if (instance == null) {
				instance = new BadgeManager(context.getApplicationContext());
			}
			return instance;
		}
	}

	/**
	 * 刷新全部已注册角标View
	 * */
	private void refreshAllViews() {
		// Prunes references whose views were collected before this pass; a view collected
		// afterwards yields null, which requestWidgetInfoUpdate ignores.
		removeViewRef(null);
		for (WeakReference<AbsBadgeView> viewRef : viewRefs) {
			if (viewRef != null) {
				requestWidgetInfoUpdate(viewRef.get());
			}
		}
	}

	private void removeViewRef(AbsBadgeView removedView) {
		// Removing inside this for-each loop works because the CopyOnWriteArrayList iterator walks
		// a snapshot; passing null removes only null or cleared references, since a live reference
		// never returns null from get().
		for (WeakReference<AbsBadgeView> viewRef : viewRefs) {
			if (viewRef == null || viewRef.get() == null) {
				viewRefs.remove(viewRef);
			} else if (viewRef.get() == removedView) {
				viewRefs.remove(viewRef);
			}
		}
	}

	private void sendAck(final List<String> badgePaths) {
		CommonUtil.v(LOG_TAG, "ackClick:" + badgePaths);
		// Without a logged-in user there is no ack file to write, so acks made before
		// refreshAfterLogin are dropped.
		if (TextUtils.isEmpty(userId) || badgePaths.isEmpty()) {
			return;
		}
		// Each path is recorded with value 0; only the keys are sent.
		final SharedPreferences preferences = context.getSharedPreferences(
				"badgeAck" + userId, Context.MODE_PRIVATE);
		for (String badgePath : badgePaths) {
			preferences.edit().putInt(badgePath, 0).apply();
		}
		if (dataTransfer != null) {
			final List<String> allBadgePaths = new ArrayList<String>();
			// Sends every recorded key, including paths left from earlier acks that failed, so a
			// failed ack is retried with the next one.
			allBadgePaths.addAll(preferences.getAll().keySet());
			dataTransfer.ack(allBadgePaths, new BadgeDataTransfer.Callback() {

				@Override
				public void success() {
					// Removes only the paths in this batch, so keys recorded while the call was in
					// flight stay for the next ack.
					SharedPreferences.Editor editor = preferences.edit();
					for (String sentPath : allBadgePaths) {
						editor.remove(sentPath);
					}
					editor.apply();
				}

				@Override
				public void fail() {
					// On failure the keys stay in the ack file.
					CommonUtil.w(LOG_TAG, "ack fail");
				}
			});
		}
	}

	public void ackAll(AbsBadgeView view) {
		if (view == null) {
			return;
		}
		ackAll(view.getWidgetId());
	}

	/**
	 * Clears every badge whose path contains the widget id at any position, e.g. ackAll("tab")
	 * drops "home,tab,btn"; views refresh before the ack is sent.
	 */
	public void ackAll(String widgetId) {
		if (widgetId == null) {
			return;
		}
		List<String> badgePaths = new ArrayList<String>();
		model.dropBadgeInfoByWidgetId(widgetId, badgePaths, true);
		refreshAllViews();
		sendAck(badgePaths);
	}

	public void ackClick(AbsBadgeView view) {
		if (view == null) {
			return;
		}
		ackClick(view.getWidgetId());
	}

	/**
	 * Clears only badges whose path ends with the widget id: for "home,tab,btn", ackClick("btn")
	 * drops it but ackClick("tab") keeps it.
	 */
	public void ackClick(String widgetId) {
		if (widgetId == null) {
			return;
		}
		List<String> badgePaths = new ArrayList<String>();
		model.dropBadgeInfoByWidgetId(widgetId, badgePaths, false);
		refreshAllViews();
		sendAck(badgePaths);
	}

	public void clearAllBadges() {
		try {
			model.clean();
			refreshAllViews();
		} catch (Exception e) {
			CommonUtil.e(e);
		}
	}

	public void deleteRemoteBadgeInfo(List<BadgeInfo> badgeInfos) {
		try {
			model.deleteRemoteBadgeInfo(badgeInfos);
			refreshAllViews();
		} catch (Exception e) {
			CommonUtil.e(e);
		}
	}

	public BadgeInfo getBadgeInfoByBadgePath(String badgePath) {
		try {
			return model.getBadgeInfoByBadgePath(badgePath);
		} catch (Exception e) {
			CommonUtil.e(e);
			return null;
		}
	}

	public WidgetInfo getWidgetInfoByWidgetId(String widgetId) {
		try {
			return model.getWidgetInfoByWidgetId(widgetId);
		} catch (Exception e) {
			CommonUtil.e(e);
			return null;
		}
	}

	public void insertLocalBadgeInfo(List<BadgeInfo> badgeInfos) {
		try {
			model.insertLocalBadgeInfo(badgeInfos);
			refreshAllViews();
		} catch (Exception e) {
			CommonUtil.e(e);
		}
	}

	public void insertRemoteBadgeInfo(List<BadgeInfo> badgeInfos) {
		try {
			model.insertRemoteBadgeInfo(badgeInfos);
			refreshAllViews();
		} catch (Exception e) {
			CommonUtil.e(e);
		}
	}

	/**
	 * userId is cleared first so later acks return early; the model then drops local badges and
	 * unbinds its preferences, which stops remote operations until the next login, while data
	 * already on disk is kept.
	 */
	public void logout() {
		userId = null;
		clearAllBadges();
	}

	/**
	 * 登陆后更新角标数据及注册的角标View
	 * **/
	public void refreshAfterLogin(String userId) {
		CommonUtil.v(LOG_TAG, "refreshAfterLogin:" + userId);
		try {
			// The id is URL-encoded before it names preference files, and a repeated login with
			// the same encoded id returns without rebinding. If encoding throws, for instance on a
			// null id, the error is logged and the model is rebound to the id already held.
			userId = URLEncoder.encode(userId, "utf-8");
			if(TextUtils.isEmpty(userId)){
				return;
			} else if (userId.equals(this.userId)) {
				return;
			}
			this.userId = userId;
		} catch (Exception e) {
			CommonUtil.e(e);
		}
		try {
			model.bindUserId(context, this.userId);
			refreshAllViews();
		} catch (Exception e) {
			CommonUtil.e(e);
		}
	}

	/**
	 * 向管理器注册角标view
	 * **/
	public void registerBadgeView(AbsBadgeView view) {
		if (view == null) {
			return;
		}
		CommonUtil.v(LOG_TAG, "registerBadgeView:" + view.getWidgetId());
		// Unregistering first keeps at most one reference per view, so a repeated registration
		// does not refresh the view twice.
		removeViewRef(view);
		view.setBadgeController(this);
		viewRefs.add(new WeakReference<AbsBadgeView>(view));
		// Pushes the current state at once instead of waiting for the next data change; the model
		// returns null when nothing is known for the widget.
		view.updateWidgetInfo(model.getWidgetInfoByWidgetId(view.getWidgetId()));
	}

	@Override
	public void requestWidgetInfoUpdate(AbsBadgeView view) {
		if (view == null) {
			return;
		}
		try {
			view.updateWidgetInfo(getWidgetInfoByWidgetId(view.getWidgetId()));
		} catch (Exception e) {
			CommonUtil.e(e);
		}
	}

	public void setBadgeDataTransfer(BadgeDataTransfer badgeDataTransfer) {
		dataTransfer = badgeDataTransfer;
	}

	/**
	 * 向管理器取消注册已注册的角标View
	 * **/
	public void unRegisterBadgeView(AbsBadgeView view) {
		if (view == null) {
			return;
		}
		CommonUtil.v(LOG_TAG, "unRegisterBadgeView:" + view.getWidgetId());
		removeViewRef(view);
		// Null info clears what the view shows before it is detached from this controller.
		view.updateWidgetInfo(null);
		view.setBadgeController(null);
	}

	/**
	 * Zeroes persistent counts on all stored remote badges and drops the ones left empty, then
	 * inserts the new list.
	 */
	public void upateRemoteBadgeInfo(List<BadgeInfo> badgeInfos) {
		try {
			model.upateRemoteBadgeInfo(badgeInfos);
			refreshAllViews();
		} catch (Exception e) {
			CommonUtil.e(e);
		}
	}

}
