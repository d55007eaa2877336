/*
 * Base activity for contact and group selection pages that share one SelectSession, found through
 * the "session_id" extra. onCreate binds to the session, copies the previous page's selection when
 * that page is still live, reads the limit and tip settings, lets the subclass parse the extras,
 * then builds the views and headers and starts the select data loader on a pooled executor. The
 * selection lives in selectedAccounts, selectedGroups, originItems and friendInfoList. It is
 * copied between a page and its parent, or parked in the session's data caches under an activity
 * hashCode when the system destroys a page and later restores it. confirmSelection either
 * completes the session here or hands the result back to the caller, and finishSelectionChain
 * walks up the parent chain. The session's pendingCount counts live pages, so only the last page
 * destroyed for good cancels and unregisters the session.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.select.OriginSelectedItem;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;
import com.alipay.mobile.personalbase.util.SocialLoader;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.api.util.QuitCancelListener;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.SelectConstants;
import com.alipay.mobile.socialcontactsdk.contact.select.page.header.HeaderItem;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.SelectAllLayout;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.SelectHeaderLayout;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.SelectMaxTipBanner;
import com.alipay.mobile.socialcontactsdk.contact.select.session.SelectDataCache;
import com.alipay.mobile.socialcontactsdk.contact.select.session.SelectSession;
import com.alipay.mobile.socialcontactsdk.contact.select.template.BaseSelectTemplate;
import com.alipay.mobile.socialcontactsdk.contact.select.util.SearchDataLoader;
import com.alipay.mobile.socialcontactsdk.contact.select.util.SelectDataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 选择列表界面基类
 */
