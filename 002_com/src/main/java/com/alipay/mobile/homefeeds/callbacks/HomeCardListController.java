/*
 * Drives the home feed card list, from the first local and network load through pull-to-refresh,
 * paging and teardown. Loads run off the main thread, either on a dedicated list thread fed by
 * dispatchOperation or on a shared executor fed by dispatchManualOperation. Their results are
 * posted back to a main-looper handler as tasks that call the process* methods, which merge cards
 * into the shared splitDataList, accountMap, allUserIds, hasMore and lastCardId and then update
 * the footer state. initListView must run first, because it creates the thread, services, views
 * and adapter. onSdkLoaded then registers observers and receivers, and releaseListView unregisters
 * them and stops the list thread.
 */
package com.alipay.mobile.homefeeds.callbacks;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.alipay.android.launcher.TaskDispatchService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.homefeeds.ColorRes;
import com.alipay.mobile.homefeeds.DimenRes;
import com.alipay.mobile.homefeeds.LayoutRes;
import com.alipay.mobile.homefeeds.StringRes;
import com.alipay.mobile.homefeeds.adapter.CardListAdapter;
import com.alipay.mobile.homefeeds.helper.AliveHandlerThread;
import com.alipay.mobile.homefeeds.helper.CardDataChangedListenerOp;
import com.alipay.mobile.homefeeds.helper.HomePubConfigHelper;
import com.alipay.mobile.homefeeds.helper.HomeBehaviorLogger;
import com.alipay.mobile.homefeeds.helper.HomeFeedController;
import com.alipay.mobile.homefeeds.helper.CardMenuData;
import com.alipay.mobile.homefeeds.helper.CardMenuRouter;
import com.alipay.mobile.homefeeds.helper.CardListHelper;
import com.alipay.mobile.homefeeds.helper.ContactCardHelper;
import com.alipay.mobile.homefeeds.helper.UserLeaveHintReceiver;
import com.alipay.mobile.homefeeds.helper.TabChangedReceiver;
import com.alipay.mobile.homefeeds.helper.ScreenOffReceiver;
import com.alipay.mobile.homefeeds.view.CardListViewFooter;
import com.alipay.mobile.homefeeds.view.HomeAdbannerview;
import com.alipay.mobile.homefeeds.view.HomeMoreCardsView;
import com.alipay.mobile.homefeeds.view.HomeMusicView;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.recyclabilitylist.converter.SplitDataList;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.base.model.HomeCardData;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.HomeCardDBService;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.DeleteAnimationHelper;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.NotifyContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/*
 * 首页卡片列表的加载、刷新与释放控制
 */
public final class HomeCardListController {
    private static final String TAG = "hf";
    /**
     * Static, so it is shared by every controller in the process; releaseLoaderOnce sets it so its
     * error report fires at most once per process.
     */
    private static boolean loaderReleased = false;
    /**
     * Registered on the account table URI in onSdkLoaded and unregistered in releaseListView.
     */
    private final DataContentObserver contactObserver;
    /**
     * Set by releaseListView and cleared by initListView; releaseLoaderOnce reports only while
     * this is true.
     */
    private boolean released = false;
    /**
     * Volatile because load paths on background threads clear it. It is separate from
     * listViewHelper.loadingMore, and the failure paths clear both flags.
     */
    public volatile boolean loadingMore = false;

    /**
     * Watches the home card table URI once onSdkLoaded registers it.
     */
    protected DataContentObserver homeCardObserver = new NotificationObserver(this);

    /**
     * Registered on the sync-praise URI in onSdkLoaded.
     */
    protected DataContentObserver praiseObserver = new SyncPraiseObserver(this);

    /**
     * Handed to HomeFeedController and from there to the ad banner view built in initListView.
     */
    protected APAdvertisementView.IonShowNotify adShowNotify = new AdShowNotifier(this);

    /**
     * 线程池
     */
    private ThreadPoolExecutor executor;

    /**
     * Stays null until onSdkLoaded, which is why releaseListView checks it before unregistering
     * observers.
     */
    private DataSetNotificationService notificationService;

    /**
     * Local broadcast receiver for "refresh_home_card", created in onSdkLoaded.
     */
    private BroadcastReceiver refreshReceiver;

    /**
     * Registered on the host activity, not the application context, so it is unregistered through
     * hostActivity too.
     */
    private BroadcastReceiver backgroundReceiver;

    /**
     * The same instance is passed to cached card views, the more-cards view and the adapter.
     */
    private final RelationProcessor relationProcessor;

    /**
     * Installed on the list view in initListView. releaseListView also checks it before quitting
     * the list thread.
     */
    private BosomPullRefreshListView.RefreshListener refreshListener;

    /**
     * Set only by markLeaveTime, which records pauseTimeMillis on the first call while this is
     * false.
     */
    public boolean paused = false;
    /**
     * Built in initListView around uiHandler. deleteCardWithAnimation does nothing while it is
     * null.
     */
    DeleteAnimationHelper deleteAnimationHelper;
    /**
     * Set by onHomePause once the card SDK and the view helper are ready.
     */
    public boolean homePaused = false;
    public BosomPullRefreshListView listView;
    /**
     * Taken from each successful response, from 205/206 results in handleLastValidCard and from
     * local data in loadInitData. It is cleared by resetLoadState and sent to the footer on every
     * sendOperation.
     */
    public boolean hasMore;

    /**
     * Built on the main looper in the constructor, so every task posted through it runs on the UI
     * thread.
     */
    public AppDispatchHandler uiHandler;
    AtomicBoolean loadInProgress = new AtomicBoolean(false);
    /**
     * Holds the raw card source and its split display data; most list decisions test
     * getSplitData().isEmpty(). Created in initListView.
     */
    public SplitDataList splitDataList;

    /**
     * Its handler runs the operations sent by dispatchOperation. It is replaced by startListThread
     * whenever that handler is null.
     */
    private AliveHandlerThread listThread;
    public CardListAdapter adapter;
    /**
     * 最后一页的card id
     */
    String lastCardId;
    /**
     * Fixed list of nine ids built with Arrays.asList, so it cannot grow or shrink; add or remove
     * would throw UnsupportedOperationException.
     */
    final List whitelistedCardIds;

    public CardWidgetService cardWidgetService;
    String pageTag = "";
    /**
     * Read from the session in initListView, loadHomeConfig and refreshUserAccount. applyUserId
     * pushes it to the list view only when it is non-empty.
     */
    String userId;
    /**
     * The only data source used here: local list, init and pull requests, and next pages.
     */
    HomeCardDBService cardDbService;
    // 离开首页的时间
    public long pauseTimeMillis;
    Activity hostActivity;
    private TaskDispatchService taskDispatchService;
    public HomeFeedController listViewHelper;
    private MultimediaImageService imageService;

    TaskDispatchService.StartAppCallback startAppCallback = new AppStartCallback(this);
    /**
     * Created in initListView; it supplies lbs_reloc_time for requests and parses
     * HOME_CARD_CONFIG.
     */
    public HomePubConfigHelper configHelper;
    CardMenuRouter menuRouter;
    /**
     * Owns the user-leave, tab-change and screen-off receivers registered in onSdkLoaded, and
     * flushes pending exposures before refreshes and on pause.
     */
    public HomeBehaviorLogger cardRefreshHelper;

