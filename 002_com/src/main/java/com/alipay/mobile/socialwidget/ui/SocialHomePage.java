/*
 * Builds and drives a launcher tab made of an indicator with an unread badge and a root view. The
 * root view holds a recent-session list with a no-network header, a three-item banner header and a
 * mobile-contact footer. Data loading waits for the contact SDK: SdkLoadCallback handles load
 * results on the main thread, registers content observers and broadcast receivers, starts a
 * background HandlerThread and requests a first refresh. Observers and receivers then feed
 * requestRefresh, which posts coded messages to SocialHomePage$LoadDataHandler, or post UI tasks
 * that end in refreshViews. Only the most recently constructed instance refreshes, because a
 * static hash gates requestRefresh and the SDK callback. destroy undoes the registrations.
 */
package com.alipay.mobile.socialwidget.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IFragmentWidgetGroup;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APGenericProgressDialog;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.textsize.TextSizeService;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.personalbase.db.EncryptOrmliteSqliteOpenHelper;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkGroupService;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.personalbase.util.SpmLogger;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.ContactDataRelationDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.UidLidMappingDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UidLidMapping;
import com.alipay.mobile.socialwidget.R;
import com.alipay.mobile.socialwidget.adapter.RecentSessionCursorAdapter;
import com.alipay.mobile.socialwidget.provider.ShareSdkProvider;
import com.alipay.mobile.socialwidget.util.AppLaunchUtil;
import com.alipay.mobile.socialwidget.util.RecentCursorDataComparer;
import com.alipay.mobile.socialwidget.util.RecentHeaderDataLoader;
import com.alipay.mobile.socialwidget.util.RecentHeaderDataLoader.BannerModel;
import com.alipay.mobile.socialwidget.util.RecentListShowLog;
import com.alipay.mobile.socialwidget.util.RecentListShowLog.LogUploadListener;
import com.alipay.mobile.socialwidget.util.RecentListViewHeader;
import com.alipay.mobile.socialwidget.util.BannerClickListener;
import com.alipay.mobile.socialwidget.util.RecentListViewHeader.BannerHolder;
import com.alipay.mobile.socialwidget.util.WidgetHelperUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import android.content.BroadcastReceiver;
import android.os.Message;

public class SocialHomePage extends IBaseWidgetGroup implements View.OnClickListener, IFragmentWidgetGroup {
    /**
     * Prefix of logTag; each instance appends its own hash code.
     */
    public static final String LOG_PRE_TAG = "wd";
    public Activity mContext;
    /**
     * dataLoaded is false until list data has arrived and is reset on account switch. While it is
     * false, getView shows the loading view and refreshViews does not hide it.
     */
    boolean dataLoaded;
    /**
     * friendListLoaded and friendDataReady together decide the mobile-contact entry: it stays
     * hidden until friendListLoaded is true, then shows only while friendDataReady is false.
     */
    boolean friendDataReady;
    boolean friendListLoaded;
    /**
     * launchLinkPending is set when refreshViews sees the page loaded before the first onResume
     * has set friendTabLaunched; onResume then closes the launch link records itself.
     */
    private boolean launchLinkPending;
    private boolean contactPermissionChecked;
    /**
     * Text size gear from TextSizeService, defaulting to 1. It is copied into the session adapter
     * and used to scale the banner icons.
     */
    private int textSizeGear;
    private TextSizeService textSizeService;
    private APTextView tabTitleView;
    /**
     * Per-instance log tag, e.g. "wd_12345" for hash 12345, used by the page and every helper
     * class that receives it.
     */
    String logTag;
    private MainLinkRecorder linkRecorder;
    LocalBroadcastManager broadcastManager;
    /**
     * Bound to the Looper of the thread that runs the constructor. SdkLoadCallback posts messages
     * that arrive on other threads to it.
     */
    Handler mainHandler;
    /**
     * Background thread whose Looper backs loadDataHandler. requestRefresh recreates it when it is
     * missing or dead, and destroy quits it.
     */
    private HandlerThread refreshThread;
    private ThreadPoolExecutor ioExecutor;
    private APAdvertisementView adBannerView;
    /**
     * Unread total for the tab badge. -1 selects a single-point badge instead of a number, and 0
     * keeps getIndicator from updating the badge.
     */
    int unreadCount;
    /**
     * Set when the SDK first reports loaded. onResume shows the progress dialog only within 20
     * seconds of this time.
     */
    long sdkLoadStartTime;
    /**
     * Distinct completion actions seen by InitGroupsAndFriendsListener, which waits for two of
     * them.
     */
    final HashSet<String> receivedActions;
    /**
     * Static, so each new instance overwrites it in its constructor, and older instances then fail
     * isActive.
     */
    private static int instanceHash;
    private SocialHomePage$LoadGroupListListener loadGroupListListener;
    APGenericProgressDialog loadingDialog;
    boolean resumed;
    /**
     * Cursor handed to the session adapter. refreshViews creates it lazily, and an account switch
     * replaces it with an empty one-column cursor.
     */
    Cursor recentCursor;
    /**
     * Prevents a second backfill while one runs. tryBackfillData sets it, and
     * refreshContactsAfterMakeup or an unloaded SDK clears it. It is volatile so a write on one
     * thread is visible on others.
     */
    volatile boolean backfilling;
    /**
     * Set when the list was emptied in the background. While it is true, refreshViews neither
     * rebinds the list nor hides the loading view; restoreCleanedList clears it and refreshes.
     */
    boolean refreshPending;
    /**
     * chatLbsStatus, recentSessionTips and bizRemindConfig are copied into the session adapter on
     * every list refresh in refreshViews.
     */
    HashMap chatLbsStatus;
    Map recentSessionTips;
    /**
     * Created in onResume only when the loading dialog is shown. InitGroupsAndFriendsListener
     * posts to it only when it is non-null.
     */
    LoadingProgressHandler progressHandler;
    String userId;
    SocialHomePage.OwnerInfoChangeListener ownerInfoListener;
    View loadingView;
    private long lastAdRefreshTime;
    private RecentListViewHeader listHeader;
    /**
     * 最近会话列表
     */
    SocialRecentListView recentListView;
    /**
     * Assigned only in SdkLoadCallback's first-load path, so it stays null if the SDK never
     * loaded. The observer fields below are kept so destroy can unregister each of them.
     */
    DataSetNotificationService notificationService;
    SocialHomePage$RecentDataObserver recentSessionObserver;
    SocialHomePage$RecentDataObserver tipObserver;
    SocialHomePage$RecentDataObserver configObserver;
    SocialHomePage$RecentDataObserver lbsObserver;
    SocialHomePage.NetworkStateObserver networkStateObserver;
    SocialHomePage$RecentDataObserver accountObserver;
    SocialHomePage$RecentDataObserver discussionObserver;
    private APFrameLayout rootView;
    private ViewGroup bannerContainer;
    /**
     * Handler on refreshThread's Looper whose message what is the refresh code passed to
     * requestRefresh. It is null if that Looper was unavailable.
     */
    SocialHomePage$LoadDataHandler loadDataHandler;
    /**
     * sdkLoaded gates data work and is cleared on account switch. sdkLoadPending stays true after
     * the first successful load, so later loads take SdkLoadCallback's short path instead of
     * registering observers again.
     */
    boolean sdkLoaded;
    boolean sdkLoadPending;
    /**
     * Chat state read from the chat service, defaulting to 2. A value of 0 shows the no-network
     * header.
     */
    int chatState;
    private SocialSdkChatService chatService;
    private String id;
    /**
     * Cleared on account switch so the next onResume asks again whether to show the loading
     * dialog.
     */
    boolean hasResumed;
    private boolean needRefresh;
    JSONObject bizRemindConfig;
    private boolean firstResume;
    /**
     * Decided on the first resume: true when the page had not loaded yet, so that refreshViews
     * closes the launch link records later.
     */
    private boolean friendTabLaunched;
    private SocialHomePage.SdkLoadCallback sdkLoadCallback;
    /**
     * refreshViews touches the launch link records only while this is true.
     */
    boolean pageLoaded;
    /**
     * Limits backfill to one attempt per visible period. onResume or onReturn sets it when it
     * starts a backfill, and onPause clears it.
     */
    private boolean backfillStarted;
    /**
     * Tab badge created in getIndicator. updateBadgeView does nothing while it is null.
     */
    BadgeView badgeView;
    MicroApplicationContext appContext;
    private View noNetworkView;
    private View mobileEntryView;
    APSharedPreferences unreadPrefs;
    /**
     * The receivers below are registered in SdkLoadCallback and removed in destroy.
     */
    SocialHomePage$InitGroupsAndFriendsListener initGroupsAndFriendsListener;
    RecentCursorDataComparer cursorComparer;
    private SocialSdkGroupService groupService;
    private SocialSdkContactService contactService;
    private ActivityApplication activityApplication;
    SocialHomePage$CleanViewReceiver cleanViewReceiver;
    private RecentListShowLog showLog;