public abstract class BaseSelectActivity extends SocialBaseFragmentActivity implements
		AdapterView.OnItemClickListener, SelectConstants {

	/*--------------------- 可被子类引用的数据 ------------------------*/
	/**
	 * 当前会话
	 */
	protected SelectSession session;
	/**
	 * 模板
	 */
	protected BaseSelectTemplate template;
	/**
	 * 会话中传入的原始已选项
	 */
	protected final Map originItems = new LinkedHashMap();
	/**
	 * 待选栏中显示的已选项
	 */
	public final List friendInfoList = new ArrayList();
	/**
	 * 已选择的人
	 */
	public final Map selectedAccounts = new LinkedHashMap();
	/**
	 * 已选择的群
	 */
	protected final Map selectedGroups = new LinkedHashMap();
	/**
	 * 最大选择数目，0或者负数，表示没限制
	 */
	protected int maxSelection;
	/**
	 * 超限提示文本
	 */
	protected String overMaxTipText;
	/**
	 * 超限提示方式 1 = dialog，其他 = toast
	 */
	protected int overMaxTipType;
	/**
	 * 为 true 时直接在当前页面完成选择，不回到来源页面
	 */
	protected boolean callbackOnTop;
	/**
	 * 是否包含自己
	 */
	public boolean selectWithMe;
	/**
	 * 调用者标记
	 */
	public String callerSource;
	public final Bundle stateBundle = new Bundle();
	public boolean loaded;
	/**
	 * 主标题
	 */
	public APTitleBar titleBar;
	/**
	 * 待选项显示栏
	 */
	public FriendsChooseWidget chooseBar;
	/**
	 * 列表视图
	 */
	public APListView listView;
	/**
	 * 列表空视图
	 */
	public APTextView emptyTextView;
	/**
	 * 字母导航条
	 */
	public CustomBladeView letterGuideView;
	/**
	 * 可扩展头视图
	 */
	public SelectHeaderLayout headerLayout;
	/**
	 * 超限提示 banner
	 */
	public SelectMaxTipBanner maxTipBanner;
	/**
	 * 全选入口
	 */
	protected SelectAllLayout selectAllLayout;

	/*----------------- 页面子类关注的接口 --------------------*/

	/**
	 * 获取页面日志标签
	 */
	protected abstract String getLogTag();

	/**
	 * 解析页面参数
	 * @param extras
	 * @return true, 继续执行，否则，退出
	 */
	protected abstract boolean onExtrasParsed(Bundle extras);

	/**
	 * 选择数据由其他页面同步过来后回调
	 */
	public abstract void prepareSession();

	/**
	 * 初始化页面视图与数据
	 */
	protected abstract void initData();

	/**
	 * 获取该页面的头header
	 */
	protected abstract List getHeaderItems();

	public abstract boolean isReady();

	/**
	 * 该页面“多选、单选”模式发生了变化
	 * @param isChooseMode
	 */
	public abstract void onChooseModeChanged(boolean isChooseMode);

	/**
	 * Origin类型的选择项已经被解析成具体的账户和群数据
	 * @param originItems
	 * @param conversations
	 * @param selectedGroups
	 */
	protected void onItemsResolved(List originItems, HashMap conversations, HashMap selectedGroups) {
	}

	/**
	 * 搜索的cursor已经获取成功了
	 * @param cursor
	 */
	public void onCursorLoaded(Cursor cursor) {
	}

	/**
	 * 按用户 id 解析出账户，填入 accounts
	 * @param accountIds
	 * @param accounts
	 */
	protected void onAccountsResolved(List accountIds, HashMap accounts) {
	}

	/*-----------------内部数据(外部勿动，会影响功能)--------------------*/
	/**
	 * 外部启动者，page向哪返回
	 */
	private long callerId;
	/**
	 * 选择数据加载任务
	 */
	SelectDataLoader selectDataLoader;
	/**
	 * 搜索内容加载任务
	 */
	private SearchDataLoader searchDataLoader;
	/**
	 * 父页面
	 */
	public BaseSelectActivity parentActivity;
	/**
	 * Fetched once from TaskScheduleService with URGENT scheduling by getExecutor, then shared by
	 * both loaders and executeTask.
	 */
	private ThreadPoolExecutor executor;
	/**
	 * Created lazily on the main looper; onDestroy removes all its callbacks so runnables posted
	 * through postToMainThread do not run after the page is gone.
	 */
	private Handler mainHandler;
	private MultimediaImageService imageService;
	private SocialSdkContactService contactService;
	private DataSetNotificationService dataSetNotificationService;
	private PinyinSearchService pinyinSearchService;
	/**
	 * Y position of the last ACTION_DOWN, the origin from which dispatchTouchEvent measures drag
	 * distance.
	 */
	private float touchStartY = 0;
	/**
	 * True only after onCreate has added this page to session.pendingCount, so onDestroy
	 * decrements the count just for pages that incremented it; a page that exited early only reads
	 * the count.
	 */
	private boolean counted;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean init = true;
		Intent intent = getIntent();
		Bundle extras = intent == null ? null : intent.getExtras();
		if (extras == null) {
			init = false;
		} else {
			// A missing id falls back to 0; if getSession finds nothing, init stays false and the
			// page closes.
			long sessionId = extras.getLong("session_id", 0);
			SelectSession selectSession = SelectSession.getSession(sessionId);
			if (selectSession == null) {
				init = false;
			} else {
				this.session = selectSession;
				// callerId stays 0 when the session holds no page, so hasCallerId is false and
				// this page later completes the session itself instead of returning to a caller.
				BaseSelectActivity activity = this.session.activity;
				if (activity != null) {
					//上个页面还在
					callerId = activity.hashCode();
				}
				this.parentActivity = activity;
				// getActiveParent yields null when the parent's data sits in a cache or the parent
				// is not the caller recorded in callerId; in those cases nothing is copied.
				if (getActiveParent() != null) {
					copySelectionFrom(getActiveParent());
				}
				//begin init params
				this.template = this.session.template;
				// The default of -1 means no limit, because isOverMaxSelection only checks when
				// maxSelection is above 0.
				maxSelection = extras.getInt("max_selection", -1);
				boolean toTop = extras.getBoolean("callback_on_top", true);
				callbackOnTop = toTop;
				overMaxTipText = extras.getString("over_max_tip_text");
				if (TextUtils.isEmpty(overMaxTipText)) {
					overMaxTipText = getString(R.string.maxMultiHint);
				}
				// Defaults to 1, the dialog form of the over-limit tip.
				overMaxTipType = extras.getInt("over_max_tip_type", 1);
				callerSource = extras.getString("caller_source");
				selectWithMe = extras.getBoolean("select_with_me", false);

				// The subclass may still veto the page after the shared extras are read.
				init = onExtrasParsed(extras);
			}
		}
		if (!init) {
			SocialLogger.info("select", getLogTag() + " 参数异常退出");
			// A fresh session is created so that onDestroy, which reads session.pendingCount, has
			// a session to work on after this early exit.
			if (session == null) {
				session = SelectSession.createSession();
			}
			finishPage(false);
			return;
		}

		// Counted before any view work, so every page that passed validation is counted exactly
		// once.
		this.session.pendingCount.incrementAndGet();
		counted = true;
		// 1. 初始化view
		setContentView(R.layout.activity_select_page);
		titleBar = (APTitleBar) findViewById(R.id.select_title_bar);
		chooseBar = (FriendsChooseWidget) findViewById(R.id.select_choose_bar);
		listView = (APListView) findViewById(R.id.select_list);
		emptyTextView = (APTextView) findViewById(R.id.select_empty_text);
		letterGuideView = (CustomBladeView) findViewById(R.id.select_letter_guide);
		maxTipBanner = (SelectMaxTipBanner) findViewById(R.id.select_banner_layout);
		selectAllLayout = (SelectAllLayout)findViewById(R.id.select_all_layout);

		// 2. 初始化头
		buildHeaders();
		// buildHeaders above must run after listView is found, since it adds the header layout to
		// that list.
		listView.setOnItemClickListener(this);
		// 3. 初始化数据
		initData();
		// The loading dialog is shown before the loader starts.
		showLoadingDialog();
		// 4. 初始化数据Task
		loadSelectData();
	}

	/**
	 * Clearing completed stops the finish override from also closing the parent page on a back
	 * press.
	 */
	@Override
	public void onBackPressed() {
		if (session != null) {
			session.completed = false;
		}
		super.onBackPressed();
	}

	/**
	 * Hides the keyboard once a drag moves more than 50 px vertically from the last ACTION_DOWN;
	 * for example down at y=100 and move to y=160 gives 60 and hides it, while y=140 gives 40 and
	 * keeps it. The event is always passed on.
	 */
	@Override
	public boolean dispatchTouchEvent(final MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			touchStartY = event.getY();
		}

		if(event.getAction() == MotionEvent.ACTION_MOVE) {
			float moveY = event.getY();
			float distance = Math.abs(moveY - touchStartY);
			if(distance > 50) {
				KeyBoardUtil.hideKeyBoard(BaseSelectActivity.this, getWindow().getDecorView());
			}
		}

		return super.dispatchTouchEvent(event);
	}

	/**
	 * Marks this page as the session's current page, so a page opened next in the same session
	 * takes it as its parentActivity and callerId.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.session.activity = this;
	}

	/**
	 * Saves this instance's hashCode, the key onDestroy uses for its data cache, plus callerId, so
	 * the restored instance can find both.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putLong("select_cache", this.hashCode());
		outState.putLong("select_caller", callerId);

		super.onSaveInstanceState(outState);
	}

	/**
	 * A completed session closes the restored page at once without animation. Otherwise the cache
	 * saved under the old instance's hashCode is removed, so it is used at most once, and its four
	 * collections replace the current selection.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (this.session.completed) {
			this.finishPage(false);
			return;
		}
		long sessionId = savedInstanceState.getLong("select_cache", 0);
		this.callerId = savedInstanceState.getLong("select_caller", 0);
		SelectDataCache dataCache = this.session.dataCaches.remove(sessionId);
		if (dataCache != null) {
			selectedAccounts.clear();
			selectedGroups.clear();
			originItems.clear();
			friendInfoList.clear();
			selectedAccounts.putAll(dataCache.accounts);
			selectedGroups.putAll(dataCache.groups);
			originItems.putAll(dataCache.selectedMembers);
			friendInfoList.addAll(dataCache.selectedList);
		}
		// A cache marked valid, as finishSelectionChain marks the one it writes for a caller,
		// means a child page already finished, so the chain continues upward from here.
		if (dataCache != null && dataCache.valid) {
			//释放所有父页面
			finishSelectionChain();
		}
	}

	/**
	 * When the page is destroyed without finishing, its selection is cached under its hashCode,
	 * the key onSaveInstanceState stored. Loaders and pending main-thread work are then cancelled.
	 * The session is detached, cancelled and removed from the static sessions map only when no
	 * counted page remains and the page is not being reused.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		final boolean reuseSession = !isFinishing();
		if (reuseSession) {
			//缓存当前页面数据
			SocialLogger.info("select", getLogTag() + " 页面非正常销毁");
			this.session.createDataCache(this.hashCode(), this);
		}

		cancelLoader(selectDataLoader);
		cancelLoader(searchDataLoader);
		getMainHandler().removeCallbacksAndMessages(null);

		SelectSession session = this.session;
		int count = counted ? session.pendingCount.decrementAndGet() : session.pendingCount.get();
		if (count > 0 || reuseSession) {
			return;
		}
		session.activity = null;
		session.cancel();
		SelectSession.sessions.remove(session.sessionId);
	}

	/**
	 * When the session is completed, the live parent is finished too; the parent runs this same
	 * override, so the whole chain closes upward.
	 */
	@Override
	public void finish() {
		KeyBoardUtil.hideKeyBoard(this, getWindow().getDecorView());

		if (session.completed && getActiveParent() != null) {
			getActiveParent().finish();
		}
		super.finish();
	}

	/**
	 * Calls the superclass finish directly, skipping the override's keyboard hiding and parent
	 * closing; false also suppresses the transition animation.
	 */
	private void finishPage(boolean isFinish) {
		super.finish();
		if (!isFinish) {
			overridePendingTransition(0, 0);
		}
	}

	/**
	 * 会话中是否缓存了来源页面的数据
	 */
	private boolean hasPendingResult() {
		// True when the caller page was destroyed and its selection is waiting in the session's
		// caches under callerId.
		return hasCallerId()
				&& session.dataCaches.containsKey(callerId);
	}

	private void copySelectionFrom(BaseSelectActivity activity) {
		selectedAccounts.clear();
		selectedGroups.clear();
		originItems.clear();
		friendInfoList.clear();
		selectedAccounts.putAll(activity.selectedAccounts);
		selectedGroups.putAll(activity.selectedGroups);
		originItems.putAll(activity.originItems);
		friendInfoList.addAll(activity.friendInfoList);
	}

	private BaseSelectActivity getActiveParent() {
		// Returns the parent only when it is the same instance recorded as callerId and its data
		// is not cached; otherwise null.
		return hasPendingResult() || isParentStale() ? null : parentActivity;
	}

	/**
	 * The parent object differs from the caller recorded at creation, for example when a restored
	 * page got its callerId from the saved state.
	 */
	private boolean isParentStale() {
		return parentActivity != null && parentActivity.hashCode() != callerId;
	}

	Handler getMainHandler() {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
		return mainHandler;
	}

	public final void executeTask(Runnable runnable) {
		getExecutor().execute(runnable);
	}

	public final void postToMainThread(Runnable runnable) {
		getMainHandler().post(runnable);
	}

	/**
	 * headerLayout is always created, but it is added to the list only when getHeaderItems returns
	 * at least one item. Text comes from the string resource when item.text is above 0, else from
	 * textStr; an icon of 0 gives a plain text row, any other value a table row with a 36dp icon.
	 * Each view is tagged with its item type.
	 */
	private void buildHeaders() {
		headerLayout = new SelectHeaderLayout(this);
		List headerItems = getHeaderItems();
		if (headerItems == null || headerItems.isEmpty()) {
			return;
		}
		Iterator iterator = headerItems.iterator();

		HeaderItem item;
		while(iterator.hasNext()) {
			item = (HeaderItem)iterator.next();
			String text = null;
			if (item.text > 0) {
				text = getString(item.text);
			} else {
				text = item.textStr;
			}
			View view;
			if (item.icon == 0) {
				View textLayout = getLayoutInflater().inflate(R.layout.header_textview, null);
				((APTextView)textLayout.findViewById(R.id.select_header_text)).setText(text);
				view = textLayout;
			} else {
				View headView = getLayoutInflater().inflate(R.layout.header_tableview, null);
				APTableView tableView = (APTableView)headView.findViewById(R.id.table_view);
				int iconSize = DensityUtil.dip2px(this, 36.0F);
				tableView.setIconSize(iconSize, iconSize);
				tableView.setLeftText(text);
				tableView.getLeftImageView().setImageDrawable(this.getResources().getDrawable(item.icon));
				view = headView;
			}

			view.setOnClickListener(new HeaderItemClickListener(this, item));
			view.setTag(item.type);
			headerLayout.addView(view);
		}

		listView.addHeaderView(headerLayout);
	}

	/**
	 * Accepts null so loaders that were never created can be passed from onDestroy.
	 */
	private static void cancelLoader(SocialLoader loader) {
		if (loader != null) {
			loader.cancelLoad();
		}
	}

	/**
	 * 确认选择
	 */
	public final void confirmSelection() {
		// Completes the session here when callbackOnTop is set or there is no caller. Otherwise
		// the result goes back to the caller and this page closes with its normal animation, since
		// finishPage(true) keeps the transition.
		if (callbackOnTop || !hasCallerId()) {
			session.complete(this);
		} else {
			notifyCaller();
			finishPage(true);
		}
	}

	/**
	 * 逐级将选择结果同步给来源页面并关闭
	 */
	protected final void finishSelectionChain() {
		// Each pass: no session closes the page; no caller means the first page, which prepares
		// and completes the session; a cached or stale caller gets the selection written to a
		// valid cache under callerId; a missing parent stops; otherwise the selection is copied
		// into the parent, this page closes and the loop moves up. For pages A, B, C with A opened
		// without a caller, calling this on C copies into B, then B into A, and A completes.
		BaseSelectActivity activity = this;
		boolean isCache = true;
		while (true) {
			if (activity.session == null) {
				activity.finishPage(isCache);
				return;
			}
			if (!activity.hasCallerId()) {
				activity.prepareSession();
				activity.session.complete(activity);
				return;
			}
			if (activity.hasPendingResult() || activity.isParentStale()) {
				//缓存到来源页面的 key 下
				activity.session.completed = false;
				activity.session.createDataCache(activity.callerId, activity).valid = isCache;
				activity.finishPage(false);
				return;
			}
			if (activity.parentActivity == null) {
				return;
			}
			BaseSelectActivity superActivity = activity.parentActivity;
			superActivity.copySelectionFrom(activity);
			activity.finishPage(false);
			activity = superActivity;
		}
	}

	/**
	 * 解析会话中的原始已选项，获取账户和群信息
	 */
	public final void resolveSelectedItems() {
		// Does nothing when the session has no original items.
		if (session.selectedItems.isEmpty()) {
			return;
		}
		try {
			List leftItems = new ArrayList();
			List accountIds = new ArrayList();
			List groupIds = new ArrayList();
			// The first pass records every item in originItems and splits ids by type, 0 for
			// accounts and 1 for groups; items of any other type stay only in originItems.
			for (OriginSelectedItem selectedItem : (List<OriginSelectedItem>) session.selectedItems) {
				originItems.put(selectedItem.id, selectedItem);
				int type = selectedItem.type;
				if (type == 0) {
					accountIds.add(selectedItem.id);
				} else if (type == 1) {
					groupIds.add(selectedItem.id);
				}
			}

			HashMap conversations = new HashMap();
			HashMap groups = new HashMap();
			// Accounts are resolved by the subclass hook; groups come from GroupInfoDaoOp only
			// when its checkIsGood passes.
			if (!accountIds.isEmpty()) {
				this.onAccountsResolved(accountIds, conversations);
			}

			if (!groupIds.isEmpty()) {
				GroupInfoDaoOp groupInfoDaoOp = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
				if (groupInfoDaoOp.checkIsGood()) {
					groups.putAll(groupInfoDaoOp.queryExistingGroups(groupIds, true));
				}
			}

			Iterator selectResult = session.selectedItems.iterator();

			OriginSelectedItem item;
			ContactAccount conversation;
			// Unresolved items go to leftItems. Resolved cancelable items become selected and
			// shown in the choose bar. Resolved items that are not cancelable stay only in
			// originItems, where isItemFixed reports them as fixed.
			while(selectResult.hasNext()) {
				item = (OriginSelectedItem)selectResult.next();
				if (item.type == 0) {
					String userId = item.id;
					conversation = (ContactAccount)conversations.get(userId);
					if (conversation == null) {
						leftItems.add(item);
					} else if (item.cancelable) {
						selectedAccounts.put(userId, conversation);
						String headImg = conversation.headImageUrl;
						// The account entry is enabled only when friendStatus is 0 or below.
						boolean enable = conversation.friendStatus <= 0;
						FriendsChooseWidget.FriendInfo friendInfo = new FriendsChooseWidget.FriendInfo(userId, headImg, enable, conversation.getDisplayName());
						friendInfoList.add(friendInfo);
					}
				} else if (item.type == 1) {
					String groupId = item.id;
					GroupInfo groupInfo = (GroupInfo)groups.get(groupId);
					if (groupInfo == null) {
						leftItems.add(item);
					} else if (item.cancelable) {
						selectedGroups.put(groupId, groupInfo);
						FriendsChooseWidget.FriendInfo friendInfo = new FriendsChooseWidget.FriendInfo(groupId, groupInfo.groupImg, groupInfo.getDisplayName());
						friendInfoList.add(friendInfo);
					}
				}
			}
			SocialLogger.info("select", getLogTag() + "解析" + session.selectedItems.size() + "，剩余" + leftItems.size());
			// The hook receives the full original list before the session's list is replaced with
			// only the unresolved items.
			this.onItemsResolved(session.selectedItems, conversations, groups);

			session.setSelectedItems(leftItems);
		} catch (Exception e) {
			SocialLogger.error("select", getLogTag() + " 解析 OriginSelectedItem 数据失败", e);
		}

	}

	/**
	 * 将选择结果同步给来源页面
	 */
	protected final void notifyCaller() {
		// Does nothing when there is neither a cached caller nor a live parent, as with a page
		// opened without a caller.
		if (hasPendingResult()) { //来源页面的数据在缓存中，结果也写入缓存
			session.createDataCache(callerId, this);
		} else if (getActiveParent() != null) {
			getActiveParent().copySelectionFrom(this);
			getActiveParent().prepareSession();
		}
	}

	/**
	 * 加载选择数据
	 */
	public final void loadSelectData() {
		// The loader is created once on the shared executor; later calls run process again on the
		// same loader.
		if (selectDataLoader == null) {
			selectDataLoader = new SelectDataLoader(this);
			selectDataLoader.setExecuter(getExecutor());
		}
		selectDataLoader.process();
	}

	/**
	 * 查询搜索cursor
	 */
	public final void loadSearchData() {
		// Search uses its own loader with a minimum execute time of 100, also on the shared
		// executor.
		if (searchDataLoader == null) {
			searchDataLoader = new SearchDataLoader(this);
			searchDataLoader.setMinExecuteTime(100);
			searchDataLoader.setExecuter(getExecutor());
		}
		searchDataLoader.process();
	}

	/**
	 * Fixed items cannot be removed. The id is removed from both maps because the entry may be
	 * either an account or a group.
	 */
	public final void removeFriend(FriendsChooseWidget.FriendInfo friendInfo) {

		if (friendInfo == null) {
			return;
		}
		if (isItemFixed(friendInfo.getId())) {
			return;
		}
		friendInfoList.remove(friendInfo);
		selectedGroups.remove(friendInfo.getId());
		selectedAccounts.remove(friendInfo.getId());
	}

	/**
	 * A callerId of 0 means the page was opened with no previous page in the session.
	 */
	protected final boolean hasCallerId() {
		return callerId > 0;
	}

	/**
	 * Subclasses that search return their cursor here; the base returns null.
	 */
	public Cursor getSearchCursor() {
		return null;
	}

	public void showLoadingDialog() {
		showProgressDialog("", true, new QuitCancelListener(this));
	}

	public final MultimediaImageService getImageService() {
		if (imageService == null) {
			imageService = (MultimediaImageService) findServiceByInterface(MultimediaImageService.class.getName());
		}
		return imageService;
	}

	public final SocialSdkContactService getContactService() {
		if (contactService == null) {
			contactService = (SocialSdkContactService) findServiceByInterface(SocialSdkContactService.class.getName());
		}
		return contactService;
	}

	public final DataSetNotificationService getDataSetNotificationService() {
		if (dataSetNotificationService == null) {
			dataSetNotificationService = (DataSetNotificationService) findServiceByInterface(DataSetNotificationService.class.getName());
		}
		return dataSetNotificationService;
	}

	public final PinyinSearchService getPinyinSearchService() {
		if (pinyinSearchService == null) {
			pinyinSearchService = (PinyinSearchService) findServiceByInterface(PinyinSearchService.class.getName());
		}
		return pinyinSearchService;
	}

	public final ThreadPoolExecutor getExecutor() {
		if (executor == null) {
			TaskScheduleService service = (TaskScheduleService) findServiceByInterface(TaskScheduleService.class.getName());
			this.executor = service.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
		}
		return executor;
	}

	public final SelectSession getSession() {
		return session;
	}

	public final Map getSelectedItems() {
		return originItems;
	}

	/**
	 * Fixed means the id is in originItems with cancelable false; removeFriend ignores such ids.
	 */
	public final boolean isItemFixed(String userId) {
		OriginSelectedItem selectedMember = (OriginSelectedItem) originItems.get(userId);
		return selectedMember != null && !selectedMember.cancelable;
	}

	/**
	 * Only the two selection maps are cleared; friendInfoList and originItems are left as they
	 * are.
	 */
	public final void clearSelectedAccounts() {
		selectedAccounts.clear();
		selectedGroups.clear();
	}

	public final boolean containsAccount(String userId) {
		return selectedAccounts.containsKey(userId);
	}

	public final boolean containsGroup(String groupId) {
		return selectedGroups.containsKey(groupId);
	}

	public final Map getSelectedGroups() {
		return selectedGroups;
	}

	/**
	 * 已选数目是否达到上限，达到时给出提示
	 */
	protected boolean isOverMaxSelection() {
		// Accounts and groups count together. With maxSelection 5, three accounts and two groups
		// give 5 >= 5, so the tip is shown and true is returned; a maxSelection of 0 or below
		// never blocks. Tip type 1 shows a dialog and any other value a toast.
		int count = selectedAccounts.size() + selectedGroups.size();
		boolean isMax = maxSelection > 0 && count >= maxSelection;
		if (isMax) {
			if (overMaxTipType == 1) {
				alert(null, overMaxTipText, getString(R.string.confirm), null, null, null);
			} else {
				toast(overMaxTipText, Toast.LENGTH_SHORT);
			}
			SocialLogger.info("select", getLogTag() + " 选多了Block");
		}
		return isMax;
	}

}