    public HomeSdkCallback sdkLoadCallback;
    /**
     * Ids of users referenced by loaded cards; refreshUserAccount uses it to ignore account
     * changes for unrelated users.
     */
    final HashSet allUserIds;
    /**
     * Merged account data for card users. refreshUserAccount updates it under the object lock.
     */
    final Map accountMap;

    /**
     * Builds only the helpers that need nothing but this controller. Services, views and the list
     * thread wait for initListView.
     */
    public HomeCardListController() {
        this.relationProcessor = new RelationMapProvider(this);
        allUserIds = new HashSet();
        accountMap = new HashMap();
        contactObserver = new AllUserInfoObserver(this);
        refreshListener = new PullRefreshListener(this);
        menuRouter = new HomeMenuRouter(this);
        uiHandler = new AppDispatchHandler(this, Looper.getMainLooper());
        whitelistedCardIds = Arrays.asList("10000007",
                "20000056",
                "20000021",
                "20000926",
                "20000123",
                "60000002",
                "98000006",
                "20000869",
                "60000155");
    }

    /**
     * Animates a deletion only when the card's clientCardId is indexed in splitDataList. The work
     * runs as DeleteCardTask on the UI thread and is skipped if the animation helper or handler is
     * missing.
     */
    void deleteCardWithAnimation(BaseCard card) {
        if (!this.splitDataList.hasIndex(card.clientCardId)) {
            SocialLogger.error(TAG, "首页 nDelWithAnimation hasIndex false");
        } else if (this.deleteAnimationHelper != null && this.uiHandler != null) {
            this.uiHandler.post(new DeleteCardTask(this, card));
        }
    }

    /**
     * Delete-type menu items first call reportSingleCard, so removing the last remaining card
     * updates the footer. Every selection is wrapped in CardMenuData and sent as operation 8,
     * which dispatchManualOperation runs on the executor as a FeedUpdateTask.
     */
    void onCardMenuSelected(MenuModel model, BaseCard card) {
        if (CardMenuRouter.isDeleteType(model)) {
            reportSingleCard();
        }
        CardMenuData action = new CardMenuData();
        action.card = card;
        action.menuModel = model;
        dispatchManualOperation(8, action);
    }

    /**
     * Empty or null tips fall back to the default string. The "think again" button gets
     * MenuDismissListener and the "yes" button gets MenuDeleteListener, both bound to the same
     * card and menu model.
     */
    void showRejectDialog(MenuModel model, BaseCard card, String tips) {
        String message;
        if (TextUtils.isEmpty(tips)) {
            message = this.hostActivity.getResources().getString(StringRes.reject_tips_default);
        } else {
            message = tips;
        }
        this.listViewHelper.dialogHelper.alert(null, message,
                this.hostActivity.getResources().getString(StringRes.reject_tips_think_again),
                new MenuDismissListener(this, card, model),
                this.hostActivity.getResources().getString(StringRes.reject_tips_yes),
                new MenuDeleteListener(this, card, model), null, Boolean.TRUE, Boolean.TRUE);
    }

    /**
     * Hands a new source list to the UI thread as an UpdateSourceTask.
     */
    void postCardListUpdate(List list) {
        this.uiHandler.post(new UpdateSourceTask(this, list));
    }

    void postAccountRefresh(Object obj) {
        this.uiHandler.post(new OperationMoreCardsTask(this, obj));
    }

    /**
     * Acts only on result codes 205 and 206, copying hasMore from the response. If
     * lastValidClientId names a card in the list, removeAfterFromSource is called with that card
     * and lastCardId is recomputed from the remaining source. An empty id returns before the
     * cursor is touched, and an unknown id is logged but still recomputes the cursor.
     */
    private void handleLastValidCard(HomeCardData data) {
        if (data.resultCode == 205L || data.resultCode == 206L) {
            this.hasMore = data.hasMore;
            SocialLogger.info("hf", " 205 206 hasMore " + data.hasMore);
            if (TextUtils.isEmpty(data.lastValidClientId)) {
                return;
            }
            BaseCard b = (BaseCard) this.splitDataList.getItemByKey(data.lastValidClientId);
            if (b != null) {
                this.splitDataList.removeAfterFromSource(b);
            } else {
                SocialLogger.error(TAG, data.resultCode + " 未在Card列表中查找数据 id ＝ " + data.lastValidClientId);
            }
            updateLastCardId(this.splitDataList.getSourceData());
        }
    }

    /**
     * markReady is called before postAtFrontOfQueue, so the DataLoadTask goes ahead of messages
     * already queued on the main thread. This path is used for the first data the user sees.
     */
    private void refreshListInFront(HomeCardData data, int type) {
        SocialLogger.info(TAG, "首页列表 refreshListInUiThreadAtFrontOfQueue");
        AppDispatchHandler handler = this.uiHandler;
        DataLoadTask task = new DataLoadTask(this, data, type);
        handler.markReady();
        handler.postAtFrontOfQueue(task);
    }

    /**
     * RPC failures go to the executor as RpcErrorTask; any other exception is only logged.
     */
    void handleException(Exception e) {
        if (e instanceof RpcException) {
            this.executor.execute(new RpcErrorTask(this, e));
            return;
        }
        SocialLogger.error(TAG, e);
    }

    /**
     * Accepts two shapes. A Map is merged into accountMap and its uids are added, with no UI
     * refresh. A NotifyContainer narrows the notified users to known ones, queries their accounts,
     * merges them and schedules a more-cards refresh. Other objects and any exception are logged.
     * It holds the same lock as updateLastCardId.
     */
    void refreshUserAccount(Object obj) {
        synchronized (this) {
            SocialLogger.info(TAG, "refreshUserAccount mAccountMap size " + this.accountMap.size());
            try {
                if ((obj instanceof Map)) {
                    ContactCardHelper.mergeAccountMap(this.accountMap, (Map) obj);
                    ContactCardHelper.addAllUids(this.allUserIds, (Map) obj);
                    return;
                } else if ((obj instanceof NotifyContainer)) {
                    SocialSdkContactService sdkContactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
                    if (sdkContactService == null) {
                        return;
                    }
                    HashSet hashSet;
                    // A copy is built so that adding the current user below does not put that user
                    // into allUserIds itself.
                    if (this.allUserIds.isEmpty()) {
                        hashSet = new HashSet();
                    } else {
                        HashSet hashSet2 = new HashSet(this.allUserIds.size());
                        hashSet2.addAll(this.allUserIds);
                        hashSet = hashSet2;
                    }
                    SocialLogger.info(TAG, "mAllUserIds size " + this.allUserIds.size());
                    HashSet userIds = ((NotifyContainer) obj).getUserIds();
                    if (!TextUtils.isEmpty(this.userId)) {
                        hashSet.add(this.userId);
                    }
                    // Keeps only notified ids that appear on cards or belong to the current user.
                    // For example, notified {u1,u2,u3}, known {u2} and current user u3 leave
                    // {u2,u3}, so u1 is never queried.
                    userIds.retainAll(hashSet);
                    if (userIds.isEmpty()) {
                        SocialLogger.error(TAG, "refreshUserAccount 合并无交集");
                        return;
                    }
                    Map queryExistingAccounts = sdkContactService.queryExistingAccounts(userIds, true);
                    if (queryExistingAccounts == null || queryExistingAccounts.isEmpty()) {
                        return;
                    }
                    ContactCardHelper.mergeAccountMap(this.accountMap, queryExistingAccounts);
                    scheduleAccountRefresh();
                    // The current user id is read again after a successful merge.
                    this.userId = BaseHelperUtil.obtainUserId();
                } else {
                    SocialLogger.error(TAG, "refreshUserAccount obj " + obj);
                    return;
                }
            } catch (Exception e) {
                SocialLogger.error(TAG, e);
            }
        }
    }