    public SocialHomePage() {
        this.unreadCount = 0;
        this.chatState = 2;
        this.sdkLoaded = false;
        this.sdkLoadPending = false;
        this.friendDataReady = false;
        this.friendListLoaded = false;
        this.dataLoaded = false;
        this.firstResume = true;
        this.launchLinkPending = false;
        this.contactPermissionChecked = false;
        this.textSizeGear = 1;
        this.backfillStarted = false;
        this.backfilling = false;
        this.resumed = false;
        this.refreshPending = false;
        this.lastAdRefreshTime = 0;
        this.needRefresh = false;
        // Capacity 2 matches the two completion actions the page waits for.
        this.receivedActions = new HashSet(2);
        // Each new instance becomes the active one from here on; see isActive.
        instanceHash = this.hashCode();
        this.logTag = LOG_PRE_TAG + "_" + instanceHash;
        SocialLogger.info(this.logTag, "朋友页创建" + this);
        this.mainHandler = new Handler();
        this.appContext = AlipayApplication.getInstance().getMicroApplicationContext();
        this.linkRecorder = MainLinkRecorder.getInstance();
        this.broadcastManager = LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext());
        // The search-triggered SDK load is listened for only on poor devices, which also defer
        // their own SDK load to onLaunchFinish.
        if (SocialSdkLoadService.isPoorDevice() && this.broadcastManager != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.alipay.mobile.socialwidget.ui.action.loadmoresdk");
            this.loadGroupListListener = new SocialHomePage$LoadGroupListListener(this);
            this.broadcastManager.registerReceiver(this.loadGroupListListener, filter);
        }
        this.showLog = new RecentListShowLog();
        // The show log registers its own upload observer for the log change URI. destroy flushes
        // the logs and unregisters this observer.
        this.showLog.notificationService = (DataSetNotificationService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
        this.showLog.uploadListener = new RecentListShowLog.LogUploadListener(this.showLog);
        this.showLog.notificationService.registerContentObserver(Uri.parse("content://log/change"), true,
                this.showLog.uploadListener);
        this.listHeader = new RecentListViewHeader();
    }


    /**
     * Asks the load service to load the SDK, enabling the extra SDK first when checkApply is true.
     * The first call creates SdkLoadCallback and passes it; later calls pass null, so the callback
     * is handed over only once. destroy removes the callback from the service.
     */
    private void loadSdk(final boolean checkApply) {
        SocialSdkLoadService loadService = SocialSdkLoadService.getService();
        if (loadService != null) {
            if (checkApply) {
                loadService.enableExtraSdk();
            }
            if (this.sdkLoadCallback == null) {
                this.sdkLoadCallback = new SocialHomePage.SdkLoadCallback(this);
                loadService.loadSdk(false, true, sdkLoadCallback);
            } else {
                loadService.loadSdk(false, true, null);
            }
        }
    }

    /**
     * 刷新列表、头部与入口的显示
     */
    final void refreshViews(boolean refreshList, boolean refreshHeader) {
        // An empty one-column cursor is created so the adapter always has a cursor to bind.
        if (this.recentCursor == null) {
            this.recentCursor = new MatrixCursor(new String[]{"_id"});
        }
        // The no-network header is refreshed on every call, whatever the flags say.
        updateNetworkState();
        if (refreshHeader) {
            updateBannerHeader();
        }
        // The list is left alone while refreshPending is set, so a list emptied in the background
        // stays empty until restoreCleanedList runs.
        if (refreshList && this.recentListView != null && !this.refreshPending) {
            SocialRecentListView listView = this.recentListView;
            // On the first bind, the adapter is created on the current cursor, also serves as the
            // scroll listener and is registered with the image service. Later binds only copy the
            // shared maps and gear, then swap the cursor with changeCursor.
            if (listView.sessionAdapter == null) {
                listView.sessionAdapter = new RecentSessionCursorAdapter(listView.activity, this.recentCursor, listView.imageService);
                listView.sessionAdapter.bizRemindConfig = this.bizRemindConfig;
                listView.sessionAdapter.chatLbsStatus = this.chatLbsStatus;
                listView.sessionAdapter.recentSessionTips = this.recentSessionTips;
                listView.sessionAdapter.textSizeGear = this.textSizeGear;
                listView.setAdapter(listView.sessionAdapter);
                listView.setOnScrollListener(listView.sessionAdapter);
                listView.imageService.optimizeView(listView, null);
                listView.sessionAdapter.notifyDataSetChanged();
            } else {
                listView.sessionAdapter.bizRemindConfig = this.bizRemindConfig;
                listView.sessionAdapter.chatLbsStatus = this.chatLbsStatus;
                listView.sessionAdapter.recentSessionTips = this.recentSessionTips;
                listView.sessionAdapter.textSizeGear = this.textSizeGear;
                listView.sessionAdapter.changeCursor(this.recentCursor);
            }
        }
        // The loading view is hidden only after data has loaded and while no cleanup is pending.
        if (this.loadingView != null && this.dataLoaded && !this.refreshPending) {
            this.loadingView.setVisibility(View.GONE);
        }
        // Example: friendListLoaded true and friendDataReady false shows the entry and logs its
        // exposure once; every other combination hides it.
        if (this.mobileEntryView != null) {
            if (!this.friendListLoaded) {
                this.mobileEntryView.setVisibility(View.GONE);
            } else {
                this.mobileEntryView.setVisibility(this.friendDataReady ? View.GONE : View.VISIBLE);
                if (!this.friendDataReady) {
                    SpmLogger.spmWithActionJustOnce("a21.b375.c6229.d10629", null, null, null, null, "exposure");
                }
            }
        }
        // If the page finishes loading before the first onResume, friendTabLaunched is still
        // false, so the link is only marked pending here and onResume closes it instead.
        if (this.pageLoaded) {
            if (this.friendTabLaunched) {
                this.launchLinkPending = false;
                this.linkRecorder.endLinkRecordPhase("LINK_SOCIAL_FRIENDTAB", "PHASE_SOCIAL_LAUNCH_FRIENDTAB");
                this.linkRecorder.commitLinkRecord("LINK_SOCIAL_FRIENDTAB");
                this.linkRecorder.endLinkRecordPhase("LINK_SOCIAL", "PHASE_SOCIAL_LAUNCH");
            } else {
                this.launchLinkPending = true;
            }
        }
    }

