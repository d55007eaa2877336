/*
 * Runs one launcher tab: it builds the tab indicator and home view, takes data and advert updates
 * through its listener callbacks, and chooses between the normal home page, an intro overlay and a
 * festival view. Incoming models are kept in volatile fields, and view changes are posted as task
 * objects to a main-looper Handler so they run on the UI thread. setContext(Activity) must come
 * before getIndicator, and getIndicator before the lifecycle callbacks, because those callbacks
 * use mContext, mDataProcessor, tabView and tabFlag. getScenarioTabId records in isTabIntro which
 * page it chose, and pendingShowIntro later compares that choice with the current intro state.
 */
package com.alipay.android.widget.fortune;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IWidgetGroup;
import com.alipay.android.launcher.tabbar.TabbarConfigModel;
import com.alipay.android.launcher.tabbar.TabbarConfigService;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.android.render.engine.log.exposure.SpmTrackerManager;
import com.alipay.android.render.engine.manager.WidgetGroupCallBack;
import com.alipay.android.render.engine.model.AssetsCardModel;
import com.alipay.android.render.engine.model.TabMarkInfo;
import com.alipay.android.render.engine.service.UserInfoCacher;
import com.alipay.android.render.engine.utils.ImageLoadUtils;
import com.alipay.android.render.engine.utils.ResourceKeyUtils;
import com.alipay.android.render.engine.utils.ToolsUtils;
import com.alipay.android.widget.fh.datahelper.DataHelper;
import com.alipay.android.widget.fh.datahelper.MarkInfoHelper;
import com.alipay.android.widget.fh.listener.AdvertUpdateListener;
import com.alipay.android.widget.fh.listener.FortuneDataUpdateListener;
import com.alipay.android.widget.fh.model.VideoModel;
import com.alipay.android.widget.fh.service.AdvertDataProcessor;
import com.alipay.android.widget.fh.service.FortuneCacheService;
import com.alipay.android.widget.fh.service.FortuneDataProcessor;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.android.widget.fh.utils.FortuneLogRemote;
import com.alipay.android.widget.fortune.view.BaseIntroView;
import com.alipay.android.widget.fortune.view.FortuneFestivalView;
import com.alipay.android.widget.fortune.view.FortuneHomeView;
import com.alipay.android.widget.fortune.view.FortuneIntroView;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.utils.StateListUtils;
import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardListResult;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardModel;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertExceptionInfo;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Tab widget group that also receives advert and data callbacks, registered on the singletons in
 * getIndicator.
 */
