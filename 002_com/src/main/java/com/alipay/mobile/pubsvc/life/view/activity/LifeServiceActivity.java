/*
 * Shows the followed life-service accounts under a search bar whose button opens a drop-down menu
 * and carries an unread badge. A LifeFollowListPresenter, created lazily in createPresenter, loads
 * the data and calls back through the ChatListView methods. Each callback wraps its work in a
 * helper Runnable passed to runOnUiThread, and two of them then ask the presenter to reload with
 * the current filterType. onCreate reads filterType from the intent, builds the views and
 * registers pageCallback; onResume reloads and enables the chat list; onDestroy saves pendingList,
 * disables and unregisters the chat, and unregisters pageCallback. onCreate and onDestroy call
 * presenter4 without a null check, so it must already be set by then.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUSearchBar;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.antui.dialog.AUFloatMenu;
import com.alipay.mobile.antui.iconfont.model.IconInfo;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.ChatListView;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.ViewHolder;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.BasePresenter2;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.LifeFollowListPresenter;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.pubsvc.life.view.fragment.LifeServiceView;
import com.alipay.mobile.pubsvc.life.view.widget.ProfilePopupWindow;
import com.alipay.mobile.pubsvc.ui.util.CleanFollowHelper;
import com.alipay.mobile.pubsvc.ui.util.PublicHomeReceiverRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifeServiceActivity extends LifeBaseActivity implements
		ChatListView {

	private AUSearchBar searchBar;
	LifeServiceView serviceView;
	
	public LifeFollowListPresenter presenter4;
	public ProfilePopupWindow contentWidget;
	/**
	 * Passed to every loadFollowList and loadFollowFeeds call; it stays 0 when the intent has no
	 * extras, because the lookup in onCreate then fails and is caught.
	 */
	public int filterType = 0;
	BadgeView searchBadge;
	/**
	 * Only ever incremented, in handleUnreadMessages, and never reset in this class; it drives
	 * both the badge count and the menu's red point.
	 */
	int unreadCount = 0;

	void showMoreMenu(View anchor) {
		// Used as the type for the two items whose icons are drawables; the add item's icon is an
		// iconfont string and gets no type.
		int iconType = 3;
		ArrayList<MessagePopItem> items = new ArrayList<>();
		MessagePopItem followItem = new MessagePopItem();
		IconInfo followIcon = new IconInfo();
		followIcon.drawable = ContextCompat.getDrawable(this, DrawableIds.icon_cyfw);
		followIcon.type = iconType;
		followItem.icon = followIcon;
		followItem.title = getString(StringIds.follow_service);
		items.add(followItem);
		MessagePopItem addItem = new MessagePopItem();
		IconInfo addIcon = new IconInfo();
		addIcon.icon = getString(R.string.iconfont_add_user);
		addItem.icon = addIcon;
		addItem.title = getString(StringIds.add_life_service);
		items.add(addItem);
		MessagePopItem noFollowItem = new MessagePopItem();
		IconInfo noFollowIcon = new IconInfo();
		noFollowIcon.drawable = ContextCompat.getDrawable(this, DrawableIds.icon_no_follow_gray);
		noFollowIcon.type = iconType;
		noFollowItem.icon = noFollowIcon;
		noFollowItem.title = getString(StringIds.no_follow_messages);
		// Always created, so externParam is non-null even when no badge entry is added below.
		noFollowItem.externParam = new HashMap<>(1);
		// show a red point on the entry while there are unread messages
		if (unreadCount > 0) {
			noFollowItem.externParam.put("badgeType", "msg_redpoint");
		}
		items.add(noFollowItem);
		// Items appear in the order they were added: follow, add, then no-follow.
		AUFloatMenu menu = new AUFloatMenu(this);
		menu.setOnClickListener(new ServiceMenuItemClickListener(this, menu));
		menu.showDrop(anchor, items);
	}

	/**
	 * A message of an account no longer followed: one more unread on the search bar badge.
	 */
	void handleUnreadMessages() {
		unreadCount++;
		refreshSearchBadge();
	}

	void refreshSearchBadge() {
		// Example: after three handleUnreadMessages calls the point badge shows count 3.
		// searchBadge is only created in onCreate, so calling this earlier throws
		// NullPointerException.
		searchBadge.setStyleAndMsgCount(BadgeStyle.POINT, unreadCount);
	}

	@Override
	protected final BasePresenter2 createPresenter() {
		// Lazy: repeated calls return the same presenter, so this whole class talks to one
		// instance.
		if (presenter4 == null) {
			presenter4 = new LifeFollowListPresenter(this);
		}
		return presenter4;
	}
	@Override
	public final void showFollowAccount(FollowAccountShowModel model) {
		// A null model is ignored entirely: no UI update and no reload.
		if (model != null) {
			// runOnUiThread runs the handler at once when already on the UI thread and posts it
			// otherwise, so the reload below may start before the UI update.
			runOnUiThread(new FollowStatusHandler(this, model));
			if (presenter4 != null) {
				presenter4.loadFollowFeeds(filterType);
			}
		}
	}
	/**
	 * Each write copies the backing array, so other threads can add to it while it is being
	 * iterated; onDestroy hands it to saveRealTimeDataItems.
	 */
	CopyOnWriteArrayList pendingList = new CopyOnWriteArrayList(new ArrayList());
	@Override
	public final void showChatPage(ViewHolder item) {
		runOnUiThread(new LifeServiceItemRefresher(this, item));
	}

	@Override
	public final void showMessage(String message) {		
		// After posting the text it reloads both feeds and list; this list reload passes true,
		// whereas reloadFollowData passes false.
		runOnUiThread(new PendingTextUpdater(this, message));
		if (this.presenter4 != null) {
			this.presenter4.loadFollowFeeds(this.filterType);
			this.presenter4.loadFollowList(this.filterType, true);
		}
	}

	@Override
	public final void showMessageList(List messages) {
		runOnUiThread(new ServiceViewUpdateRunnable(this, messages));
	}

	@Override
	public final void showDynamicsWithExtras(List ids,
			Map badgeCounts, Map statusMap) {
		runOnUiThread(new ServiceDataRunnable(this, badgeCounts, ids, statusMap));
	}

	@Override
	public final void showListWithFlags(List list,
			boolean append, boolean refresh) {
		runOnUiThread(new FrequentlyListShower(this, list, append, refresh));
	}
	@Override
	public final void refreshView() {
	}

	@Override
	public final void appendMessages(List messages) {
	}

	/**
	 * Called on every resume; with no presenter it does nothing. It loads the list before the
	 * feeds.
	 */
	public final void reloadFollowData() {
		if (this.presenter4 != null) {
			this.presenter4.loadFollowList(this.filterType, false);
			this.presenter4.loadFollowFeeds(this.filterType);
		}
	}
	
	@Override
	public final void showNotice(String tipId) {
		// Only these three ids produce a toast; any other id, null included, does nothing.
		if ("toast_ok".equals(tipId)) {
			AUToast.makeToast(this, R.drawable.toast_ok,
					getString(StringIds.toast_ok), Toast.LENGTH_SHORT).show();
		} else if ("toast_false".equals(tipId)) {
			AUToast.makeToast(this, R.drawable.toast_false,
					getString(StringIds.toast_false), Toast.LENGTH_SHORT).show();
		} else if ("toast_warn".equals(tipId)) {
			AUToast.makeToast(this, R.drawable.toast_warn,
					getString(StringIds.toast_warn), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or other result, or a missing presenter, leaves the list unchanged.
		if (resultCode == Activity.RESULT_OK && presenter4 != null) {
			presenter4.loadFollowList(filterType, true);
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ChannelTracker.logNewBoxTap("false");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_life_service);
		LogCatUtil.info("PP_LifeServiceActivity", "Activity onCreate");
		// getExtras returns null when the intent carries none; getInt then throws
		// NullPointerException, the catch logs it, and filterType stays 0.
		extras = getIntent().getExtras();
		try {
			filterType = extras.getInt("filterType", 0);
		} catch (Exception e) {
			LogCatUtil.error("PP_LifeServiceActivity", e);
		}
		
		searchBar = (AUSearchBar) findViewById(ViewIds.life_service_search_bar);
		// Attached to the search button; refreshSearchBadge depends on this field, so it must not
		// run before this point.
		searchBadge = new BadgeView(this);
		searchBar.attachFlag2SearchBtn(searchBadge);
		RelativeLayout rootLayout =  (RelativeLayout)findViewById(ViewIds.life_service_activity_root);
		serviceView = new LifeServiceView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Places the service view below the search bar and lets it fill the rest of the root
		// layout.
		params.addRule(RelativeLayout.BELOW, ViewIds.life_service_search_bar);
		rootLayout.addView(serviceView, params);	
		// The edit field can take neither focus nor a long press, so a tap goes to
		// TitleSearchClickListener instead of starting text entry.
		searchBar.getSearchEditView().setFocusable(false);
		searchBar.getSearchEditView().setLongClickable(false);

		searchBar.getSearchEditView().setOnClickListener(new TitleSearchClickListener(this));
		searchBar.getSearchButton().setIconfontUnicode(getString(R.string.iconfont_more));
		// 20 dp converted to pixels for the current screen density.
		searchBar.getSearchButton().setIconfontSize(DensityUtil.dip2px(this, 20));
		searchBar.getSearchButton().setEnabled(true);
		searchBar.getSearchButton().setOnClickListener(new MoreMenuClickListener(this));
		
		//初始化数据
		presenter4.loadSpaceInfo();
		
		// Paired with the unregister in onDestroy, which passes the same pageCallback instance.
		PublicHomeReceiverRegistry.registerPublicHomeReceiver(pageCallback);
		presenter4.loadSpaceInfo();

		SpmTracker.onPageCreate(this, "a138.b1629");
	}

	@Override
	protected void onDestroy() {
		
		// Saves pendingList before the chat is disabled and unregistered and before
		// super.onDestroy runs.
		presenter4.saveRealTimeDataItems(pendingList);
		presenter4.setChatListEnabled(false);
		presenter4.unregisterChat();
		super.onDestroy();
		CleanFollowHelper.clearActivity();
		LogCatUtil.info("PP_LifeServiceActivity", "Activity onDestroy");
		PublicHomeReceiverRegistry.unregisterPublicHomeReceiver(pageCallback);
		if (this.serviceView != null) {
			LogCatUtil.info("PP_LifeServiceView", "Fragment onDestroy");
			serviceView.tmLifeEntryHolder.unregisterListener();
			ChannelTracker.flushPendingEvents();
		}
		SpmTracker.onPageDestroy(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogCatUtil.info("PP_LifeServiceActivity", "Activity onPause");
		Map map = new HashMap();
		map.put("IsNewBox", "true");
		try {
			// With no extras this throws, is caught and logged, and Memo is left out of the map;
			// IsNewBox is always sent.
			map.put("Memo", extras.getString("Memo"));
		} catch (Exception e) {
			LogCatUtil.error("publicPlatform", e);
		}
		SpmTracker.onPagePause(this, "a138.b1629", "Channels", map);
	}
	@Override
	protected void onResume() {
		super.onResume();
		LogCatUtil.info("PP_LifeServiceActivity", "Activity onResume");
		SpmTracker.onPageResume(this, "a138.b1629");
		
		// Reloads on every resume, the first one after onCreate included, before the chat list is
		// enabled.
		this.reloadFollowData();
		
		presenter4.setChatListEnabled(true);
		if (this.serviceView != null) {
			LogCatUtil.info("PP_LifeServiceView", "Fragment onResume");
			// Memo and badge are refreshed only while the entry holder reports itself registered.
			if (serviceView.tmLifeEntryHolder.registered) {
				serviceView.tmLifeEntryHolder.updateMemoAndBadge();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
	 * Initialized with the instance, before onCreate, so it is non-null when registered there.
	 */
	private FollowListReceiver2 pageCallback = new FollowListReceiver2(this, (byte) 0);
	/**
	 * Null until onCreate reads the intent, and still null afterwards if the intent had no extras;
	 * onPause copes by catching the failed lookup.
	 */
	private Bundle extras = null;
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Binds the activity to CleanFollowHelper the first time the window gains focus;
		// focusHandled is never reset here, so later focus changes skip the binding. onDestroy
		// calls clearActivity.
		if (!focusHandled && hasFocus) {
			CleanFollowHelper.bindActivity(this);
			focusHandled = true;
		}
		super.onWindowFocusChanged(hasFocus);
	}
	
	private boolean focusHandled = false;

}