    /**
     * 只有最新创建的实例才处理刷新
     */
    final boolean isActive() {
        // Only the instance whose constructor ran last matches the static hash.
        return instanceHash == this.hashCode();
    }

    /**
     * requestRefresh刷新朋友页
     */
    void requestRefresh(final int optType) {
        // A stale instance stops here, so only the newest page schedules loads.
        if (!this.isActive()) {
            SocialLogger.error(this.logTag, "已有新的朋友页当前实例停止刷新:startToRefreshData" + this);
            return;
        }
        SocialLogger.info(this.logTag, "请求刷新朋友页类型" + optType);
        // The refresh thread is started again when it is absent or no longer alive, for example
        // after destroy has quit it.
        if (this.refreshThread != null && !this.refreshThread.isAlive()) {
            initRefreshThread();
        }
        else if(this.refreshThread == null) {
            initRefreshThread();
        }
        // The optType becomes the message's what, delayed by 100 ms, and LoadDataHandler acts on
        // that code.
        if(this.loadDataHandler != null) {
            this.loadDataHandler.sendEmptyMessageDelayed(optType, 100);
        }
        else {
            // This is the fallback when initRefreshThread left the handler null: the handler is
            // rebuilt from a live thread's Looper. If that also fails, the request is only logged
            // and dropped.
            if(this.refreshThread != null && this.refreshThread.isAlive()) {
                Looper refreshLoop = this.refreshThread.getLooper();
                if(refreshLoop != null) {
                    loadDataHandler = new SocialHomePage$LoadDataHandler(this, refreshLoop);
                    SocialLogger.info(this.logTag, "Thread启动没有handler,重新初始化");
                }
            }
            if (this.loadDataHandler != null) {
                this.loadDataHandler.sendEmptyMessageDelayed(optType, 100);
            } else {
                SocialLogger.info(this.logTag, "无法刷新朋友tab,handler未初始化");
            }
        }
    }

    /**
     * Looks the service up on first use and caches it. A null result is not cached, so the lookup
     * is retried on the next call.
     */
    final SocialSdkChatService getChatService() {
        if (this.chatService == null) {
            this.chatService = (SocialSdkChatService) this.appContext.findServiceByInterface(SocialSdkChatService.class.getName());
        }
        return this.chatService;
    }

    /**
     * Same lazy lookup and caching as getChatService.
     */
    final SocialSdkContactService getContactService() {
        if (this.contactService == null) {
            this.contactService = (SocialSdkContactService) this.appContext.findServiceByInterface(SocialSdkContactService.class.getName());
        }
        return this.contactService;
    }

    /**
     * 补全陌生人资料以及未加载的群和讨论组
     */
    final void loadUnloadedProfiles() {
        // All three loads share one try, so an exception in the first skips the rest and is only
        // logged.
        try {
            UidLidMappingDaoOp mappingDaoOp = UserIndependentCache.getCacheObj(UidLidMappingDaoOp.class);
            if (mappingDaoOp != null) {
                // The pending mappings are read through queryAndClearAll and turned into userId
                // and loginId pairs for the stranger-profile load.
                List<UidLidMapping> mappings = mappingDaoOp.queryAndClearAll();
                if (mappings != null) {
                    List<String[]> ids = new ArrayList<>(mappings.size());
                    for (UidLidMapping mapping : mappings) {
                        ids.add(new String[]{mapping.userId, mapping.loginId});
                    }
                    this.getContactService().queryAndLoadStrangerProfile(ids);
                }
            }
            // Group ids fetched with argument 2 go to queryThenLoadGroup, and those fetched with 3
            // go to queryThenLoadGiscussion.
            this.getGroupService().queryThenLoadGroup(this.getGroupService().getUnloadGroupIds(2));
            this.getGroupService().queryThenLoadGiscussion(this.getGroupService().getUnloadGroupIds(3));
        } catch (Exception e) {
            SocialLogger.error(this.logTag, e);
        }
    }

    /**
     * Same lazy lookup and caching as getChatService.
     */
    final SocialSdkGroupService getGroupService() {
        if (this.groupService == null) {
            this.groupService = (SocialSdkGroupService) this.appContext.findServiceByInterface(SocialSdkGroupService.class.getName());
        }
        return this.groupService;
    }

    /**
     * Queues UnloadedProfileLoadTask on the ordered executor under the key "UCHAT". A failure to
     * submit is logged, not thrown.
     */
    final void submitProfileLoadTask() {
        try {
            ThreadExecutorUtil.acquireOrderedExecutor().submit("UCHAT", new UnloadedProfileLoadTask(this));
        } catch (Exception e) {
            SocialLogger.error(this.logTag, e);
        }
    }