public class FortuneWidgetGroup extends IBaseWidgetGroup implements
		IWidgetGroup, AdvertUpdateListener, FortuneDataUpdateListener {

	private static final String TAG = "FortuneWidgetGroup";

	/**
	 * Badge on the tab; its tag holds the TabMarkInfo that badgeSpmTracker and updateTabMark read.
	 */
	BadgeView tabFlag;
	/**
	 * Bound to the main looper, so each posted task updates views on the UI thread whatever thread
	 * the callback came from.
	 */
	Handler mHandler;
	/**
	 * Host activity, set through setContext(Activity); used for inflation and resources, and
	 * compared with the top activity in updateTabMark.
	 */
	Activity mContext;
	FortuneFestivalView fortuneFestivalView;
	FortuneIntroView fortuneIntroView;
	FortuneHomeView fortuneHomeView;
	/**
	 * Returned as-is from getAllWidgets.
	 */
	private final List widgets = new ArrayList();
	FortuneDataProcessor mDataProcessor;

	/**
	 * Written by onFortuneInfoUpdate and read when FortuneHomeView is first built; volatile so
	 * that a write from a callback thread is seen by the UI thread.
	 */
	volatile List baseCardModelList;
	volatile AssetsCardModel assetsCardModel;

	private AURelativeLayout tabView;
	private String mId;
	/**
	 * True from onResume or onReturn until onPause or destroy; while false, onFortuneInfoUpdate
	 * skips the UI refresh for some refresh sources.
	 */
	boolean isViewShowed = false;
	/**
	 * Whether the last getScenarioTabId call picked the intro page; pendingShowIntro treats it as
	 * the previous state.
	 */
	private boolean isTabIntro = false;
	private BosomPullRefreshListView.RefreshListener refreshListener;

	/**
	 * The handler is built on the main looper, so construction does not depend on the calling
	 * thread.
	 */
	public FortuneWidgetGroup() {
		mHandler = new Handler(Looper.getMainLooper());
		refreshListener = new PullRefreshListener(this);
	}

	/**
	 * Does nothing until getView has created the home view. The user id is stored as the view tag,
	 * so isIntroShowingButUserChanged can later spot an intro that belongs to another user.
	 */
	final void addIntroView(BaseIntroView pIntroView, String pUserId) {
		if (fortuneHomeView != null) {
			pIntroView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			pIntroView.setTag(pUserId);

			FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
					"Bind intro tag = " + pUserId);

			fortuneHomeView.addView(pIntroView);
		}
	}

	/**
	 * Logs the tab badge as exposed or clicked. templet_type is "sync" when the mark has no
	 * objectId and "imatch" otherwise. Behaviors other than SHOW and CLICK, or a tag with no
	 * tabShowMark, log nothing.
	 */
	final void badgeSpmTracker(String behavior) {
		TabMarkInfo markInfo = (TabMarkInfo) tabFlag.getTag();
		if (markInfo != null && markInfo.tabShowMark != null) {
			Map paramMap = new HashMap();
			if (TextUtils.isEmpty(markInfo.tabShowMark.objectId)) {
				paramMap.put("templet_type", "sync");
			} else {
				paramMap.put("templet_type", "imatch");
			}
			if (TextUtils.equals(behavior, AdvertisementService.Behavior.SHOW)) {
				SpmTracker.expose(tabFlag, "a315.b6070.c13296.d24457",
						"FORTUNEAPP", paramMap);
			} else if (TextUtils.equals(behavior,
					AdvertisementService.Behavior.CLICK)) {
				SpmTracker.click(tabFlag, "a315.b6070.c13296.d24457",
						"FORTUNEAPP", paramMap);
			}
		}
	}

	/**
	 * Runs only when the cache holds a user id and the home view exists; the task is posted to the
	 * view, so it runs on the UI thread through the view's queue.
	 */
	private void checkToast() {
		FortuneDebugLogger.debug6(TAG, "checkToast");
		String userId = FortuneCacheService.getInstance().getUserId();
		if (!TextUtils.isEmpty(userId) && fortuneHomeView != null) {
			fortuneHomeView.post(new ShowToastTask(this, userId));
		}
	}

	/**
	 * Builds the extra parameters for a page-pause report. With the festival view visible,
	 * templet_type is its show type. Otherwise it is the crowdId of the first cached card that has
	 * one: for cards with crowdIds "", "X" and "Y" it becomes "X", and with none it is left out.
	 */
	private Map getCurrentPageSpmExp() {
		Map map = new HashMap();
		if (isFestivalShowing()) {
			map.put("templet_type", fortuneFestivalView.getShowType());
		} else {
			List cards = FortuneDataProcessor.getInstance().getCacheCardModel();
			if (!ToolsUtils.isEmptyList(cards)) {
				Iterator iterator = cards.iterator();
				AlertCardModel card = null;
				while (iterator.hasNext()) {
					card = (AlertCardModel) iterator.next();
					if (!TextUtils.isEmpty(card.crowdId)) {
						map.put("templet_type", card.crowdId);
						break;
					}
				}
			}
		}

		// fortune_home_fr is added only when the bundle string is non-empty.
		String fortuneHomefr = DataHelper.getBundleString();
		if (!TextUtils.isEmpty(fortuneHomefr)) {
			map.put("fortune_home_fr", fortuneHomefr);
		}

		return map;
	}

	/**
	 * Starts from the home page spm id. The festival check runs after the intro check, so the
	 * festival id wins if both views are visible.
	 */
	private String getCurrentValidPageSpmId(String src) {
		String spmid = "a315.b3675";
		if (isIntroShowing()) {
			spmid = fortuneIntroView.getPageMonitorSpm();
		}

		if (isFestivalShowing()) {
			spmid = fortuneFestivalView.getPageMonitorSpm();
		}

		FortuneDebugLogger.debug6(TAG, "current page spmId = " + spmid
				+ ", src = " + src);

		return spmid;
	}

	/**
	 * Registers a sync callback for the "FIN-MARKET-SERVICE" business on the long-link service;
	 * the callback gets this group and the service.
	 */
	private void initSync() {
		LongLinkSyncService pushService = (LongLinkSyncService) MicroServiceUtil
				.getExtServiceByInterface(LongLinkSyncService.class);
		pushService.registerBizCallback("FIN-MARKET-SERVICE",
				new FinancialSyncCallback(this, pushService));
	}

	/**
	 * A view counts as showing only when it exists, has a parent and is VISIBLE; a detached or
	 * hidden view counts as not showing.
	 */
	final boolean isFestivalShowing() {
		return fortuneFestivalView != null
				&& fortuneFestivalView.getParent() != null
				&& fortuneFestivalView.getVisibility() == View.VISIBLE;
	}

	final boolean isIntroShowing() {
		return fortuneIntroView != null && fortuneIntroView.getParent() != null
				&& fortuneIntroView.getVisibility() == View.VISIBLE;
	}

	/**
	 * Returns isIntroShowing unchanged unless a visible intro is tagged with a different user. In
	 * that case it removes the intro, passing the negation of needShowIntro, and returns false.
	 * String.valueOf turns a null tag into "null", which does not match a real user id.
	 */
	private boolean isIntroShowingButUserChanged(String userId,
			boolean isIntroShowing, boolean needShowIntro) {
		boolean result = isIntroShowing;

		if (isIntroShowing
				&& !TextUtils.equals(userId,
						String.valueOf(fortuneIntroView.getTag()))) {
			FortuneDebugLogger.debug6(
					"FortuneIntroViewDisplayLink",
					"A user intro is showing,but B login,remove intro.");
			fortuneIntroView.removeSelf(!needShowIntro);
			result = false;
		}

		return result;
	}

	/**
	 * The intro is needed while the cache does not mark it as shown for the current user.
	 */
	private boolean needShowIntro() {
		String userId = UserInfoCacher.getInstance().getCurrentUserId();
		boolean isIntroClicked = FortuneCacheService.getInstance()
				.isIntroShowed(userId);

		FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
				"isIntroClicked = " + isIntroClicked);

		return !isIntroClicked;
	}

	/**
	 * Reconciles the intro overlay with the choice made by the last getScenarioTabId call, held in
	 * isTabIntro.
	 */
	private void pendingShowIntro(String src) {
		String userId = UserInfoCacher.getInstance().getCurrentUserId();

		FortuneDebugLogger
				.debug6("FortuneIntroViewDisplayLink",
						String.format(
								"++++++++++START pendingShowIntro : SRC = %s , uid = %s ++++++++",
								src, userId));

		boolean needShowIntro = needShowIntro();

		FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
				"needShowIntro = " + needShowIntro);

		boolean isIntroShowing = isIntroShowing();
		isIntroShowing = isIntroShowingButUserChanged(userId, isIntroShowing,
				needShowIntro);

		FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
				"Is intro showing  = " + isIntroShowing);

		// currentIntro is true if an intro for this user is still visible, or if this user still
		// needs one.
		boolean currentIntro = (isIntroShowing || needShowIntro) ? true : false;

		FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
				String.format("tabIntro:%s, currentIntro:%s", isTabIntro,
						currentIntro));
		// Previous choice was intro. If the intro is no longer wanted, it is removed or a finish
		// broadcast is sent; if it is still wanted, it is built again when missing. When the
		// previous choice was the normal page, both outcomes are only logged.
		if (isTabIntro) {
			// 上一次切换为引导页
			if (!currentIntro) {
				// 需要切换会正常首页
				FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
						"TRUE -> FALSE");
				// Checked again here because isIntroShowingButUserChanged may already have removed
				// the intro.
				if (isIntroShowing()) {
					FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
							"Intro showing, gone it.");
					fortuneIntroView.removeSelf(true);
				} else {
					FortuneDebugLogger
							.debug6("FortuneIntroViewDisplayLink",
									"No intro showing, broadcast tab id changed!!");
					// With no intro view to remove, the broadcast is what signals that the intro
					// is over.
					FortuneIntroView.broadcastIntroFinish();
				}
			} else {
				FortuneDebugLogger
						.debug6("FortuneIntroViewDisplayLink", "TRUE -> TRUE");
				// 保持为引导页
				if (!isIntroShowing()) {
					FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
							"No intro showing , Build Intro!!");
					// Reads the cache again; if the intro was shown for this user meanwhile, the
					// finish broadcast is sent instead of building a view.
					if (!FortuneCacheService.getInstance().isIntroShowed(
							userId)) {
						FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
								"init FortuneIntroView");
						// The new view replaces the field; addIntroView attaches it only if the
						// home view exists, and otherwise isIntroShowing stays false.
						fortuneIntroView = new FortuneIntroView(mContext, this);
						addIntroView(fortuneIntroView, userId);
					} else {
						FortuneDebugLogger
								.debug6("FortuneIntroViewDisplayLink",
										"No intro need show, broadcast tab id changed!!");
						FortuneIntroView.broadcastIntroFinish();
					}
				} else {
					FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
							"Intro is showing");
				}
			}
		} else {
			// 上一次切换为正常首页
			if (!currentIntro) {
				// 保持为正常首页
				FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
						"FALSE -> FALSE");
			} else {
				// 切换为引导页
				FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
						"FALSE -> TRUE, !!!! INVALID !!!");
			}
		}
	}

	/**
	 * Posts the refresh so it runs on the UI thread after callers such as onFortuneInfoUpdate
	 * return.
	 */
	private void refreshUI() {
		mHandler.post(new RefreshUiTask(this));
	}

	private void updateSpaceCode() {
		if (fortuneHomeView != null) {
			fortuneHomeView.updateSpaceCode();
		}
	}

	/**
	 * Posted, so the badge is updated on the UI thread even when the call comes from a data
	 * callback.
	 */
	final void updateTabBarFlag() {
		FortuneDebugLogger.debug6(TAG, "updateTabBarFlag");
		mHandler.post(new TabFlagUpdateTask(this));
	}

	/**
	 * Counts the badge as clicked only when all hold: the tab is selected, this group's activity
	 * is on top, and the badge is visible. It then logs the click, hides the badge and sends CLICK
	 * feedback with the mark stored in the badge tag.
	 */
	private void updateTabMark() {
		if (tabView != null && tabView.isSelected()
				&& mContext == AlipayApplication.getInstance()
						.getMicroApplicationContext().getTopActivity().get()
				&& tabFlag.getVisibility() == View.VISIBLE) {
			FortuneLogRemote.logMarkClick("TAB", "redpoint", false);
			badgeSpmTracker(AdvertisementService.Behavior.CLICK);
			tabFlag.setVisibility(View.GONE);
			AdvertDataProcessor.getInstance().onTabMarkFeedback(
					(TabMarkInfo) tabFlag.getTag(),
					AdvertisementService.Behavior.CLICK);
		}
	}

	/**
	 * Data is reset only when updateUserInfo reports a change; the spring fetch and theme
	 * registration run on every call.
	 */
	private void updateUserInfo() {
		if (UserInfoCacher.getInstance().updateUserInfo()) {
			mDataProcessor.resetData();
		}
		AdvertDataProcessor.getInstance().fetchBombScreenSpring();
		ResourceKeyUtils.registerFortuneTheme();
	}

	/**
	 * Clears isViewShowed so that updates arriving after destroy are treated as a hidden view.
	 */
	@Override
	public void destroy() {
		FortuneDebugLogger.debug6(TAG, "destroy");
		mDataProcessor.onDestroy();

		SpmTracker.onPageDestroy(this);
		isViewShowed = false;
	}

	@Override
	public List getAllWidgets() {
		return widgets;
	}

	/**
	 * Always null; the badge lives inside the view returned by getIndicator.
	 */
	@Override
	public View getBadgeView() {
		return null;
	}

	public List getBaseCardModelList() {
		return baseCardModelList;
	}

	public String getId() {
		return mId;
	}

	/**
	 * Inflates the tab view and captures the label and badge, then wires the data processor, the
	 * sync callback and the advert listener to this group. mContext must already be set, since
	 * inflation and setTabView use it.
	 */
	@Override
	public View getIndicator() {
		FortuneDebugLogger.debug6(TAG, "getIndicator start");
		tabView = (AURelativeLayout) LayoutInflater.from(mContext).inflate(
				R.layout.tab_bar_view, null);
		AUTextView textView = (AUTextView) tabView
				.findViewById(R.id.tab_description);
		tabFlag = (BadgeView) tabView.findViewById(R.id.tab_flag);
		setTabView(textView);

		mDataProcessor = FortuneDataProcessor.getInstance();
		mDataProcessor.setContext(mContext);
		mDataProcessor.setFortuneDataUpdateListener(this);

		initSync();

		AdvertDataProcessor.getInstance().setAdvertUpdateListener(this);

		return tabView;
	}

	/**
	 * Order matters: a visible intro returns the intro id at once; otherwise the cache decides.
	 * isTabIntro is set on every path so pendingShowIntro can compare against it.
	 */
	@Override
	public String getScenarioTabId() {
		FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
				"++++++++ START getScenarioTabId ++++++++++");

		boolean isIntroShowing = isIntroShowing();
		FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
				"isIntroShowing = " + isIntroShowing);

		if (isIntroShowing) {
			isTabIntro = true;
			FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
					"Return APP_ID = 20001227");
			return "20001227";
		}

		boolean needShowIntro = needShowIntro();
		if (!needShowIntro) {
			isTabIntro = false;
			FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
					"Return APP_ID = 20001688");
			return "20001688";
		}

		isTabIntro = true;
		FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
				"Return APP_ID = 20001227");
		FortuneDebugLogger
				.debug6("FortuneIntroViewDisplayLink",
						"---------------- END getScenarioTabId -------------------");
		return "20001227";
	}

	/**
	 * Builds the home view only once, from whatever models have arrived so far; later data reaches
	 * it through the posted tasks. Page creation is reported on every call.
	 */
	@Override
	public View getView() {
		FortuneDebugLogger.debug6(TAG, "getView");
		if (fortuneHomeView == null) {
			fortuneHomeView = new FortuneHomeView(mContext, assetsCardModel,
					baseCardModelList, refreshListener);

		}
		SpmTracker.onPageCreate(this, getCurrentValidPageSpmId(TAG
				+ ":getView"));

		return fortuneHomeView;
	}

	/**
	 * Mark info is merged into assetsCardModel before the head update is posted, so the task sees
	 * the merged marks.
	 */
	@Override
	public void onAdvertReturned() {
		FortuneDebugLogger.debug6(TAG, "onAdvertReturned");
		MarkInfoHelper.processMarkInfo(assetsCardModel);
		mHandler.post(new UpdateHeadTask(this));
	}

	@Override
	public void onAppPause() {
		// 大屏视频pause
		if (isFestivalShowing()) {
			FortuneDebugLogger.debug6("FortuneHomeBroadcastReceiver",
					"fortuneFestivalView pause");
			fortuneFestivalView.onPause();
		}
	}

	/**
	 * A null advert is ignored. An available video gives showType "DH". Otherwise, a placeholder
	 * image already cached at the festival size gives "PIC". An uncached image is only preloaded,
	 * and the posted model then carries no showType, only the jump URL, space code and object id.
	 */
	@Override
	public void onFestivalAdvertReturned(VideoModel pFestivalAdvert) {
		FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
				"onFestivalAdvertReturned");
		if (pFestivalAdvert != null) {
			VideoModel advertModel = new VideoModel();
			if (ImageLoadUtils.isVideoAvailable2(pFestivalAdvert.resourceId)) {
				advertModel.showType = "DH";
				advertModel.resourceId = pFestivalAdvert.resourceId;
			} else if (!TextUtils.isEmpty(pFestivalAdvert.placeHolderUrl)) {
				int festivalPicW = mContext.getResources()
						.getDimensionPixelOffset(R.dimen.festival_pic_w);
				int festivalPicH = mContext.getResources()
						.getDimensionPixelOffset(R.dimen.festival_pic_h);

				if (ImageLoadUtils.isImageCached(
						pFestivalAdvert.placeHolderUrl, festivalPicW,
						festivalPicH)) {
					FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
							"Image is Available");
					advertModel.showType = "PIC";
					advertModel.placeHolderUrl = pFestivalAdvert.placeHolderUrl;
				} else {
					FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink",
							"Image is not Available");
					ImageLoadUtils.preloadImage(
							pFestivalAdvert.placeHolderUrl, festivalPicW,
							festivalPicH);
				}
			}
			advertModel.jumpUrl = pFestivalAdvert.jumpUrl;
			advertModel.spaceCode = pFestivalAdvert.spaceCode;
			advertModel.objectId = pFestivalAdvert.objectId;
			mHandler.post(new FestivalVideoUpdateTask(this, advertModel));
		}
	}

	@Override
	public void onFortuneCacheUpdate(String update, AlertCardListResult info) {
		FortuneDebugLogger.debug6(TAG, "onFortuneCacheUpdate");

		if (info != null) {
			// A missing server timestamp is sent on as 0.
			long timeStamp = 0;
			if (info.serverTimestamp != null) {
				timeStamp = info.serverTimestamp;
			}

			if (fortuneHomeView != null) {
				mHandler.post(new UpdateRefreshTimeTask(this, timeStamp));
			} else {
				FortuneDebugLogger.error10(TAG,
						"updateRefreshTime, fortuneHomeView is null");
			}
		}

		// A clear update also scrolls the home view back to its start.
		if ("FH_CLEAR_TYPE".equals(update)) {
			FortuneDebugLogger.debug6(TAG,
					"onFortuneCacheUpdate :### Clear Data!");
			mHandler.post(new ScrollToStartTask(this));
		}
	}

	/**
	 * Stores the new models, then always updates the tab badge. The UI refresh is skipped only
	 * when the view is hidden and refreshFrom is 4, 3 or -2: for example, hidden with 4 skips it,
	 * while hidden with 2 or visible with 4 refreshes.
	 */
	@Override
	public void onFortuneInfoUpdate(AssetsCardModel assetsCard,
			List baseCardModels, int refreshFrom) {
		FortuneDebugLogger.debug6(TAG, "onFortuneInfoUpdate");
		assetsCardModel = assetsCard;
		baseCardModelList = baseCardModels;

		updateTabBarFlag();
		FortuneDebugLogger.debug6(TAG, "isViewShowed : " + isViewShowed
				+ ", action = " + refreshFrom);
		if (isViewShowed
				|| (refreshFrom != 4 && refreshFrom != 3 && refreshFrom != -2)) {
			refreshUI();
		}
	}

	@Override
	public void onFortuneRpcFail(AlertExceptionInfo exceptionInfo,
			boolean mockFailtureEnabled, String mockString) {
		FortuneDebugLogger.debug6(TAG, "onFortuneRpcFail");
		// The cached info is reprocessed with source 0 only when a mock failure flag or a mock
		// string is present; real failures change nothing here.
		if (mockFailtureEnabled || !TextUtils.isEmpty(mockString)) {
			mDataProcessor.processFortuneInfo(0);
		}
	}

	@Override
	public void onFortuneRpcFinish(int resultStatus, int refreshFrom) {
		FortuneDebugLogger.debug6(TAG, "onFortuneRpcFinish,finishType:"
				+ resultStatus + ", action:" + refreshFrom);

		// Pull-to-refresh is finished only for refreshFrom 1 with a status other than 6, and only
		// once the home view exists.
		if (resultStatus != 6 && refreshFrom == 1 && fortuneHomeView != null) {
			mHandler.post(new FinishRefreshTask(this));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onLaunchFinish() {
		FortuneDebugLogger.debug6(TAG, "onLaunchFinished");
		// Records display metrics, refreshes user info, then starts a fetch with source 4.
		super.onLaunchFinish();

		FortuneLogRemote.recordDisplayMetrics(mContext);
		updateUserInfo();
		mDataProcessor.fetchData(4);
	}

	@Override
	public void onPause() {
		FortuneDebugLogger.debug6(TAG, "onPause");
		// Cleared first, so data callbacks arriving during the pause go through the hidden-view
		// check.
		isViewShowed = false;

		reportOnPause(TAG + ":onPause");

		// The flush flag is true while the intro or festival view is showing.
		SpmTrackerManager.getInstance().flush(
				isIntroShowing() || isFestivalShowing());
		if (isFestivalShowing()) {
			fortuneFestivalView.onPause();
		}

		if (WidgetGroupCallBack.getListener() != null) {
			WidgetGroupCallBack.getListener().onPause();
		}
	}

	/**
	 * Does nothing before getIndicator has set mDataProcessor.
	 */
	@Override
	public void onRefresh() {
		FortuneDebugLogger.debug6(TAG, "onRefresh");
		if (mDataProcessor != null) {
			mDataProcessor.getAssetsCardModel();
		}
	}

	@Override
	public void onRefreshIndicator() {
		// Needs tabView, which exists only after getIndicator.
		setTabView((AUTextView) tabView.findViewById(R.id.tab_description));
	}

	@Override
	public void onResume() {
		FortuneDebugLogger.debug6(TAG, "onResume");
		isViewShowed = true;
		// User info is refreshed before the intro check, which reads the current user id.
		updateUserInfo();

		// 处理引导页
		pendingShowIntro("onResume");

		updateTabMark();
		updateSpaceCode();
		// Cached info is processed first. A network fetch and the toast check follow only when no
		// intro is visible after pendingShowIntro.
		mDataProcessor.processFortuneInfo(2);

		// 不展示引导的情况下才刷新信息流
		if (!isIntroShowing()) {
			FortuneDebugLogger.debug6(TAG, "onResume no Intro showing");
			mDataProcessor.fetchData(2);
			checkToast();
		}

		// Festival playback resumes whenever the festival view is showing, intro or not.
		if (isFestivalShowing()) {
			fortuneFestivalView.onPlay(true);
		}

		reportResume(TAG + ":onResume");

		if (WidgetGroupCallBack.getListener() != null) {
			WidgetGroupCallBack.getListener().onResume();
		}

	}

	@Override
	public void onReturn() {
		FortuneDebugLogger.debug6(TAG, "onReturn");
		// Follows the onResume steps, except that festival playback is resumed only when an intro
		// is visible.
		isViewShowed = true;
		updateUserInfo();

		// 处理引导页
		pendingShowIntro("onReturn");

		updateTabMark();
		updateSpaceCode();
		mDataProcessor.processFortuneInfo(2);

		// 不展示引导的情况下才刷新信息流
		if (!isIntroShowing()) {
			FortuneDebugLogger.debug6(TAG, "onReturn no Intro showing");
			mDataProcessor.fetchData(2);
			checkToast();
		} else {
			if (isFestivalShowing()) {
				fortuneFestivalView.onPlay(true);
			}
		}
		reportResume(TAG + ":onReturn");

		if (WidgetGroupCallBack.getListener() != null) {
			WidgetGroupCallBack.getListener().onReturn();
		}

	}

	@Override
	public void onSyncMarkUpdate() {
		// Reprocesses cached info with source -2.
		mDataProcessor.processFortuneInfo(-2);
	}

	/**
	 * Uses the spm id of whichever view is showing, along with the parameters from
	 * getCurrentPageSpmExp.
	 */
	public void reportOnPause(String src) {
		SpmTracker.onPagePause(this, getCurrentValidPageSpmId(src),
				"FORTUNEAPP", getCurrentPageSpmExp());
	}

	public void reportResume(String src) {
		SpmTracker.onPageResume(this, getCurrentValidPageSpmId(src));
	}

	/**
	 * Must be called before getIndicator, which uses this activity for inflation and resources.
	 */
	public void setContext(Activity context) {
		mContext = context;
	}

	@Override
	public void setContext(MicroApplicationContext context) {
	}

	@Override
	public void setId(String id) {
		mId = id;
	}

	/**
	 * Styles the tab label from tab-bar config entry 3. Without the service the label keeps its
	 * layout look. If the config is missing or failed, a fixed icon is set at the tab icon size.
	 */
	public void setTabView(AUTextView tabView) {
		TabbarConfigService configService = (TabbarConfigService) LauncherApplicationAgent
				.getInstance().getMicroApplicationContext()
				.findServiceByInterface(TabbarConfigService.class.getName());
		if (configService == null) {
			return;
		}
		TabbarConfigModel configModel = configService.getTabbarConfig(3);
		FortuneDebugLogger.debug6(TAG,
				"configModel is null:" + (configModel == null));
		if (configModel == null || !configModel.success) {
			Drawable d = mContext.getResources().getDrawable(
					R.drawable.tab_bar_asset);
			int size = mContext.getResources().getDimensionPixelSize(
					R.dimen.tab_bar_icon_size);
			d.setBounds(0, 0, size, size);
			tabView.setCompoundDrawables(null, d, null, null);
			return;
		}

		// set icon with state
		Drawable pressedDrawable = configModel.getSelectedImage();
		Drawable normalDrawable = configModel.getDefaultImage();

		FortuneDebugLogger.debug6(TAG, "pressedDrawable = " + pressedDrawable
				+ " ;normalDrawable = " + normalDrawable);
		// The state-list icon is set only when both images exist; otherwise the icon is left
		// unchanged.
		if (pressedDrawable != null && normalDrawable != null) {
			Drawable tabIcon = StateListUtils.getStateListDrawable(
					normalDrawable, pressedDrawable, normalDrawable);
			int size = mContext.getResources().getDimensionPixelSize(
					R.dimen.tab_bar_icon_size);
			tabIcon.setBounds(0, 0, size, size);
			tabView.setCompoundDrawables(null, tabIcon, null, null);
		}

		// set text color with state
		String selectedTextColor = configModel.getSelectTitleColor();
		String normalTextColor = configModel.getDefaultTitleColor();
		// Colors are applied only when both start with "#"; Color.parseColor still throws
		// IllegalArgumentException for a malformed value such as "#12".
		if (!TextUtils.isEmpty(selectedTextColor)
				&& selectedTextColor.startsWith("#")
				&& !TextUtils.isEmpty(normalTextColor)
				&& normalTextColor.startsWith("#")) {
			int pressedColor = Color.parseColor(selectedTextColor);
			int normalColor = Color.parseColor(normalTextColor);
			tabView.setTextColor(StateListUtils.getColorStateList(normalColor,
					pressedColor, normalColor));
		}
	}
}