    /**
     * Scans from the tail for the last card with state 0 that is not a top card, and stores its
     * getLastCardId(). For [A, B, Ctop] with A and B in state 0 the cursor comes from B. A null
     * list, an empty list or no qualifying card stores "".
     */
    void updateLastCardId(List<BaseCard> sourceData) {
        synchronized (this) {
            String cardId = "";
            if (!(sourceData == null || sourceData.isEmpty())) {
                for (int size = sourceData.size() - 1; size >= 0; size--) {
                    if (sourceData.get(size).state == 0 && !sourceData.get(size).isTopCard()) {
                        cardId = sourceData.get(size).getLastCardId();
                        break;
                    }
                }
            }
            this.lastCardId = cardId;
        }
    }

    /**
     * Applies cached data. It merges accounts and uids, sets the cursor, numbers cards from 0 and
     * replaces the split source. It sends footer operation 8 when something is displayable, closes
     * the local-data link record, gives the data to the view helper flagged as local, and then
     * starts the page-finish pipeline and inflates the layout. The return value tells the caller
     * whether accounts were merged.
     */
    boolean processLoadInitLocal(HomeCardData data) {
        boolean accountChanged;
        // && binds tighter than ||, so a non-empty mobileAccountMap alone also counts as an
        // account change.
        if (data.accountMap != null && !data.accountMap.isEmpty() || !data.mobileAccountMap.isEmpty()) {
            ContactCardHelper.mergeAccountMap(this.accountMap, data.accountMap);
            accountChanged = true;
        } else {
            accountChanged = false;
        }
        SocialLogger.error(TAG, "processorLoadInitLocal allAccountSet Count "
                + (data == null ? "0" : data.allAccountSet.size()));
        ContactCardHelper.addAllUids(this.allUserIds, data.allAccountSet, false);
        updateLastCardId(data.baseCardList);
        CardListHelper.updateCardIndexes(data.baseCardList, 0);
        this.splitDataList.splitDataSource(data.baseCardList);
        if (!this.splitDataList.getSplitData().isEmpty()) {
            sendOperation(8);
        }
        MainLinkRecorder recorder = MainLinkRecorder.getInstance();
        recorder.endLinkRecordPhase("LINK_SOCIALCARD_TIMELINE_LOCALDATA", "PHASE_SOCIALCARD_TIMELINE_LOCALDATA");
        recorder.commitLinkRecord("LINK_SOCIALCARD_TIMELINE_LOCALDATA");
        this.listViewHelper.updateCard(data, true);
        ActivityHelper.startHomePageLoadFinishPipeLine();
        this.listViewHelper.inflateLayout();
        return accountChanged;
    }

    /**
     * Always returns false when the list already has data. Without data it returns true only for
     * RPC code 1002 or result code 204, after posting list state 4. For example, no history with
     * result 204 posts 4 and returns true, which tells callers to stop their own handling.
     */
    private boolean handleRpcFailure(HomeCardData data, boolean hasHistory) {
        if (hasHistory) {
            return false;
        }
        if ((data.e instanceof RpcException) && ((RpcException) data.e).getCode() == 1002) {
            postListState(4);
            return true;
        } else if (data.resultCode != 204) {
            return false;
        } else {
            postListState(4);
            return true;
        }
    }

    /**
     * Unlike refreshListInFront, this waits its turn through postWhenReady instead of jumping the
     * queue.
     */
    private void refreshListInUiThread(HomeCardData data, int type) {
        SocialLogger.info(TAG, "首页列表 refreshListInUiThread");
        this.uiHandler.postWhenReady(new DataLoadTask(this, data, type));
    }