    /**
     * Acquires the IO executor from TaskScheduleService once and keeps it; backfill and owner-info
     * updates run on it.
     */
    final ThreadPoolExecutor getIoExecutor() {
        if (this.ioExecutor == null) {
            this.ioExecutor = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.IO);
        }
        return this.ioExecutor;
    }

    /**
     * Allows at most one ad refresh per 3 seconds. The first call always passes because
     * lastAdRefreshTime starts at 0, and Math.abs also lets a refresh through after the clock
     * moves back by more than 3 seconds.
     */
    private void refreshAd() {
        long curTime = System.currentTimeMillis();
        if (Math.abs(curTime - this.lastAdRefreshTime) > 3000L && this.adBannerView != null) {
            this.adBannerView.updateSpaceCode("friend_toptips_android");
            SocialLogger.info(this.logTag, "朋友页刷新广告");
            this.lastAdRefreshTime = curTime;
        }
    }

    /**
     * 再次刷新
     */
    private void restoreCleanedList() {
        // This undoes CleanViewReceiver's cleanup. refreshPending is cleared before refreshViews
        // so the list is rebound to recentCursor, and the loading view is then hidden even if
        // dataLoaded is still false.
        if(this.refreshPending) {
            this.refreshPending = false;
            refreshViews(true, true);
            if (this.loadingView != null && this.loadingView.getVisibility() == View.VISIBLE) {
                this.loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The end of the backfill: messages lost while the sdk was away are restored, and the next
     * resume may backfill again.
     */
    final void refreshContactsAfterMakeup() {
        this.getChatService().restoreLostMsgs();
        this.backfilling = false;
    }

    /**
     * Starts ContactMakeupTask on the IO executor only when the SDK is loaded; otherwise it clears
     * backfilling so a later resume may try again. Either way, backfillStarted stays set until
     * onPause.
     */
    private void tryBackfillData() {
        SocialLogger.info(this.logTag, "朋友页尝试补偿数据");
        if (!this.sdkLoaded) {
            SocialLogger.info(this.logTag, "sdk未加载，暂不补偿");
            this.backfilling = false;
            return;
        }
        this.backfilling = true;
        this.getIoExecutor().execute(new ContactMakeupTask(this));
    }

    /**
     * 朋友页tab点击埋点
     */
    final void logTabClick() {
        // A helper switch can turn this click log off entirely.
        if (!WidgetHelperUtil.isTabClickLogDisabled()) {
            SocialLogger.info(this.logTag, "朋友页tab点击");
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("WalletFrame");
            behavor.setSeedID("a248.b2601.c5897.d9374");
            LoggerFactory.getBehavorLogger().click(behavor);
        }
    }

    /**
     * Starts a new HandlerThread and builds loadDataHandler on its Looper. getLooper waits until
     * the thread's Looper exists and returns null only if the thread ended first, in which case
     * the handler is left null.
     */
    final void initRefreshThread() {
        SocialLogger.info(this.logTag, "初始化刷新线程");
        this.refreshThread = new HandlerThread("socialtabrefresh");
        this.refreshThread.start();
        Looper refreshLoop = this.refreshThread.getLooper();
        if(refreshLoop != null) {
            loadDataHandler = new SocialHomePage$LoadDataHandler(this, refreshLoop);
        }
        else {
            loadDataHandler = null;
        }
    }

    /**
     * Replaces the tips map as a whole from the cached relation DAO; refreshViews copies it into
     * the adapter later.
     */
    final void loadRecentSessionTips() {
        this.recentSessionTips = UserIndependentCache.getCacheObj(ContactDataRelationDaoOp.class).getRecentSessionTips();
    }

    /**
     * Recovers a lost Activity first, then posts ShowLoadingTask to the UI thread only when both
     * the Activity and the list exist; otherwise the update is skipped.
     */
    final void refreshListOnUi() {
        restoreContext();
        if (this.mContext != null && this.recentListView != null) {
            this.mContext.runOnUiThread(new ShowLoadingTask(this));
        }
    }

    /**
     * Fills the three banner slots from RecentHeaderDataLoader.banners, index by index with
     * listHeader.holders, so both lists must hold at least three entries. It returns early until
     * getView has built the banner container.
     */
    private void updateBannerHeader() {
        if (this.bannerContainer == null) {
            return;
        }
        //填充头部banner
        Activity activity = this.mContext;
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < 3; index++) {
            RecentHeaderDataLoader.BannerModel model = RecentHeaderDataLoader.banners.get(index);
            RecentListViewHeader.BannerHolder holder = this.listHeader.holders.get(index);
            holder.nameView.setText(model.name);
            // The tag marks an icon that already has its default image, so the default is applied
            // once and later calls only load the real icon.
            if (holder.iconView.getTag() == null) {
                holder.iconView.setTag("initDrawable");
                RecentListViewHeader.setDefaultIcon(model, holder);
            }
            this.listHeader.loadIcon(model, holder);
            builder.append("itemType=").append(model.itemType).append("redPointStyle=").append(model.redPointStyle)
                    .append("unread=").append(model.unread).append(";");
            holder.badgeView.setStyleAndMsgCount(model.redPointStyle, model.unread);
            try {
                holder.memoView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                // A memo wrapped in braces is shown as rich text and any other memo as plain text.
                // A failure on either path, including a null memo, falls back to showPlainMemo.
                if (model.lastBizMemo.startsWith("{") && model.lastBizMemo.endsWith("}")) {
                    this.listHeader.showRichMemo(activity, model, holder.memoView);
                } else {
                    holder.memoView.setText(model.lastBizMemo);
                }
            } catch (Exception e) {
                SocialLogger.error("pb", "lastBizMemo：" + model.lastBizMemo, e);
                RecentListViewHeader.showPlainMemo(activity, model, holder.memoView);
            }
            // Every header refresh records one show event per banner.
            RecentListShowLog.logShow(model.itemType, model.logId, model.logParam, false);
        }
        SocialLogger.info("wd", builder.toString());
    }

    /**
     * Turns unreadCount into the tab badge. -1 shows a single point with the bagview_margin_5dp
     * top margin, and any other value shows that number with bagview_margin_2_5dp. Example:
     * unreadCount 7 shows the number 7. It needs mContext for the dimensions.
     */
    final void updateBadgeView() {
        if (this.badgeView == null) {
            return;
        }

        int y = 0;
        if(this.unreadCount == -1) {
            this.badgeView.setStyleAndMsgCount(BadgeStyle.POINT, 1);
            y = this.mContext.getResources().getDimensionPixelSize(R.dimen.bagview_margin_5dp);
        }
        else {
            this.badgeView.setStyleAndMsgCount(BadgeStyle.NUM, this.unreadCount);
            y = this.mContext.getResources().getDimensionPixelSize(R.dimen.bagview_margin_2_5dp);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.badgeView.getLayoutParams();
        params.topMargin = y;
        params.leftMargin = this.mContext.getResources().getDimensionPixelSize(R.dimen.bagview_margin_left);
        this.badgeView.setLayoutParams(params);
    }

    /**
     * Re-reads the chat state even before the header view exists. State 0 shows the header; every
     * other value hides it and logs only when the header was visible.
     */
    final void updateNetworkState() {
        //刷新无网络提示
        this.chatState = this.getChatService().getCurrentChatState();
        if (noNetworkView != null) {
            switch (this.chatState) {
                case 0:
                    noNetworkView.setVisibility(View.VISIBLE);
                    SocialLogger.info(this.logTag, "标题朋友-不可用");
                    break;
                default:
                    if (noNetworkView.getVisibility() == View.VISIBLE) {
                        SocialLogger.info(this.logTag, "标题朋友");
                    }
                    this.noNetworkView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Sends two removal requests to the push sync action, one per bizId ("chat" and
     * "directMessage"). It runs on every resume and return.
     */
    private void removeChatPushMessages() {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(appContext.getApplicationContext());
        Intent intent = new Intent("com.eg.android.AlipayGphone.push.action.SYNC_PUSH_MESSAGE");
        intent.putExtra("op_type", "removeBizMsg");
        intent.putExtra("bizId", "chat");
        lbm.sendBroadcast(intent);
        Intent intent2 = new Intent("com.eg.android.AlipayGphone.push.action.SYNC_PUSH_MESSAGE");
        intent2.putExtra("op_type", "removeBizMsg");
        intent2.putExtra("bizId", "directMessage");
        lbm.sendBroadcast(intent2);
    }

    /**
     * Fills only a null mContext, and only from a rootView whose context is an Activity; otherwise
     * mContext stays null and callers must check it.
     */
    final void restoreContext() {
        //Context丢失, 重新生成
        if (this.mContext == null && this.rootView != null) {
            Context ctx = this.rootView.getContext();
            if (ctx instanceof Activity) {
                this.mContext = (Activity) ctx;
                SocialLogger.info(this.logTag, "朋友页Context丢失, 重新生成");
            }
        }
    }

    /**
     * Asks at most once per page, because the flag is set before the call, so a failing check is
     * not retried. The check is deferred to a later resume while the contact service or a
     * FragmentActivity context is missing.
     */
    final void checkContactPermission() {
        try {
            if (contactPermissionChecked) {
                return;
            }
            if (getContactService() == null) {
                return;
            }
            if (!(mContext instanceof FragmentActivity)) {
                return;
            }
            try {
                contactPermissionChecked = true;
                FragmentActivity fragmentActivity = (FragmentActivity) mContext;
                getContactService().checkMobileContactPermission(fragmentActivity, "tab", null);
            } catch (Exception e) {
                SocialLogger.error(logTag, e);
            }
        } catch (Exception e) {
            SocialLogger.error(logTag, e);
        }
    }

    /**
     * Drops pending refresh messages 100, 101, 104 and 102; the account-switch path also drops 103
     * and 105. loadDataHandler must be non-null here.
     */
    final void removeLoadMessages() {
        this.loadDataHandler.removeMessages(100);
        this.loadDataHandler.removeMessages(101);
        this.loadDataHandler.removeMessages(104);
        this.loadDataHandler.removeMessages(102);
    }

    /**
     * Any failure, including a dialog that was never created, is logged rather than thrown.
     */
    protected final void dismissLoadingDialog() {
        //cancel进度条
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            SocialLogger.error(logTag, e);
        }
    }

    /**
     * 页面清理
     */
    public void destroy() {
        // Every step shares one try, so an exception stops the remaining unregistrations and is
        // only logged.
        try {
            if (this.listHeader != null) {
                // The header and its data loader are marked destroyed before anything else is torn
                // down.
                this.listHeader.destroyed = true;
                this.listHeader.dataLoader.destroyed = true;
            }
            if(this.showLog != null) {
                RecentListShowLog.flushLogs();
                this.showLog.notificationService.unregisterContentObserver(this.showLog.uploadListener);
            }
            if (this.refreshThread != null) {
                // Quitting ends the refresh Looper and discards any refresh messages still queued.
                this.refreshThread.quit();
            }
            else {
                SocialLogger.error(this.logTag, "destroy loadthread null");
            }
            if (this.sdkLoadCallback != null) {
                SocialSdkLoadService.getService().removeCallback(this.sdkLoadCallback);
            }
            //注销观察者
            if (this.notificationService != null) {
                // Only the observers created by SdkLoadCallback exist here. accountObserver gets a
                // single unregister call although it was registered for three URIs.
                if (this.recentSessionObserver != null) {
                    this.notificationService.unregisterContentObserver(this.recentSessionObserver);
                } else {
                    SocialLogger.error(this.logTag, "destroy observer null");
                }
                if (this.accountObserver != null) {
                    this.notificationService.unregisterContentObserver(this.accountObserver);
                }
                if (this.discussionObserver != null) {
                    this.notificationService.unregisterContentObserver(this.discussionObserver);
                }
                if (this.networkStateObserver != null) {
                    this.notificationService.unregisterContentObserver(this.networkStateObserver);
                }
                if (this.tipObserver != null) {
                    this.notificationService.unregisterContentObserver(this.tipObserver);
                }
                if (this.configObserver != null) {
                    this.notificationService.unregisterContentObserver(this.configObserver);
                }
                if (this.lbsObserver != null) {
                    this.notificationService.unregisterContentObserver(this.lbsObserver);
                }
            } else {
                SocialLogger.error(this.logTag, "destroy notifyservice null");
            }
            if (this.broadcastManager != null) {
                if (this.ownerInfoListener != null) {
                    this.broadcastManager.unregisterReceiver(this.ownerInfoListener);
                }
                if (this.initGroupsAndFriendsListener != null) {
                    this.broadcastManager.unregisterReceiver(this.initGroupsAndFriendsListener);
                }
                if (this.loadGroupListListener != null) {
                    this.broadcastManager.unregisterReceiver(this.loadGroupListListener);
                }
            }
            // The background-delay receiver was registered on mContext, so it is unregistered
            // there. It exists only if mContext was set when the SDK first loaded.
            if (this.mContext != null && this.cleanViewReceiver != null) {
                mContext.unregisterReceiver(cleanViewReceiver);
            }
        } catch (Exception e) {
            SocialLogger.error(this.logTag, e);
        }
        SocialLogger.info(this.logTag, "朋友页Destroy");
    }

    public List getAllWidgets() {
        return null;
    }

    /**
     * 取得tab的badgeView
     */
    public View getBadgeView() {
        return badgeView;
    }

    /**
     * 取得tab视图
     */
    public View getIndicator() {
        // Inflates the tab, registers its badge with BadgeManager and applies the tab style. Any
        // failure is logged.
        APRelativeLayout tab = null;
        try {
            LayoutInflater inflater = LayoutInflater.from(this.mContext);
            tab = (APRelativeLayout) inflater.inflate(R.layout.social_tab_view, null);
            tab.setContentDescription(mContext.getString(R.string.social_home_title));
            this.tabTitleView = (APTextView) tab.findViewById(R.id.social_tab_text);
            this.tabTitleView.setText(mContext.getString(R.string.social_home_title));
            BadgeManager badgeManager = BadgeManager.getInstance(AlipayApplication.getInstance().getApplicationContext());
            this.badgeView = (BadgeView) tab.findViewById(R.id.social_tab_flag);
            this.badgeView.setWidgetId("SocialHomeTab");
            this.badgeView.setStyleAndMsgCount(BadgeStyle.NONE, 0);
            badgeManager.registerBadgeView(this.badgeView);
            this.onRefreshIndicator();
        } catch (Exception e) {
            SocialLogger.error(this.logTag, e);
        }
        // tab is null only when inflation itself failed, and then an empty layout is returned. A
        // later failure returns the partly set-up inflated view, which still gets the tap
        // listener.
        if (tab == null) {
            tab = new APRelativeLayout(this.mContext);
        }
        tab.setOnTouchListener(new SocialHomePage$ButtonOnTouchListener(this));
        // A non-zero unread count that was set before the badge existed is applied now.
        if (unreadCount != 0) {
            this.updateBadgeView();
        }
        return tab;
    }

    public String getId() {
        return id;
    }

    /**
     * 取得主界面
     */
    public View getView() {
        // The view tree is built once. Later calls return the cached root and skip the refresh and
        // toast below.
        if (rootView != null) {
            return rootView;
        }
        SocialLogger.info(this.logTag, "朋友页getView");
        // The text size gear is read before inflation so the banner icons are scaled with it.
        if (textSizeService == null) {
            textSizeService = (TextSizeService) appContext.findServiceByInterface(TextSizeService.class.getName());
        }
        if (textSizeService != null) {
            textSizeGear = textSizeService.getSizeGear();
        }
        if (rootView == null) {
            rootView = (APFrameLayout) LayoutInflater.from(this.mContext).inflate(R.layout.social_home_tab, null);
            //广告bannerview
            adBannerView = (APAdvertisementView) rootView.findViewById(R.id.adbannerview);
            //最近列表
            recentListView = (SocialRecentListView) rootView.findViewById(R.id.recent_list);
            //加载loadingview, 数据加载前显示
            loadingView = rootView.findViewById(R.id.loading);
            View noNetworkHeader = null;
            View mobileContactList = null;
            LayoutInflater inflater = LayoutInflater.from(this.mContext);
            noNetworkHeader = inflater.inflate(R.layout.nonetwork_headerview, null);
            mobileContactList = inflater.inflate(R.layout.mobile_contact_footer, null);
            mobileEntryView = mobileContactList.findViewById(R.id.entry_container);
            mobileEntryView.setVisibility(View.GONE);

            noNetworkView = noNetworkHeader.findViewById(R.id.nonetwork_container);
            noNetworkView.setTag("nonetwork");
            noNetworkView.setVisibility(View.GONE);
            noNetworkView.setOnClickListener(this);
            APTextView enterEntryBtn = (APTextView) mobileContactList.findViewById(R.id.entry_btn);
            enterEntryBtn.setTag("mobileentry");
            enterEntryBtn.setOnClickListener(this);

            // The no-network header comes first, then the banner container, and the contact entry
            // is a footer. The list's adapter count therefore includes these rows.
            recentListView.addHeaderView(noNetworkHeader);
            ViewGroup banner = (ViewGroup) inflater.inflate(R.layout.new_friendtab_header_container, null);
            bannerContainer = (ViewGroup) banner.findViewById(R.id.banner_container);
            recentListView.addHeaderView(banner);
            //初始化头部三个banner, 中间一项两侧加分隔线
            Context context = this.mContext;
            listHeader.iconOptions = WidgetHelperUtil.getIconOptions(context);
            listHeader.holders = new ArrayList<>(3);
            for (int index = 0; index < 3; index++) {
                View item = LayoutInflater.from(context).inflate(R.layout.new_friendtab_header, null);
                RecentListViewHeader.BannerHolder holder = new RecentListViewHeader.BannerHolder();
                holder.nameView = (TextView) item.findViewById(R.id.tv_name);
                holder.iconView = (ImageView) item.findViewById(R.id.icon);
                holder.badgeView = (BadgeView) item.findViewById(R.id.tip_badge);
                holder.memoView = (TextView) item.findViewById(R.id.tv_memo);
                item.setOnClickListener(new BannerClickListener(listHeader, index, recentListView));
                WidgetHelperUtil.applyIconScale(context, holder.iconView, textSizeGear);
                // Width 0 with weight 1 shares the row equally among the three items. -2 is
                // WRAP_CONTENT height, and -1 on the divider is MATCH_PARENT.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2);
                params.weight = 1.0F;
                // Only the middle item gets a 1 px divider on each side, which gives the order
                // item, divider, item, divider, item.
                if (index == 1) {
                    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(1, -1);
                    dividerParams.weight = 0.0F;
                    dividerParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.banner_divider_margin);
                    dividerParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.banner_divider_margin);
                    bannerContainer.addView(RecentListViewHeader.createDivider(context), dividerParams);
                    bannerContainer.addView(item, params);
                    bannerContainer.addView(RecentListViewHeader.createDivider(context), dividerParams);
                } else {
                    bannerContainer.addView(item, params);
                }
                listHeader.holders.add(holder);
            }
            recentListView.addFooterView(mobileContactList);

            // The list takes its services from activityApplication, so setActApplication must be
            // called before getView.
            recentListView.applicationContext = activityApplication;
            recentListView.setOnItemClickListener(recentListView);
            recentListView.setOnItemLongClickListener(recentListView);
            MicroApplicationContext microApplicationContext = recentListView.applicationContext.getMicroApplicationContext();
            recentListView.contactService = (SocialSdkContactService) microApplicationContext
                    .findServiceByInterface(SocialSdkContactService.class.getName());
            recentListView.imageService = (MultimediaImageService) microApplicationContext
                    .findServiceByInterface(MultimediaImageService.class.getName());
            recentListView.setScrollingCacheEnabled(false);

            // Until data arrives the loading view covers the list, and refreshViews hides it once
            // dataLoaded is set.
            if(!dataLoaded) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }
        refreshViews(true, true);
        // When the helper's downgrade flag names the current user, a toast is posted on the main
        // Looper once. The flag is then cleared so later builds do not repeat it.
        String toastUserId = EncryptOrmliteSqliteOpenHelper.sDownGradeUserIdFlag;
        if (toastUserId != null && TextUtils.equals(toastUserId, BaseHelperUtil.obtainUserId())) {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new VersionConflictToastTask(this));
            SocialLogger.info(logTag, "页面toast新数据覆盖");
            EncryptOrmliteSqliteOpenHelper.sDownGradeUserIdFlag = null;
        }
        return rootView;
    }

    /**
     * Routes by the tags set in getView. "nonetwork" opens the network diagnosis activity, and
     * "mobileentry" launches app 20000166 with a contact-page bundle and logs the click. Untagged
     * views are ignored.
     */
    public void onClick(View v) {
        if (v.getTag() != null) {
            String viewTag = v.getTag().toString();
            if ("nonetwork".equals(viewTag)) {
                Intent intent = new Intent();
                intent.setClassName(activityApplication.getMicroApplicationContext().getApplicationContext(),
                        "com.alipay.mobile.commonbiz.ui.network.diagnose.NetworkDiagnoseActivity");
                activityApplication.getMicroApplicationContext().startActivity(activityApplication, intent);
            } else if ("mobileentry".equals(viewTag)) {
                // 点击手机通讯录入口
                Bundle param = new Bundle();
                param.putString("actionType", "actionTypeContactPage");
                param.putString("source", "by_friends_mobilecontact_list");
                AppLaunchUtil.launchAppWithBundle("20000166", param);
                SpmLogger.spmClick("a21.b375.c6229.d10629", null, null, null, null);
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onLaunchFinish() {
        //加载联系人sdk
        if (SocialSdkLoadService.isPoorDevice()) {
            // On poor devices the SDK load waits until launch finishes; other devices start it
            // from setContext(MicroApplicationContext).
            this.loadSdk(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SocialLogger.info(logTag, "朋友页onPause");
        // Clearing backfillStarted lets the next resume or return start another backfill if none
        // is still running.
        backfillStarted = false;
        TrackIntegrator.getInstance().logPageEndWithSpmId("a21.b375", this, "SocialChat", null);
        // With resumed false, CleanViewReceiver may empty the list while the page is in the
        // background.
        resumed = false;
    }

    public void onRefresh() {
        SocialLogger.info(logTag, "朋友页Refresh");
    }

    /**
     * Tab样式刷新
     */
    @Override
    public void onRefreshIndicator() {
        // Needs mContext and tabTitleView. Before getIndicator has set tabTitleView, the call
        // fails and is only logged.
        try {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.tab_bar_social);
            tabTitleView.setTextColor(mContext.getResources().getColorStateList(com.alipay.mobile.ui.R.color.tab_text_color));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tabTitleView.setCompoundDrawables(null, drawable, null, null);
        } catch (Exception e) {
            SocialLogger.error(logTag, e);
        }

    }

    public void onResume() {
        SocialLogger.info(logTag, "朋友页Resume");
        TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b375", this);

        // Link recording starts only on the first resume. If refreshViews already saw the page
        // loaded, the phases end and commit at once, and friendTabLaunched stays false so
        // refreshViews does not commit again.
        if (firstResume) {
            firstResume = false;
            linkRecorder.initLinkRecord("LINK_SOCIAL_FRIENDTAB");
            linkRecorder.startLinkRecordPhase("LINK_SOCIAL_FRIENDTAB", "PHASE_SOCIAL_LAUNCH_FRIENDTAB");
            linkRecorder.startLinkRecordPhase("LINK_SOCIAL", "PHASE_SOCIAL_LAUNCH");

            if (launchLinkPending) {
                linkRecorder.endLinkRecordPhase("LINK_SOCIAL_FRIENDTAB", "PHASE_SOCIAL_LAUNCH_FRIENDTAB");
                linkRecorder.commitLinkRecord("LINK_SOCIAL_FRIENDTAB");
                linkRecorder.endLinkRecordPhase("LINK_SOCIAL", "PHASE_SOCIAL_LAUNCH");
                friendTabLaunched = false;
            } else {
                friendTabLaunched = true;
            }
        }

        // shouldShowLoading is asked once per account, because an account switch clears
        // hasResumed.
        if (!hasResumed) {
            hasResumed = true;
            needRefresh = WidgetHelperUtil.shouldShowLoading();
        }
        if (needRefresh) {
            needRefresh = false;
            WidgetHelperUtil.markLoadingShown();
            // The dialog appears only within 20 seconds of the SDK load time. While
            // sdkLoadStartTime is still 0, the difference is huge and the dialog is skipped. It
            // starts at 1%, and message 1 goes to progressHandler.
            if (Math.abs(System.currentTimeMillis() - sdkLoadStartTime) < 20000) {
                progressHandler = new LoadingProgressHandler(this);
                loadingDialog = new APGenericProgressDialog(mContext);
                loadingDialog.setMessage(mContext.getString(R.string.loading_data_hint) + "1%");
                loadingDialog.setProgressVisiable(true);
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                // show is skipped for a finishing Activity, and any error from it is logged, but
                // the progress message below is still sent.
                if (!mContext.isFinishing()) {
                    try {
                        loadingDialog.show();
                    } catch (Throwable e) {
                        SocialLogger.error(logTag, e);
                    }
                }
                progressHandler.sendEmptyMessage(1);
            }
        } else {
            // The contact permission check runs only on resumes that do not show the loading
            // dialog.
            checkContactPermission();
        }
        this.removeChatPushMessages();
        refreshAd();
        // A load with the extra SDK enabled is requested on every resume, and SdkLoadCallback
        // ignores results once sdkLoaded is true.
        this.loadSdk(true);
        // At most one backfill runs per visible period: backfillStarted blocks repeats until
        // onPause, and backfilling blocks overlap with a running task.
        if (!backfillStarted && !backfilling) {
            backfillStarted = true;
            this.tryBackfillData();
        }
        restoreCleanedList();
        resumed = true;
        if (recentListView != null) {
            recentListView.clearExpiredTips();
            listHeader.loadSpaceInfo();
        }
        ShareSdkProvider.logQueryBehavior();
    }

    /**
     * Repeats onResume's push removal, backfill, cleanup restore and ad refresh, without the link
     * records, dialog, permission check or SDK load. It also reports how long the user stayed in
     * the last opened session.
     */
    public void onReturn() {
        SocialLogger.info(logTag, "朋友页Return");
        this.removeChatPushMessages();
        if (!backfillStarted && !backfilling) {
            backfillStarted = true;
            this.tryBackfillData();
        }
        TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b375", this);
        restoreCleanedList();
        resumed = true;
        refreshAd();
        if (recentListView != null) {
            //上报从会话返回的停留时长
            SocialRecentListView listView = recentListView;
            // A positive lastClickTime on the list triggers the report. Example: clicked at 10000
            // ms and returned at 25500 ms gives stayTime 15500 and a reported "15" after integer
            // division. A negative scrollOffset is reported as "-1".
            if (listView.lastClickTime > 0L) {
                long stayTime = System.currentTimeMillis() - listView.lastClickTime;
                String position;
                if (listView.scrollOffset < 0) {
                    position = "-1";
                } else {
                    position = String.valueOf(listView.scrollOffset);
                }
                String logType = String.valueOf(RecentSession.sessionTypeToLogType(listView.lastItemType, listView.lastIsStranger));
                Map extParams = new HashMap<>();
                extParams.put("sessionId", listView.lastItemId);
                // The list's click fields are reset so the next return does not report the same
                // visit again.
                listView.lastClickTime = 0L;
                listView.scrollOffset = -1;
                listView.lastItemType = -1;
                listView.lastItemId = "";
                SpmLogger.spmClick("a21.b375.c1308.d2096", position, String.valueOf(stayTime / 1000L), logType, extParams);
            }
        }
        if (recentListView != null) {
            recentListView.clearExpiredTips();
            listHeader.loadSpaceInfo();
        }
    }

    public void setActApplication(ActivityApplication app) {
        activityApplication = app;
    }

    public void setContext(Activity ctx) {
        this.mContext = ctx;
        // Initialises the shared banner models from this Activity; updateBannerHeader reads them
        // later.
        RecentListViewHeader.initBanners(this.mContext);
        SocialLogger.info(logTag, "SoicalHomePage.setContext(),ctx=" + ctx);
    }

    /**
     * Replaces the context used for service lookups. On devices that are not poor, it also starts
     * the SDK load right away.
     */
    public void setContext(MicroApplicationContext context) {
        this.appContext = context;
        if (!SocialSdkLoadService.isPoorDevice()) {
            this.loadSdk(false);
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Observes the chat sync state URI. mode is private and set only to 0, so each change posts
     * NetworkStateRefreshTask to the UI thread after the Activity has been recovered.
     */
    public static class NetworkStateObserver implements DataContentObserver {
        final SocialHomePage owner;
        private int mode;

        public NetworkStateObserver(final SocialHomePage page) {
            super();
            this.owner = page;
            this.mode = 0;
        }

        public void onChanged(final Uri uri, final boolean selfChange, final Object data) {
            owner.restoreContext();
            switch (mode) {
                case 0: {
                    owner.mContext.runOnUiThread(new NetworkStateRefreshTask(this));
                    break;
                }
                case 1: {
                    owner.requestRefresh(101);
                    break;
                }
                default: {
                    break;
                }
            }

        }
    }

    /**
     * Receives avatar and nickname change broadcasts. Once the SDK is loaded it runs
     * OwnerInfoUpdateTask on the IO executor; changes that arrive earlier are dropped.
     */
    public static class OwnerInfoChangeListener extends BroadcastReceiver {
        final SocialHomePage owner;

        public OwnerInfoChangeListener(final SocialHomePage page) {
            super();
            this.owner = page;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent != null) {
                SocialLogger.info(owner.logTag, "朋友页收到登陆用户头像昵称变化");
                if (owner.sdkLoaded) {
                    owner.getIoExecutor().execute(new OwnerInfoUpdateTask(this));
                }
            }
        }
    }

    /**
     * Handles SDK load results from the load service. The branches below run only on the main
     * thread; from any other thread, the message is handed to mainHandler inside a
     * MessageDispatchTask.
     */
    public static final class SdkLoadCallback implements Handler.Callback {
        final SocialHomePage owner;

        public SdkLoadCallback(final SocialHomePage page) {
            super();
            this.owner = page;
        }

        public final boolean handleMessage(final Message msg) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // A positive what acts only when the contact SDK reports loaded and this page has
                // not yet marked itself loaded.
                if (msg.what > 0) {
                    if (!(SocialSdkLoadService.getService().sdkLoadedState(SocialSdkLoadService.CONTACT_SDK_LOADED))) {
                        return true;
                    }
                    if (this.owner.sdkLoaded) {
                       return true;
                    }
                    // This is the path for later loads, for example after an account switch
                    // cleared sdkLoaded. The observers and receivers from the first load stay
                    // registered, so only the state is restored and refresh 100 is requested.
                    if (this.owner.sdkLoadPending) {
                        if (!owner.isActive()) {
                            SocialLogger.error(owner.logTag, "已有新的朋友页当前实例停止刷新:sdkRefreshed" + owner);
                            return true;
                        }
                        SocialLogger.info(owner.logTag, "朋友页sdkRefreshed");
                        owner.sdkLoaded = true;
                        owner.chatState = owner.getChatService().getCurrentChatState();
                        owner.userId = BaseHelperUtil.obtainUserId();
                        owner.requestRefresh(100);
                        return true;
                    }
                    try {
                        // The load time is recorded before the stale-instance check, so onResume's
                        // 20-second window starts even for a stale page.
                        owner.sdkLoadStartTime = System.currentTimeMillis();
                        if (!owner.isActive()) {
                            SocialLogger.error(owner.logTag, "已有新的朋友页当前实例停止刷新:sdkLoaded" + owner);
                            return true;
                        }
                        SocialLogger.info(owner.logTag, "朋友页sdkLoaded");
                        owner.userId = BaseHelperUtil.obtainUserId();
                        owner.sdkLoaded = true;
                        // sdkLoadPending sends every later result to the short path above, so
                        // observers are never registered twice.
                        owner.sdkLoadPending = true;
                        // Each observer carries the refresh code it requests. Recent sessions use
                        // 101, lbs 105, tips 103, config 104, discussions 102, and the account,
                        // group-info and relation URIs share 100.
                        owner.recentSessionObserver = new SocialHomePage$RecentDataObserver(owner, 101);
                        MicroApplicationContext context = owner.appContext;
                        Class<DataSetNotificationService> clazz = DataSetNotificationService.class;
                        owner.notificationService = (DataSetNotificationService) context.findServiceByInterface(clazz.getName());
                        owner.notificationService.registerContentObserver(Uri.parse("content://contactsdb/recent_session"),
                                true, owner.recentSessionObserver);
                        owner.lbsObserver = new SocialHomePage$RecentDataObserver(owner, 105);
                        owner.notificationService.registerContentObserver(Uri.parse("content://share_lbs_update/lbs"), true, owner.lbsObserver);
                        owner.tipObserver = new SocialHomePage$RecentDataObserver(owner, 103);
                        owner.notificationService.registerContentObserver(Uri.parse("content://contactsdb/recent_session_tip"),
                                true, owner.tipObserver);
                        owner.configObserver = new SocialHomePage$RecentDataObserver(owner, 104);
                        owner.notificationService.registerContentObserver(Uri.parse("content://contactsdb/recent_session_config"),
                                true, owner.configObserver);
                        owner.accountObserver = new SocialHomePage$RecentDataObserver(owner, 100);
                        owner.notificationService.registerContentObserver(Uri.parse("content://contactsdb/ali_account"), true,
                                owner.accountObserver);
                        owner.notificationService.registerContentObserver(Uri.parse("content://contactsdb/chatgroup_info"),
                                true, owner.accountObserver);
                        owner.notificationService.registerContentObserver(Uri.parse("content://contactsdb/contact_relation/3"),
                                true, owner.accountObserver);
                        owner.discussionObserver = new SocialHomePage$RecentDataObserver(owner, 102);
                        owner.notificationService.registerContentObserver(
                                Uri.parse("content://discussioncontactdb/discussion_recent_session_update"), true, owner.discussionObserver);
                        owner.chatState = owner.getChatService().getCurrentChatState();
                        owner.networkStateObserver = new SocialHomePage.NetworkStateObserver(owner);
                        owner.notificationService.registerContentObserver(Uri.parse("content://chatsyncstate/state"), true,
                                owner.networkStateObserver);
                        // The refresh thread is started before the first refresh so that
                        // requestRefresh finds a live handler.
                        owner.initRefreshThread();
                        owner.requestRefresh(100);
                        /**
                         * 头像
                         */
                        IntentFilter ownerFilter = new IntentFilter();
                        ownerFilter.addAction("com.alipay.mobile.android.main.avatar.action.changed");
                        ownerFilter.addAction("com.alipay.mobile.android.main.nickname.action.changed");
                        owner.ownerInfoListener = new SocialHomePage.OwnerInfoChangeListener(owner);
                        owner.broadcastManager.registerReceiver(owner.ownerInfoListener, ownerFilter);
                        /**
                         * 群和好友加载完成
                         */
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.alipay.mobile.socialwidget.ui.action.loadgroupsdone");
                        filter.addAction("com.alipay.mobile.socialwidget.ui.action.loadfriendsdone");
                        owner.initGroupsAndFriendsListener = new SocialHomePage$InitGroupsAndFriendsListener(owner);
                        owner.broadcastManager.registerReceiver(owner.initGroupsAndFriendsListener, filter);
                        // The background-delay receiver needs an Activity. Without mContext at
                        // this point it is not registered, and CleanViewReceiver never acts for
                        // this page.
                        if (owner.mContext != null) {
                            owner.cleanViewReceiver = new SocialHomePage$CleanViewReceiver(owner);
                            String pkgName = AlipayApplication.getInstance().getApplicationContext().getPackageName();
                            owner.mContext.registerReceiver(owner.cleanViewReceiver, new IntentFilter(
                                    pkgName + ".monitor.action.BACKGROUND_DELAY_EVENT"));
                        }
                        return true;
                    } catch (Exception e) {
                        SocialLogger.error(owner.logTag, e);
                        return true;
                    }
                } else if (msg.what == 0) {
                    SocialLogger.info(owner.logTag, "朋友页preSdkRefresh,切换账户重置朋友页面为空数据");
                    owner.sdkLoaded = false;
                    // loadDataHandler stays null if no refresh has ever been requested, hence this
                    // check.
                    if (owner.loadDataHandler != null) {
                        owner.removeLoadMessages();
                        owner.loadDataHandler.removeMessages(105);
                        owner.loadDataHandler.removeMessages(103);
                    }
                    owner.recentCursor = new MatrixCursor(new String[]{"_id"});
                    owner.userId = BaseHelperUtil.obtainUserId();
                    owner.unreadCount = 0;
                    owner.friendDataReady = false;
                    owner.friendListLoaded = false;
                    owner.dataLoaded = false;
                    // Clearing hasResumed makes the next onResume decide again whether to show the
                    // loading dialog.
                    owner.hasResumed = false;
                    Bundle param = new Bundle();
                    param.putString("entryRedPoint", "point");
                    param.putInt("entryUnread", 0);
                    param.putString("entryDesc", "");
                    Intent eIntent = new Intent("socialEntry");
                    eIntent.putExtras(param);
                    LocalBroadcastManager bdm = LocalBroadcastManager.getInstance(AlipayApplication.getInstance()
                            .getApplicationContext());
                    bdm.sendBroadcast(eIntent);
                    owner.updateNetworkState();
                    owner.refreshViews(true, true);
                    if (owner.badgeView != null) {
                        owner.badgeView.setStyleAndMsgCount(BadgeStyle.NONE, 0);
                    }
                    SocialLogger.info(owner.logTag, "朋友页" + "preSdkRefresh done");
                    return true;
                } else {
                    // Negative what values are ignored but still reported as handled.
                    return true;
                }
            } else {
                owner.mainHandler.post(new MessageDispatchTask(this, msg));
                return true;
            }
        }
    }
}