    /**
     * When flag is true, all cached card views are cleared first. Init and pull pass true, but
     * load-more passes false so views cached for earlier pages survive. Only cards for which
     * canCardBeCached returns a wrapper are pre-built, and no create call is made when none
     * qualify.
     */
    private void createCacheCardViews(HomeCardData data, boolean flag) {
        if (flag) {
            this.cardWidgetService.clearCacheCardView(this.hostActivity, null);
        }
        List<BaseCardModelWrapper> arrayList = new ArrayList();
        for (BaseCard c : data.baseCardList) {
            BaseCardModelWrapper wrapper = this.cardWidgetService.canCardBeCached("home", c);
            if (wrapper != null) {
                arrayList.add(wrapper);
            }
        }
        if (!arrayList.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "home");
            this.cardWidgetService.createCacheCardView(this.hostActivity, arrayList, this.menuRouter, this.relationProcessor, bundle);
        }
    }

    /**
     * On success the network list replaces the split source. On failure the memo is toasted unless
     * the code is 205. If handleRpcFailure takes over, the method returns false early, before the
     * footer update and link-record commit. Otherwise 205/206 trimming is applied. The footer then
     * gets 3 when cards are displayable and 4 when not.
     */
    boolean processInitNet(HomeCardData data) {
        boolean accountChanged = false;
        if (data.isRpcSucess()) {
            SocialLogger.info(TAG, "首页列表 InitNet rpc accountMap "
                    + (data.accountMap == null ? "-1" : data.accountMap.size()));
            if (data.accountMap != null && !data.accountMap.isEmpty() || !data.mobileAccountMap.isEmpty()) {
                ContactCardHelper.mergeAccountMap(this.accountMap, data.accountMap);
                accountChanged = true;
            }
            ContactCardHelper.addAllUids(this.allUserIds, data.allAccountSet, false);
            updateLastCardId(data.baseCardList);
            CardListHelper.updateCardIndexes(data.baseCardList, 0);
            this.splitDataList.splitDataSource(data.baseCardList);
        } else {
            SocialLogger.info(TAG, "首页列表 InitNet rpc fail resultCode " + data.resultCode);
            if (data.resultCode != 205L && !TextUtils.isEmpty(data.memo)) {
                this.listViewHelper.showToast(data.memo);
            }
            if (handleRpcFailure(data, !this.splitDataList.getSplitData().isEmpty())) {
                return false;
            }
            handleLastValidCard(data);
        }
        // 有数据时展示列表，否则展示空状态
        if (!this.splitDataList.getSplitData().isEmpty()) {
            sendOperation(3);
        } else {
            sendOperation(4);
        }
        MainLinkRecorder recorder = MainLinkRecorder.getInstance();
        recorder.endLinkRecordPhase("LINK_SOCIALCARD_TIMELINE_SERVERDATA", "PHASE_SOCIALCARD_TIMELINE_SERVERDATA_LOCAL");
        recorder.endLinkRecordPhase("LINK_SOCIALCARD_TIMELINE_SERVERDATA", "PHASE_SOCIALCARD_TIMELINE_SERVERDATA");
        recorder.commitLinkRecord("LINK_SOCIALCARD_TIMELINE_SERVERDATA");
        return accountChanged;
    }

    /**
     * Runs PostStateRunnable with the given state on the UI thread.
     */
    final void postListState(int state) {
        uiHandler.postWhenReady(new PostStateRunnable(this, state));
    }

    /**
     * Works like processInitNet but for pull-to-refresh. Pending exposures are flushed before the
     * list is replaced, and uids are added with the true flag where other paths pass false. Both
     * branches set the footer from whether split data is empty. The more-cards view is refreshed
     * at the end, and a failure always returns false.
     */
    boolean processRefresh(HomeCardData data) {
        boolean accountChanged;
        if (data.isRpcSucess()) {
            this.cardRefreshHelper.flushPendingExposures();
            SocialLogger.info(TAG, "首页列表 refresh rpc hasNew " + data.hasNew
                    + " new size = " + (data.baseCardList != null ? data.baseCardList.size() : 0)
                    + " mapSize = " + (data.accountMap == null ? "-1" : data.accountMap.size()));
            if (data.accountMap != null && !data.accountMap.isEmpty() || !data.mobileAccountMap.isEmpty()) {
                ContactCardHelper.mergeAccountMap(this.accountMap, data.accountMap);
                accountChanged = true;
            } else {
                accountChanged = false;
            }
            ContactCardHelper.addAllUids(this.allUserIds, data.allAccountSet, true);
            updateLastCardId(data.baseCardList);
            CardListHelper.updateCardIndexes(data.baseCardList, 0);
            this.splitDataList.splitDataSource(data.baseCardList);
            if (!this.splitDataList.getSplitData().isEmpty()) {
                sendOperation(3);
            } else {
                sendOperation(4);
            }
        } else {
            SocialLogger.info(TAG, "首页列表 refresh rpc fail resultCode " + data.resultCode);
            if (data.resultCode != 205L && !TextUtils.isEmpty(data.memo)) {
                this.listViewHelper.showToast(data.memo);
            }
            if (handleRpcFailure(data, !this.splitDataList.getSplitData().isEmpty())) {
                return false;
            }
            handleLastValidCard(data);
            if (!this.splitDataList.getSplitData().isEmpty()) {
                sendOperation(3);
            } else {
                sendOperation(4);
            }
            accountChanged = false;
        }
        MainLinkRecorder recorder = MainLinkRecorder.getInstance();
        recorder.endLinkRecordPhase("LINK_SOCIALCARD_TIMELINE_REFRESH", "PHASE_SOCIALCARD_TIMELINE_REFRESH");
        recorder.endLinkRecordPhase("LINK_SOCIALCARD_TIMELINE_REFRESH", "PHASE_SOCIALCARD_TIMELINE_REFRESH_WITHOUTRPC");
        recorder.commitLinkRecord("LINK_SOCIALCARD_TIMELINE_REFRESH");
        this.listViewHelper.moreCardsView.refreshMoreCards();
        return accountChanged;
    }

    /**
     * Appends a page. It starts true and turns false only when the page has no account maps. The
     * true/false result escapes only through the early return after footer operation 2; every
     * other path returns result, which stays false unless the appended list is still empty.
     * Failures toast any memo, including 205, and fall back to footer 10 or 9 unless
     * handleRpcFailure handles them.
     */
    boolean processLoadMore(HomeCardData data) {
        boolean accountChanged = true;
        boolean result = false;
        if (data.isRpcSucess()) {
            if (data.baseCardList != null && !data.baseCardList.isEmpty()) {
                long startTime = System.currentTimeMillis();
                // 去掉列表中已有的卡片
                data.baseCardList.removeAll(this.splitDataList.getSourceData());
                SocialLogger.info(TAG, "首页列表 processorLoadMore 去重后 " + data.baseCardList.size()
                        + " time " + (System.currentTimeMillis() - startTime));
                if (!data.baseCardList.isEmpty()) {
                    if (data.accountMap != null && !data.accountMap.isEmpty() || !data.mobileAccountMap.isEmpty()) {
                        ContactCardHelper.mergeAccountMap(this.accountMap, data.accountMap);
                    } else {
                        accountChanged = false;
                    }
                    ContactCardHelper.addAllUids(this.allUserIds, data.allAccountSet, false);
                    // Numbering continues from the current source size. With 20 cards present, the
                    // new cards are indexed from 20 upward.
                    CardListHelper.updateCardIndexes(data.baseCardList, this.splitDataList.getSourceData().size());
                    // Only the new page is scanned, which is correct because it is appended at the
                    // tail where the next cursor must come from.
                    updateLastCardId(data.baseCardList);
                    this.splitDataList.addListTail(data.baseCardList);
                    if (!this.splitDataList.getSplitData().isEmpty()) {
                        sendOperation(2);
                        return accountChanged;
                    }
                    // Reached only when the split data is still empty after appending, which leads
                    // to footer 11 just below.
                    result = accountChanged;
                }
            }
            // Footer 11 when nothing is displayable and 10 when the page added nothing new but
            // older cards remain.
            if (this.splitDataList.getSplitData().isEmpty()) {
                sendOperation(11);
            } else {
                sendOperation(10);
            }
        } else {
            SocialLogger.info(TAG, "首页列表 loadMore rpc fail resultCode " + data.resultCode);
            if (!TextUtils.isEmpty(data.memo)) {
                this.listViewHelper.showToast(data.memo);
            }
            if (!handleRpcFailure(data, !this.splitDataList.getSplitData().isEmpty())) {
                if (!this.splitDataList.getSplitData().isEmpty()) {
                    sendOperation(10);
                } else {
                    sendOperation(9);
                }
            }
        }
        return result;
    }

    /**
     * Runs two phases on the calling thread. It reads the local list and shows it, or posts the
     * empty task, and then requests the "init" network list. Local data counts when it has cards
     * or a message card, and it is posted at the front of the UI queue with type 0.
     */
    void loadInitData() {
        SocialLogger.info(TAG, "首页列表 读取本地");
        MainLinkRecorder localRecorder = MainLinkRecorder.getInstance();
        localRecorder.initLinkRecord("LINK_SOCIALCARD_TIMELINE_LOCALDATA");
        localRecorder.startLinkRecordPhase("LINK_SOCIALCARD_TIMELINE_LOCALDATA", "PHASE_SOCIALCARD_TIMELINE_LOCALDATA");
        HomeCardData localData = this.cardDbService.getHomeCardList();
        this.hasMore = localData.hasMore;
        boolean hasLocalData = localData.baseCardList != null && !localData.baseCardList.isEmpty() || localData.mMsgCard != null;
        if (hasLocalData) {
            // Cached views are built before the local task is posted, so the adapter can find them
            // when the list first renders.
            createCacheCardViews(localData, true);
            refreshListInFront(localData, 0);
        } else {
            localRecorder.endLinkRecordPhase("LINK_SOCIALCARD_TIMELINE_LOCALDATA", "PHASE_SOCIALCARD_TIMELINE_LOCALDATA");
            localRecorder.commitLinkRecord("LINK_SOCIALCARD_TIMELINE_LOCALDATA");
            ActivityHelper.startHomePageLoadFinishPipeLine();
            this.uiHandler.postWhenReady(new EmptyLocalDataTask(this));
        }
        SocialLogger.info(TAG, "首页列表 loadInitDataLocal = "
                + (localData.baseCardList == null ? "list null" : localData.baseCardList.size()));
        SocialLogger.error(TAG, "首页列表 loadInitDatatNet");
        MainLinkRecorder serverRecorder = MainLinkRecorder.getInstance();
        serverRecorder.initLinkRecord("LINK_SOCIALCARD_TIMELINE_SERVERDATA");
        serverRecorder.startLinkRecordPhase("LINK_SOCIALCARD_TIMELINE_SERVERDATA", "PHASE_SOCIALCARD_TIMELINE_SERVERDATA");
        HomeCardData data = this.cardDbService.saveAndGetHomeCardList("init", buildRequestBundle(), this.hostActivity);
        if (data.e instanceof RpcException) {
            serverRecorder.endLinkRecordPhase("LINK_SOCIALCARD_TIMELINE_SERVERDATA", "PHASE_SOCIALCARD_TIMELINE_SERVERDATA_LOCAL");
            serverRecorder.endLinkRecordPhase("LINK_SOCIALCARD_TIMELINE_SERVERDATA", "PHASE_SOCIALCARD_TIMELINE_SERVERDATA");
            serverRecorder.commitLinkRecord("LINK_SOCIALCARD_TIMELINE_SERVERDATA");
            this.listViewHelper.loadingMore = false;
            // Local data counts as history here, so handleRpcFailure stays out of the way and
            // state 7 keeps the cached list, whereas no local data gives state 5.
            if (!handleRpcFailure(data, hasLocalData)) {
                postListState(hasLocalData ? 7 : 5);
                handleException(data.e);
            }
        } else {
            if (data.isRpcSucess()) {
                this.hasMore = data.hasMore;
                // Only a successful response updates hasMore and rebuilds cached views; a failed
                // response is still posted so its memo and codes are handled on the UI thread.
                createCacheCardViews(data, true);
            }
            // With local data already posted at the front, the network result is posted normally
            // rather than jumping ahead of it; without local data it takes the front itself.
            if (hasLocalData) {
                refreshListInUiThread(data, 1);
            } else {
                refreshListInFront(data, 1);
            }
            String moreCardSize;
            if (data.mMsgCard != null && data.mMsgCard.getSubCardList() != null) {
                moreCardSize = String.valueOf(data.mMsgCard.getSubCardList().size());
            } else {
                moreCardSize = "0";
            }
            SocialLogger.info(TAG, "首页列表 loadInitDatatNet = "
                    + (data.baseCardList == null ? "list null" : data.baseCardList.size())
                    + " Morecard size " + moreCardSize);
        }
    }

    /**
     * Pull-to-refresh request tagged "pull", reusing buildRequestBundle. The current split data
     * stands in as history when an RPC exception occurs. Results are posted with type 2, which
     * goes through processRefresh.
     */
    void loadRefreshData() {
        MainLinkRecorder recorder = MainLinkRecorder.getInstance();
        recorder.initLinkRecord("LINK_SOCIALCARD_TIMELINE_REFRESH");
        recorder.startLinkRecordPhase("LINK_SOCIALCARD_TIMELINE_REFRESH", "PHASE_SOCIALCARD_TIMELINE_REFRESH");
        HomeCardData data = this.cardDbService.saveAndGetHomeCardList("pull", buildRequestBundle(), this.hostActivity);
        if (data.e instanceof RpcException) {
            recorder.endLinkRecordPhase("LINK_SOCIALCARD_TIMELINE_REFRESH", "PHASE_SOCIALCARD_TIMELINE_REFRESH");
            recorder.endLinkRecordPhase("LINK_SOCIALCARD_TIMELINE_REFRESH", "PHASE_SOCIALCARD_TIMELINE_REFRESH_WITHOUTRPC");
            recorder.commitLinkRecord("LINK_SOCIALCARD_TIMELINE_REFRESH");
            this.listViewHelper.loadingMore = false;
            boolean hasData = !this.splitDataList.getSplitData().isEmpty();
            if (!handleRpcFailure(data, hasData)) {
                // Emptiness is checked again when choosing between state 7 and 5 for an RPC
                // failure that handleRpcFailure did not take.
                postListState(!this.splitDataList.getSplitData().isEmpty() ? 7 : 5);
                handleException(data.e);
            }
        } else {
            if (data.isRpcSucess()) {
                this.hasMore = data.hasMore;
                createCacheCardViews(data, true);
            }
            refreshListInUiThread(data, 2);
            String moreCardSize;
            if (data.mMsgCard != null && data.mMsgCard.getSubCardList() != null) {
                moreCardSize = String.valueOf(data.mMsgCard.getSubCardList().size());
            } else {
                moreCardSize = "0";
            }
            SocialLogger.info(TAG, "首页列表 loadRefreshData end loadRefreshData ＝"
                    + (data.baseCardList == null ? "list null" : data.baseCardList.size())
                    + " Morecard size " + moreCardSize);
        }
    }

    /**
     * 以 home 为来源启动应用 20000235
     */
    public static void startSocialApp() {
        // The first startApp argument is null; the target id and a "source" of "home" are the only
        // inputs.
        MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();
        Bundle bundle = new Bundle();
        bundle.putString("source", "home");
        microContext.startApp(null, "20000235", bundle);
    }

    /**
     * Requests the page after lastCardId, with no request bundle. An RPC exception clears both
     * loading flags and posts 10 or 9 unless handleRpcFailure takes it. Other results go to
     * processLoadMore as type 5, and cached views are added without clearing older ones.
     */
    void loadMoreData() {
        MainLinkRecorder recorder = MainLinkRecorder.getInstance();
        recorder.initLinkRecord("LINK_SOCIALCARD_TIMELINE_LOADMORE");
        recorder.startLinkRecordPhase("LINK_SOCIALCARD_TIMELINE_LOADMORE", "PHASE_SOCIALCARD_TIMELINE_LOADMORE");
        SocialLogger.info(TAG, "首页列表 loadMoreData lastfeedId＝ " + this.lastCardId);
        HomeCardData nextPage = this.cardDbService.getHomeCardNextPage(this.lastCardId, null, this.hostActivity);
        if (nextPage.e instanceof RpcException) {
            this.loadingMore = false;
            this.listViewHelper.loadingMore = false;
            boolean hasData = !this.splitDataList.getSplitData().isEmpty();
            if (!handleRpcFailure(nextPage, hasData)) {
                postListState(!this.splitDataList.getSplitData().isEmpty() ? 10 : 9);
                handleException(nextPage.e);
            }
        } else {
            if (nextPage.isRpcSucess()) {
                this.hasMore = nextPage.hasMore;
                createCacheCardViews(nextPage, false);
            }
            refreshListInUiThread(nextPage, 5);
            SocialLogger.info(TAG, "首页列表 loadMoreData ＝ "
                    + (nextPage.baseCardList == null ? "list null" : nextPage.baseCardList.size()));
        }
    }

    /**
     * Each call builds a fresh thread at priority 6, named after the host activity's hash code,
     * and starts it; any earlier thread object is simply replaced.
     */
    private void startListThread() {
        this.listThread = new AliveHandlerThread("homecardlist_" + this.hostActivity.hashCode());
        this.listThread.setPriority(6);
        this.listThread.start();
    }

    /**
     * Footer operation 14 is sent only when exactly one card remains in the source.
     */
    final void reportSingleCard() {
        if (this.splitDataList.getSourceData().size() == 1) {
            this.listViewHelper.updateFooter(14, this.hasMore);
        }
    }

    /**
     * 切换用户前重置加载状态
     */
    final void resetLoadState() {
        this.hasMore = false;
        this.loadingMore = false;
        this.listViewHelper.loadingMore = false;
        // Passing null stores "" as the cursor, so the next page request starts without a previous
        // card id.
        updateLastCardId(null);
    }

    /**
     * 切换用户前重置列表视图：回到顶部并清理已缓存的卡片视图
     */
    final void resetViewState() {
        this.listViewHelper.resetList();
        if (this.cardWidgetService != null) {
            this.cardWidgetService.clearCacheCardView(this.hostActivity, null);
        }
    }

    /**
     * 在主线程触发下拉刷新，由刷新监听走 onHomeShow 加载数据
     */
    public final void refreshCardList() {
        // The refresh itself runs as RefreshTask on the UI thread.
        this.uiHandler.post(new RefreshTask(this));
    }

    /**
     * Clears only this controller's flag, not listViewHelper.loadingMore, and always returns
     * false.
     */
    boolean resetLoadingMore() {
        this.loadingMore = false;
        return false;
    }

    /**
     * Carries only lbs_reloc_time; init and pull requests send it, while load-more passes null.
     */
    final Bundle buildRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("lbs_reloc_time", this.configHelper.getLbsRelocTime());
        return bundle;
    }

    /**
     * Any Throwable is logged so a failed cache clear cannot propagate to the caller; the info
     * line is logged even when the service is null.
     */
    void clearScrapCache() {
        try {
            if (this.cardWidgetService != null) {
                this.cardWidgetService.clearCacheCardView(this.hostActivity, null);
            }
            SocialLogger.info(TAG, "压后台超时清理scrap");
        } catch (Throwable th) {
            SocialLogger.error(TAG, th);
        }
    }

    /**
     * Teardown runs in a fixed order. The instance is marked released, the SDK callback is stopped
     * and removed, observers are unregistered if the SDK had loaded, the start-app callback goes
     * next, then the receivers, and finally the list thread quits. The outer catch covers
     * Context.unregisterReceiver, which throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    public final void releaseListView() {
        this.released = true;
        SocialLogger.info(TAG, "首页列表 releaseListView " + this);
        this.sdkLoadCallback.running = false;
        SocialSdkLoadService.getService().removeCallback(this.sdkLoadCallback);
        SocialLogger.info(TAG, "首页 unRegisterInMessageCenter " + this);
        if (this.notificationService != null) {
            this.notificationService.unregisterContentObserver(this.homeCardObserver);
            this.notificationService.unregisterContentObserver(this.contactObserver);
            this.notificationService.unregisterContentObserver(this.praiseObserver);
        }
        if (this.taskDispatchService != null) {
            this.taskDispatchService.unregisterStartAppCallback(this.startAppCallback);
        }
        try {
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext());
            if (this.refreshReceiver != null) {
                instance.unregisterReceiver(this.refreshReceiver);
            }
            HomeBehaviorLogger refreshHelper = this.cardRefreshHelper;
            LocalBroadcastManager helperManager = LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext());
            if (refreshHelper.userLeaveHintReceiver != null) {
                helperManager.unregisterReceiver(refreshHelper.userLeaveHintReceiver);
            }
            if (refreshHelper.tabChangedReceiver != null) {
                helperManager.unregisterReceiver(refreshHelper.tabChangedReceiver);
            }
            if (refreshHelper.screenOffReceiver != null) {
                // A separate catch keeps a failure on the screen-off receiver from skipping the
                // background receiver below.
                try {
                    AlipayApplication.getInstance().getApplicationContext().unregisterReceiver(refreshHelper.screenOffReceiver);
                } catch (IllegalArgumentException e) {
                    SocialLogger.error(TAG, e);
                }
            }
            if (!(this.hostActivity == null || this.backgroundReceiver == null)) {
                this.hostActivity.unregisterReceiver(this.backgroundReceiver);
            }
        } catch (IllegalArgumentException e) {
            SocialLogger.error(TAG, e);
        }
        // The thread is quit only when both the listener and the thread exist.
        if (this.refreshListener != null && this.listThread != null) {
            this.listThread.quit();
        }
    }

    /**
     * Wraps the operation in SafeTask and posts it to the list thread. If that thread has no
     * handler, one replacement thread is started. If it still has none, a load error is reported
     * and the operation is dropped.
     */
    public final void dispatchOperation(int operationData) {
        SocialLogger.info(TAG, "首页 operationData " + operationData + " " + this);
        Handler handler = this.listThread.getHandler();
        if (handler == null) {
            SocialLogger.info(TAG, "首页 operationData handler为null 尝试重新创建 ");
            startListThread();
            handler = this.listThread.getHandler();
            if (handler == null) {
                HomeBehaviorLogger.reportCardLoadError();
                SocialLogger.info(TAG, "首页 operationData handler为null 尝试重新创建 失败");
                return;
            }
        }
        handler.post(new SafeTask(this, operationData));
    }

    /**
     * Operation 12 accepts a single BaseCard, turned into a one-item list, or a non-empty list
     * whose first element is a BaseCard. It merges them on the UI thread as MemberCardMergeTask.
     * Operation 11 needs the same kind of list and removes those cards with RemoveCardsTask. Only
     * the first element's type is checked. Every other code runs on the executor as
     * FeedUpdateTask.
     */
    final void dispatchManualOperation(int operationData, Object objArg) {
        SocialLogger.info(TAG, "首页 operationManual " + operationData + " " + this);
        if (operationData == 12) {
            List<BaseCard> cardList = null;
            if (objArg == null) {
                SocialLogger.error(TAG, "首页列表 更新列表数据错误 object == null");
            } else {
                Object object = objArg;
                if (object == null) {
                    SocialLogger.info(TAG, "首页列表 convertObject2BaseCard 参数 data == null");
                } else if (object instanceof BaseCard) {
                    BaseCard card = (BaseCard) object;
                    cardList = new ArrayList(1);
                    cardList.add(card);
                } else if (!(object instanceof List) || ((List) object).isEmpty() || !(((List) object).get(0) instanceof BaseCard)) {
                    SocialLogger.error(TAG, "首页列表 convertObject2BaseCard 转化参数错误");
                } else {
                    cardList = (List) object;
                }
                if (cardList == null || cardList.isEmpty()) {
                    SocialLogger.error(TAG, "首页列表 刷新列表数据 参数错误");
                } else {
                    this.uiHandler.postWhenReady(new MemberCardMergeTask(this, cardList));
                }
            }
        } else if (operationData == 11) {
            if (objArg == null) {
                SocialLogger.error(TAG, "首页列表 删除列表数据错误object == null");
            } else if ((objArg instanceof List) && !((List) objArg).isEmpty() && (((List) objArg).get(0) instanceof BaseCard)) {
                this.uiHandler.postWhenReady(new RemoveCardsTask(this, (List) objArg));
            } else {
                SocialLogger.info(TAG, "首页列表 删除列表数据类型错误");
            }
        } else {
            this.executor.execute(new FeedUpdateTask(this, operationData, objArg));
        }
    }

    /**
     * The setup order matters. It needs the list thread, services and executor, then
     * splitDataList, then the view helper and its headers and footer, and then the logger and
     * adapter that read splitDataList. If the card SDK is already loaded, onSdkLoaded runs
     * immediately with loadPending set. Operation 17 is dispatched last.
     */
    public final void initListView(Activity activity, BosomPullRefreshListView listView) {
        SocialLogger.info(TAG, "首页列表 初始化 initListView this " + this + " listview " + listView);
        this.hasMore = false;
        this.released = false;
        this.listView = listView;
        this.hostActivity = activity;
        this.userId = BaseHelperUtil.obtainUserId();
        startListThread();
        deleteAnimationHelper = new DeleteAnimationHelper(uiHandler);
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        this.cardWidgetService = (CardWidgetService) microApplicationContext.findServiceByInterface(CardWidgetService.class.getName());
        this.cardDbService = (HomeCardDBService) microApplicationContext.findServiceByInterface(HomeCardDBService.class.getName());
        this.imageService = (MultimediaImageService) microApplicationContext.findServiceByInterface(MultimediaImageService.class.getName());
        this.executor = ((TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
        final CardDataChangedListenerOp cardDataChangedListenerOp = new CardDataChangedListenerOp(cardDbService);
        this.taskDispatchService = (TaskDispatchService) microApplicationContext.findServiceByInterface(TaskDispatchService.class.getName());
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("from", "home");
        hashMap.put("tUpgrade", "upgrade");
        this.splitDataList = new SplitDataList(cardWidgetService.getNativeTemplateManager(), this.cardWidgetService.getDynamicTemplateManager(), hashMap);
        // Splitting a null source gives the list an empty starting state before the adapter is
        // attached.
        this.splitDataList.splitDataSource((List) null);
        this.configHelper = new HomePubConfigHelper();
        listViewHelper = new HomeFeedController(this, listView, activity, imageService, this.cardWidgetService, this.adShowNotify);
        // 列表头部：音乐、更多卡片、广告、分隔线及三个预留容器；尾部：加载更多
        HomeFeedController viewHelper = listViewHelper;
        viewHelper.musicView = new HomeMusicView(viewHelper.activity);
        viewHelper.moreCardsView = new HomeMoreCardsView(viewHelper.activity, this, viewHelper.cardService, this.relationProcessor);
        viewHelper.moreLayout = new APLinearLayout(viewHelper.activity);
        viewHelper.moreLayout.addView(viewHelper.moreCardsView);
        viewHelper.adBannerView = new HomeAdbannerview(viewHelper.activity, viewHelper.adShowNotify);
        viewHelper.refreshListView.addHeaderView(viewHelper.musicView);
        viewHelper.refreshListView.addHeaderView(viewHelper.moreLayout);
        viewHelper.refreshListView.addHeaderView(viewHelper.adBannerView);
        viewHelper.headLayout = new APLinearLayout(viewHelper.activity);
        viewHelper.loadingView = new APView(viewHelper.activity);
        viewHelper.headLayout.addView(viewHelper.loadingView);
        // Width -1 is MATCH_PARENT and the height comes from the divider dimension, which turns
        // the blank view into a full-width divider.
        ViewGroup.LayoutParams layoutParams = viewHelper.loadingView.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = viewHelper.activity.getResources().getDimensionPixelSize(DimenRes.home_divider_high);
        viewHelper.loadingView.setLayoutParams(layoutParams);
        viewHelper.loadingView.setBackgroundResource(ColorRes.header_divider);
        viewHelper.refreshListView.addHeaderView(viewHelper.headLayout);
        viewHelper.noDataLayout = new APLinearLayout(viewHelper.activity);
        viewHelper.noDataNoNetLayout = new APLinearLayout(viewHelper.activity);
        viewHelper.unknownLoadingLayout = new APLinearLayout(viewHelper.activity);
        // The unknown-loading template is shown before the three state containers are added as
        // headers.
        viewHelper.showTemplateView("unknownLoading");
        viewHelper.refreshListView.addHeaderView(viewHelper.noDataLayout);
        viewHelper.refreshListView.addHeaderView(viewHelper.noDataNoNetLayout);
        viewHelper.refreshListView.addHeaderView(viewHelper.unknownLoadingLayout);
        viewHelper.footerView = (CardListViewFooter) LayoutInflater.from(viewHelper.activity).inflate(LayoutRes.card_list_foot, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the footer spans the list width.
        viewHelper.footerView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        viewHelper.refreshListView.addFooterView(viewHelper.footerView);
        listView.setRefreshListener(this.refreshListener);
        this.cardRefreshHelper = new HomeBehaviorLogger(this.splitDataList, listView, this);
        this.adapter = new CardListAdapter(this.hostActivity, this.cardWidgetService, this.splitDataList, this.menuRouter, cardDataChangedListenerOp, this.relationProcessor, this.cardRefreshHelper, this.deleteAnimationHelper, "home");
        this.listView.setAdapter(this.adapter);
        this.sdkLoadCallback = new HomeSdkCallback(this, this.uiHandler);
        this.menuRouter.setHomeCardDBService(this.cardDbService);
        if (this.sdkLoadCallback.isSdkLoaded(SocialSdkLoadService.CARD_SDK_LOADED)) {
            HomeSdkCallback homeSdkLoadCallback = this.sdkLoadCallback;
            homeSdkLoadCallback.loadPending = true;
            onSdkLoaded();
        }
        // Called even when the SDK is already loaded, with the low-end device check enabled.
        startLoadSdk(true);
        if (this.taskDispatchService != null) {
            this.taskDispatchService.registerStartAppCallback(this.startAppCallback);
        }
        dispatchOperation(17);
    }

    /**
     * Loads in only two of four cases. A true flag on a non-poor device loads through the SDK
     * service with sdkLoadCallback. A false flag on a poor device runs SdkLoadTask on the
     * executor. A true flag on a poor device, or a false flag on a non-poor one, does nothing.
     */
    public final void startLoadSdk(boolean flag) {
        SocialLogger.info(TAG, "首页列表 startLoadSdk need check Low End Device = " + flag);
        boolean needLoad;
        if (flag && !SocialSdkLoadService.isPoorDevice()) {
            needLoad = true;
        } else if (flag || !SocialSdkLoadService.isPoorDevice()) {
            needLoad = false;
        } else {
            needLoad = true;
        }
        if (needLoad) {
            SocialLogger.info(TAG, "首页列表 start Load Sdk");
            if (!flag) {
                // 低端机
                if (executor == null) {
                    // The executor may still be null if this runs before initListView, so one is
                    // acquired here.
                    executor = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
                }
                executor.execute(new SdkLoadTask(this));
            } else {
                SocialSdkLoadService.getService().loadSdk(true, true, this.sdkLoadCallback);
            }
        }
    }

    /**
     * Broadcasts the card refresh intent, logging any failure, and marks the view helper as
     * loading. It then sends operation 2 to the list thread and calls releaseLoaderOnce.
     */
    public final void onHomeShow() {
        try {
            LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).
                    sendBroadcast(new Intent("HOMECARD_NOTIFICATION_CARD_REFRESH"));
        } catch (Throwable e) {
            SocialLogger.error(TAG, e);
        }
        this.listViewHelper.loadingMore = true;
        dispatchOperation(2);
        releaseLoaderOnce();
    }

    /**
     * Every footer update also carries the current hasMore.
     */
    public final void sendOperation(int operation) {
        this.listViewHelper.updateFooter(operation, this.hasMore);
    }

    /**
     * Reports once only when this instance has been released and no instance has reported yet.
     */
    public final void releaseLoaderOnce() {
        if (this.released) {
            if(!loaderReleased){
                loaderReleased = true;
                HomeBehaviorLogger.reportRefreshError();
            }
        }
    }

    /**
     * The more-cards refresh runs on the UI thread as RefreshMoreCardsTask.
     */
    final void scheduleAccountRefresh() {
        this.uiHandler.postWhenReady(new RefreshMoreCardsTask(this));
    }

    /**
     * An empty or missing config string is not parsed, so the previous configHelper values stay.
     * The user id is refreshed whether or not the config parsed.
     */
    final void loadHomeConfig() {
        String string = SocialConfigManager.getInstance().getString("HOME_CARD_CONFIG", "", this.configHelper);
        SocialLogger.error(TAG, "读取配置 configData " + string);
        if (!TextUtils.isEmpty(string)) {
            this.configHelper.parseConfig(string);
        }
        this.userId = BaseHelperUtil.obtainUserId();
    }

    /**
     * Runs once the card SDK is available. It registers the card, contact and praise observers and
     * the refresh, user-leave and tab-change local receivers. The screen-off receiver goes through
     * the application context, and the background-delay receiver only when a host activity exists.
     * It then loads the config, applies the user id, shows the ad and sends operation 0 to the
     * list thread.
     */
    protected final void onSdkLoaded() {
        SocialLogger.info(TAG, "首页列表 启动 sdkLoaded " + this);
        this.notificationService = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
        this.notificationService.registerContentObserver(Uri.parse("content://homecarddb/home_card"), true, this.homeCardObserver);
        // The contact observer is unregistered immediately before it is registered again.
        this.notificationService.unregisterContentObserver(this.contactObserver);
        this.notificationService.registerContentObserver(Uri.parse("content://contactsdb/ali_account_135"), true, this.contactObserver);
        this.notificationService.registerContentObserver(Uri.parse("content://contactsdb/ali_account_sync_praise"), true, this.praiseObserver);
        this.refreshReceiver = new DataChangeReceiver(this);
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).registerReceiver(this.refreshReceiver, new IntentFilter("refresh_home_card"));
        HomeBehaviorLogger refreshHelper = this.cardRefreshHelper;
        refreshHelper.dataSetService = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
        LocalBroadcastManager helperManager = LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext());
        refreshHelper.userLeaveHintReceiver = new UserLeaveHintReceiver(refreshHelper);
        helperManager.registerReceiver(refreshHelper.userLeaveHintReceiver, new IntentFilter("com.alipay.mobile.framework.USERLEAVEHINT"));
        refreshHelper.tabChangedReceiver = new TabChangedReceiver(refreshHelper);
        helperManager.registerReceiver(refreshHelper.tabChangedReceiver, new IntentFilter("com.alipay.mobile.LAUNCHER_TAB_CHANGED"));
        refreshHelper.screenOffReceiver = new ScreenOffReceiver(refreshHelper);
        AlipayApplication.getInstance().getApplicationContext().registerReceiver(refreshHelper.screenOffReceiver, new IntentFilter("android.intent.action.SCREEN_OFF"));
        this.backgroundReceiver = new BatteryLevelReceiver(this);
        if (this.hostActivity != null) {
            this.hostActivity.registerReceiver(this.backgroundReceiver, new IntentFilter(AlipayApplication.getInstance().getApplicationContext().getPackageName() + ".monitor.action.BACKGROUND_DELAY_EVENT"));
        }
        loadHomeConfig();
        applyUserId();
        listViewHelper.adBannerView.showAd();
        dispatchOperation(0);
    }

    /**
     * An empty or null user id leaves the list view's current value untouched.
     */
    final void applyUserId() {
        if (!TextUtils.isEmpty(this.userId)) {
            this.listView.setUserId(this.userId);
        }
    }

    /**
     * Synchronized so that only the first call since the paused flag was last cleared records the
     * leave time; later calls keep the earlier timestamp.
     */
    public final void markLeaveTime() {
        synchronized (this) {
            if (!this.paused) {
                SocialLogger.info(TAG, "重置离开首页的时间和状态");
                this.paused = true;
                this.pauseTimeMillis = System.currentTimeMillis();
            }
        }
    }

    /**
     * Skipped until the card SDK has loaded and the view helper exists. It stops banner rotation,
     * flushes pending exposures and hides the more-cards message view.
     */
    public final void onHomePause() {
        if (this.sdkLoadCallback == null || !this.sdkLoadCallback.cardSdkLoaded) {
            SocialLogger.error(TAG, "首页列表 sdk未加载完成 onHomePause 不执行");
        } else if (this.listViewHelper == null) {
            SocialLogger.error(TAG, "onHomePause ListViewHelper还未生成就被调用");
        } else {
            this.homePaused = true;
            this.listViewHelper.setBannerRotating(false);
            this.cardRefreshHelper.flushPendingExposures();
            this.listViewHelper.moreCardsView.onMessageViewHide();
        }
    }

    /**
     * Asks the push component to remove all "dynamicInfo" business messages, using a local
     * broadcast; any failure is logged and ignored.
     */
    public final void onHomeTabShown() {
        try {
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(hostActivity);
            Intent intent = new Intent("com.eg.android.AlipayGphone.push.action.SYNC_PUSH_MESSAGE");
            intent.putExtra("op_type", "removeBizMsg");
            intent.putExtra("bizId", "dynamicInfo");
            intent.putExtra("isRemoveAll", true);
            instance.sendBroadcast(intent);
            SocialLogger.info(TAG, "finish cleanSocialHomePush");
        } catch (Throwable th) {
            SocialLogger.error(TAG, th);
        }
    }
}
