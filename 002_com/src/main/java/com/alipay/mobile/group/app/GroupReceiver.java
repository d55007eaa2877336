/*
 * Listens for login, logout, tab-change, foreground/background and community notification
 * broadcasts, and turns them into red-point queries and community box updates. onReceive passes
 * each intent through an aspect closure, and handleIntent dispatches by action. Login reads
 * interval settings from ConfigService and schedules work through scheduleQuery, which resets the
 * timestamps and hasLoadedData before a GroupQueryTimerTask runs on a shared static Timer.
 * queryRedPoint sends the RPC with this receiver's result processor, and the static helpers map
 * result items into Bundles for the friend tab and into GroupBox rows. Box, unread and friend-tab
 * work is queued on an urgent executor that is acquired on first use.
 */
package com.alipay.mobile.group.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.group.R;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.proguard.community.GroupBoxManager;
import com.alipay.mobile.group.proguard.database.GroupDatabaseHelper;
import com.alipay.mobile.group.proguard.community.FriendTabUpdater;
import com.alipay.mobile.group.util.TextHelper;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mrp.biz.service.recommend.community.pb.CommRedPointListService;
import com.alipay.mrp.biz.service.recommend.community.pb.CommRedPointListServiceRequestPB;
import com.alipay.mrp.biz.service.recommend.community.pb.CommRedPointListServiceResultPB;
import com.alipay.mrp.biz.service.recommend.community.pb.CommRedPointPB;
import com.alipay.mrp.biz.service.recommend.community.pb.MapConstructorPB;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ThreadPoolExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 社区广播接收类，监听各类通知
 * 
 */
public class GroupReceiver extends BroadcastReceiver {
    /**
     * GroupBoxDataObserver built in the constructor; on logout it is unregistered from
     * DataSetNotificationService.
     */
    protected DataContentObserver contentObserver;

    /**
     * Shared by every instance. Logout cancels it and sets it to null, and scheduleQuery creates a
     * new one on the next call, because a cancelled Timer cannot take new tasks.
     */
    private static Timer queryTimer;
    /**
     * Replaced on each login from club_query_msg_delay, read as seconds: "20" gives 20000. A
     * negative value stops login from scheduling scheduleQuery.
     */
    private volatile int queryDelayMillis = 30000;// 业务后台登陆后拉取消息延迟
    /**
     * Minimum gap between lastQueryTime and a foreground event before a new query, replaced from
     * club_query_msg_interval in minutes: "15" gives 900000. A negative value disables foreground
     * queries.
     */
    private volatile int foregroundIntervalMillis = 15* 60 * 1000;// 本地切换前后台查询消息间隔
    /**
     * Same rule for switching to the friend tab, taken from club_query_msg_interval_friendtab in
     * minutes: "10" gives 600000.
     */
    private volatile int friendTabIntervalMillis = 10*60*1000;//好友页切换间隔
    /**
     * Set on login and cleared on logout. Tab-change and foreground events schedule a query only
     * while this is true.
     */
    private boolean loggedIn = false; // 是否已经登录
    static {
        // Runs once per class load. It creates the timer and registers both sync biz names with
        // their callbacks. If the context or the long-link service is missing, no callback is
        // registered.
        queryTimer = new Timer();

        // Creates the sync manager here if needed, so that the callbacks read below exist.
        if (GroupSyncManager.instance == null) {
            GroupSyncManager.instance = new GroupSyncManager();
        }
        GroupSyncManager syncManager = GroupSyncManager.instance;
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        if (microApplicationContext != null) {
            syncManager.longLinkSyncService = (LongLinkSyncService) microApplicationContext
                    .getExtServiceByInterface(LongLinkSyncService.class.getName());
            if (syncManager.longLinkSyncService != null) {
                syncManager.longLinkSyncService.registerBiz("UCF-COMMUNITY");
                syncManager.longLinkSyncService.registerBizCallback("UCF-COMMUNITY", syncManager.communityCallback);
                syncManager.longLinkSyncService.registerBiz("UCF-COMMUNITY-WALL");
                syncManager.longLinkSyncService.registerBizCallback("UCF-COMMUNITY-WALL", syncManager.wallCallback);
            }
        }
        LogCatLog.d("GroupReceiver.class", "start load");
    }


    /**
     * scheduleQuery and logout set this to 0. The current time minus 0 is larger than any
     * configured interval, so the elapsed-time checks in handleIntent then pass.
     */
    volatile Long lastQueryTime = 0l;
    Long foregroundTime = 0l;
    /**
     * Set by BROUGHT_TO_FOREGROUND and cleared by USERLEAVEHINT. When it is false,
     * GroupQueryTimerTask only logs and skips the query.
     */
    volatile boolean foreground = false;
    
    /**
     * Package-visible, so GroupQueryTimerTask can acquire the IO executor on first use and store
     * it here.
     */
    ThreadPoolExecutor ioExecutor;
    private ThreadPoolExecutor urgentExecutor;

    /**
     * Fetches the URGENT executor from TaskScheduleService on the first call and returns the same
     * one afterwards. The box, unread and friend-tab tasks are all submitted through it.
     */
    final ThreadPoolExecutor getUrgentExecutor() {
    	if(urgentExecutor == null) {
    		TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance()
                  .getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
    		urgentExecutor = taskScheduleService.acquireExecutor(ScheduleType.URGENT);
    	}
    	
    	return urgentExecutor;
    }

    int defaultDelayMillis = 25000;
    /**
     * When true, the next GroupQueryTimerTask that actually queries clears it and queues a
     * RemoveGroupBoxTask.
     */
    volatile boolean pendingRefresh = false;
    /**
     * Guards against running the query twice for one schedule. Only scheduleQuery resets it to
     * false.
     */
    volatile boolean hasLoadedData = false;
    /**
     * Passed to RpcRunner in queryRedPoint, so every red-point result is handled by this
     * receiver's processor.
     */
    BaseRpcResultProcessor resultProcessor;

    /**
     * Both helpers keep a reference to this instance, so their callbacks update this receiver's
     * state.
     */
    public GroupReceiver() {
        this.resultProcessor = new CommRedPointResultProcessor(this);
        this.contentObserver = new GroupBoxDataObserver(this);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Builds the AspectJ join point from the static part prepared below, then runs the receive
        // logic through AliAspectCenter with this, the context and the intent packed into the
        // closure.
        JoinPoint point = Factory.makeJP(onReceiveJoinPoint, this, this, context, intent);
        AliAspectCenter.aspectOf().doAspect(new ReceiveIntentClosure(new Object[] { this, context, intent,
                point }).linkClosureAndJoinPoint(69648));
    }

    static void sendBroadcastToBoxActivity(int messageNum) {
        // The broadcast goes through LocalBroadcastManager, so only receivers registered with it
        // inside this process get messageNum.
        LogCatLog.d("GroupReceiver.class", "sendBroadcastToBoxActivity=" + messageNum);
        Intent intent = new Intent("com.alipay.mobile.group.view.activity.GroupBoxActivity");
        intent.putExtra("messageNum", messageNum);
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
    }

    // 将红点查询结果写入好友页的社区盒子
    static void updateFriendTab(CommRedPointListServiceResultPB resultPB) {
        try {
            if (resultPB == null || resultPB.items == null) {
                LogCatUtil.debug("GroupReceiver.class", "resultPB is null" + resultPB);
                return;
            }
            List recommendationPBs = resultPB.items;
            if (recommendationPBs == null) {
                LogCatUtil.debug("GroupReceiver.class", "recommendationPBs is null" + resultPB);
                return;
            }
            List<Bundle> items = new ArrayList<Bundle>();
            // Each result item with non-null communityAttrs becomes one Bundle. Items without
            // attributes are skipped, so the list can end up empty.
            for (CommRedPointPB recommendationPB : (List<CommRedPointPB>) recommendationPBs) {
                if (recommendationPB.communityAttrs != null) {
                    Bundle itemBundle = new Bundle();
                    for (MapConstructorPB attr : (List<MapConstructorPB>) recommendationPB.communityAttrs) {
                        // The key decides the stored type: createTime as long, unread, markAction
                        // and bizMemoColor as int, notDisturb as boolean, everything else as
                        // string. For example {unread,"3"} becomes putInt("unread",3). A
                        // non-numeric value throws, and the outer catch then drops the whole
                        // update.
                        if ("createTime".equals(attr.key) && attr.value != null) {
                            itemBundle.putLong(attr.key, Long.valueOf(attr.value));
                        } else if (("unread".equals(attr.key) || "markAction".equals(attr.key)
                                || "bizMemoColor".equals(attr.key)) && attr.value != null) {
                            itemBundle.putInt(attr.key, Integer.valueOf(attr.value));
                        } else if ("notDisturb".equals(attr.key)) {
                            // Only the exact string "true" gives true. A null or any other value
                            // stores false.
                            itemBundle.putBoolean(attr.key, "true".equals(attr.value));
                        } else {
                            itemBundle.putString(attr.key, attr.value);
                        }
                        // These two puts run after every attribute, so whatever the server sent
                        // for uri or displayName is replaced by these fixed values.
                        itemBundle.putString("uri", "alipays://platformapi/startApp?appId=20000943&path=groupBoxHome");
                        itemBundle.putString("displayName", TextHelper.getString(R.string.life_group_for_friendTab));
                    }
                    items.add(itemBundle);
                }
            }
            FriendTabUpdater friendTabUpdate = FriendTabUpdater.getInstance();
            if (items.size() != 0) {
                // Reads the friend tab's current community entry, so a count already shown there
                // is not lost when it is replaced.
                Bundle recentItem = friendTabUpdate.queryTab("67", "20000943group");
                if (recentItem != null) {
                    String redPointStyle = recentItem.getString("redPointStyle");
                    int unread = recentItem.getInt("unread");
                    String bizMemo = recentItem.getString("bizMemo");
                    boolean top = recentItem.getBoolean("top");
                    // 保留已有的未读数和提示
                    if (unread > 0 && (TextUtils.equals("num", redPointStyle) || FriendTabUpdater.isFriendTab(bizMemo))) {
                        items.get(0).putInt("unread", unread);
                        items.get(0).putString("redPointStyle", redPointStyle);
                        items.get(0).putString("bizMemo", bizMemo);
                        items.get(0).putBoolean("top", top);
                        items.get(0).putString("bizRemind", null);
                        items.get(0).putString("uri", "alipays://platformapi/startApp?appId=20000943&path=groupBoxHome");
                    }
                }
            }
            // This is called even with an empty list. Non-empty results stop after this call.
            FriendTabUpdater.getInstance().updateRecentList(items);
            LogCatUtil.debug("GroupReceiver.class", "updateTab items is =" + items);
            if (items.size() != 0) {
                return;
            }
            // 没有新数据时，把旧的社区入口地址替换成盒子地址
            FriendTabUpdater friendTab = FriendTabUpdater.getInstance();
            try {
                Bundle recentItem = friendTab.queryTab("67", "20000943group");
                // The string match is exact and case-sensitive. Only an entry still holding that
                // older uri is rewritten to the box uri and written back.
                if (recentItem != null
                        && "alipays://platformapi/startapp?appId=20000917&url=%2Fwww%2Fcircle%2Frecommend.htm&pullRefresh=YES&allowsBounceVertical=YES"
                        .equals(recentItem.getString("uri"))) {
                    recentItem.putString("uri", "alipays://platformapi/startApp?appId=20000943&path=groupBoxHome");
                    List<Bundle> updatedItems = new ArrayList<Bundle>();
                    updatedItems.add(recentItem);
                    friendTab.updateRecentList(updatedItems);
                    LogCatUtil.debug("FriendTabUpdate.class", "updateFriendUri is running");
                }
            } catch (Throwable ex) {
                LogCatUtil.error("FriendTabUpdate.class", ex);
            }
        } catch (Throwable ex) {
            LogCatLog.e("GroupReceiver.class", ex);
        }
    }

    /**
     * Does nothing for a null or empty list. Otherwise it saves GroupBox rows, updates the recent
     * list, then sets a point badge whose memo starts with the first item's displayName.
     */
    static void updateGroupBoxes(List boxItems) {
        if (boxItems != null && boxItems.size() != 0) {
            List groupBoxes = toGroupBoxes(boxItems);
            GroupBoxManager.getInstance().saveBoxes(groupBoxes);
            FriendTabUpdater.getInstance().updateRecentList(boxItems);
            Bundle firstItem = (Bundle) boxItems.get(0);
            String suffix;
            // With one item the memo is built from "A" alone. With two or more, update_msgs is
            // appended, giving "A" plus that text.
            if (boxItems.size() > 1) {
                suffix = TextHelper.getString(R.string.update_msgs);
            } else {
                suffix = "";
            }
            String memo = TextHelper.formatMessage(firstItem.getString("displayName") + suffix,
                    TextHelper.getString(R.string.update_msg));
            FriendTabUpdater.getInstance().updateTabBadge(TextHelper.getString(R.string.life_group_for_friendTab),
                    "20000943group", memo, 1, "point");
        }
    }

    /**
     * Resets the timestamps and hasLoadedData so the new GroupQueryTimerTask will query. A click
     * uses 2000 ms, other callers use queryDelayMillis.
     */
    final void scheduleQuery(boolean click) {
        lastQueryTime = 0l;
        foregroundTime = 0l;
        hasLoadedData = false;
        int delayMillis = 0;
        if(click) {
            delayMillis = 2000;
        } else {
            delayMillis = queryDelayMillis;
        }
        // Login only calls this when queryDelayMillis is at least 0, but the foreground path does
        // not check it. A negative delay there falls back to 30000.
        if (delayMillis < 0) {
            delayMillis = 30000;
        }
        if (queryTimer == null) {
            queryTimer = new Timer();
        }

        // 调度新的查询任务
        TimerTask timerTask = new GroupQueryTimerTask(this, click);
        queryTimer.schedule(timerTask, delayMillis);
    }
    private static final JoinPoint.StaticPart onReceiveJoinPoint;
    static {
        // Describes onReceive's signature for the join point built in onReceive. It has to be
        // ready before the first broadcast arrives.
        Factory factory = new Factory("GroupReceiver.java", GroupReceiver.class);
        onReceiveJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.group.app.GroupReceiver", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 79);
    }

    /**
     * Copies each Bundle into a GroupBox by key, and Bundle defaults fill missing keys with null,
     * 0 or false. If an element is not a Bundle, the catch returns only the rows converted so far.
     */
    private static List toGroupBoxes(List recommendClubs) {
        if (recommendClubs == null || recommendClubs.size() == 0) return null;
        
        List<GroupBox> recommendClubList = new ArrayList<GroupBox>();
        try {
            for (Bundle clubBundle : (List<Bundle>) recommendClubs) {
                GroupBox clubModel = new GroupBox();
                clubModel.itemType = clubBundle.getString("itemType");
                clubModel.itemId = clubBundle.getString("itemId");
                clubModel.displayName = clubBundle.getString("displayName");
                clubModel.bizMemo = clubBundle.getString("bizMemo");
                clubModel.icon = clubBundle.getString("icon");
                clubModel.createTime = clubBundle.getLong("createTime");
                clubModel.unread = clubBundle.getInt("unread");
                clubModel.uri = clubBundle.getString("uri");
                clubModel.top = clubBundle.getBoolean("top");
                clubModel.notDisturb = clubBundle.getBoolean("notDisturb");
                clubModel.redPointStyle = clubBundle.getString("redPointStyle");
                clubModel.markAction = clubBundle.getInt("markAction");
                clubModel.bizRemind = clubBundle.getString("bizRemind");
                recommendClubList.add(clubModel);
            }
        } catch (Throwable ex) {
            LogCatLog.e("GroupReceiver.class", ex);
        }
        return recommendClubList;
    }

    /**
     * Uses its own one-shot Timer that runs ScheduledSyncTask after 5000 ms. The finally cancels
     * the timer so its thread ends even if the task throws.
     */
    private void scheduleDelayedQuery(boolean switchAccount) {
        final Timer timer = new Timer();
        final TimerTask syncTask = new ScheduledSyncTask(this, switchAccount);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    syncTask.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 5000);
    }

    /**
     * Static and given the receiver explicitly. Each branch matches one action string, and unknown
     * actions fall through with no effect.
     */
    static final void handleIntent(GroupReceiver receiver, Intent intent) {
        if (intent == null) {
            LogCatLog.e("GroupReceiver.class", "intent == null");
            return;
        }
        String action = intent.getAction();
        if ("com.alipay.security.login".equals(action)) {

            // Missing extra defaults to false, which selects either the account-switch branch or
            // the plain login branch.
            boolean pwdLogin = intent.getBooleanExtra("com.alipay.security.withPwd", false);
            receiver.loggedIn = true;

            try {
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                if(microApplicationContext != null) {
                    // A missing ConfigService leaves all three intervals at their current values.
                    ConfigService configService = ((ConfigService) microApplicationContext.getExtServiceByInterface(ConfigService.class.getName()));
                    String configPeriod = configService == null ? null:configService.getConfig("club_query_msg_interval");
                    if (configPeriod != null) {
                        // 60*1000
                        receiver.foregroundIntervalMillis = Integer.valueOf(configPeriod) * 60*1000;
                        
                    }
                    
                    //切换到好友页面或者底栏的间隔
                    String configClick = configService == null ? null:configService.getConfig("club_query_msg_interval_friendtab");
                    if (configClick != null) {
                        receiver.friendTabIntervalMillis = Integer.valueOf(configClick) * 60*1000;
                        
                    }
                    
                    String configTime = configService == null ? null:configService.getConfig("club_query_msg_delay");
                    if (configTime != null) {
                        // 1000
                        receiver.queryDelayMillis = Integer.valueOf(configTime) * 1000;
                        
                    }
                    LogCatLog.d("GroupReceiver.class", "configPeriod = " + configPeriod
                                          + " configClick=" + configClick
                                          + " configTime=" + configTime);
                }
            } catch (Exception ex) {
                // Integer.valueOf throws on a non-numeric config. Values parsed before the failing
                // key stay set, and the login scheduling below still runs.
                LogCatLog.e("GroupReceiver.class", ex);
            }
            // Password login and account switch both pass true to the delayed query and drop the
            // open group database, in different orders. Other logins pass false and keep it.
            if (pwdLogin) {
                LogCatLog.d("GroupReceiver.class", "is pwd login");
                // A negative delay skips the immediate query, but the 5-second delayed sync is
                // still scheduled.
                if(receiver.queryDelayMillis >= 0) {
                    receiver.scheduleQuery(false);
                }
                GroupDatabaseHelper.clearInstance();
                receiver.scheduleDelayedQuery(true);
            }else if(intent.getBooleanExtra("switchaccount", false) == true){
                LogCatLog.d("GroupReceiver.class", "switch account" );
                if(receiver.queryDelayMillis >= 0) {
                    receiver.scheduleQuery(false);
                }
                receiver.scheduleDelayedQuery(true);
                GroupDatabaseHelper.clearInstance();
            } else {
                LogCatLog.d("GroupReceiver.class", "without pwd login" );
                if(receiver.queryDelayMillis >= 0) {
                    receiver.scheduleQuery(false);
                }
                
                receiver.scheduleDelayedQuery(false);
            }

        } else if ("com.alipay.mobile.LAUNCHER_TAB_CHANGED".equals(action)) {
            // 如果是切到朋友页
            String tabId = intent.getStringExtra("data");
            LogCatLog.d("GroupReceiver.class", "click friend tab tabId=" + tabId);
            // Example: with a 600000 ms interval and lastQueryTime 0 the query runs. If the last
            // query was 5 minutes ago it is skipped. A logged-out user never triggers it.
            if ("20000217".equals(tabId) && receiver.friendTabIntervalMillis >= 0 && 
                ((System.currentTimeMillis() - receiver.lastQueryTime) > receiver.friendTabIntervalMillis)&&receiver.loggedIn) {
                LogCatLog.d("GroupReceiver.class", "click friend task");
                receiver.scheduleQuery(true);
            }
        } else if ("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND".equals(action)) {

            LogCatLog.d("GroupReceiver.class", "foreground");
            receiver.foreground = true;
            // Stored before the check, so the elapsed time is measured from this event to
            // lastQueryTime.
            receiver.foregroundTime = System.currentTimeMillis();
            if (receiver.foregroundIntervalMillis >= 0 && (receiver.foregroundTime - receiver.lastQueryTime) > receiver.foregroundIntervalMillis&&receiver.loggedIn) {
                LogCatLog.d("GroupReceiver.class", "foreground run task");
                receiver.scheduleQuery(false);
            }

        } else if ("com.alipay.mobile.framework.USERLEAVEHINT".equals(action)) {

            LogCatLog.d("GroupReceiver.class", "background");
            // Only clears the flag. A timer task that is already queued still fires, but then logs
            // and skips.
            receiver.foreground = false;
        } else if ("com.alipay.security.logout".equals(action)) {
            LogCatLog.d("GroupReceiver.class", "logout");
            receiver.loggedIn = false;
            if (queryTimer != null) {
                // Cancelling drops any query task still waiting on the shared timer.
                queryTimer.cancel();
                if (queryTimer != null) queryTimer.purge();
                queryTimer = null;
            }
            receiver.lastQueryTime = 0l;
            receiver.foregroundTime = 0l;
            try {
                // Failures, including a missing service, are logged and the logout steps below
                // still run.
                MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                ((DataSetNotificationService) microApplicationContext.findServiceByInterface(DataSetNotificationService.class.getName()))// 注销盒子数据监听器
                    .unregisterContentObserver(receiver.contentObserver);
            } catch (Throwable ex) {
                LogCatLog.e("GroupReceiver.class", ex);
            }
            // Drops the cached database helper, so the next account opens its own database.
            GroupDatabaseHelper.clearInstance();
           
        } else if ("NEBULANOTIFY_JoinClubNotification".equals(action)) {
            LogCatLog.d("GroupReceiver.class", "joined");
        } else if ("com.alipay.socialsdk.recentdelete".equals(action)) {// 社区盒子被删除
            Bundle bundle = intent.getExtras();
            // Only the deletion of the community box entry with this item type and id is handled.
            // Any other deleted entry returns at once.
            if (bundle == null
                || !TextUtils.equals("67",
                    bundle.getString("itemType"))
                || !TextUtils.equals("20000943group",
                    bundle.getString("itemId"))) {
                return;
            }
            // The reset runs off the receiver thread on the urgent executor.
            receiver.getUrgentExecutor().execute(new GroupBoxResetTask(receiver));

        } else if ("NEBULANOTIFY_RecommendIsNullNotification".equals(action)) {// 推荐列表为空
        	LogCatLog.d("GroupReceiver.class", "remove");
        	receiver.getUrgentExecutor().execute(new UnreadCheckTask(receiver));

        } else if ("NEBULANOTIFY_RecommendRemoveRedPoint".equals(action)) {// 进入H5页面清除小红点
        	LogCatLog.d("GroupReceiver.class", "remove red point from H5");            
        	receiver.getUrgentExecutor().execute(new ClearUnreadTask(receiver));
        } else if("com.alipay.socialsdk.friendtabStyleChange".equals(action)) {
        	// Only "Y" or "N" submits a task. Any other value or a missing extra is ignored.
        	String useFriendTabStyle = intent.getStringExtra("useNewFriendTab");
        	if("Y".equals(useFriendTabStyle)) {
        		receiver.submitFriendTabTask(true);
        	} else if("N".equals(useFriendTabStyle)) {
        		receiver.submitFriendTabTask(false);
        	}
        }

    }
    
    /**
     * Failures to acquire the executor or to submit the task are logged rather than thrown back
     * into handleIntent.
     */
    private void submitFriendTabTask(boolean use) {
        try {
            ThreadPoolExecutor executor = getUrgentExecutor();
            executor.execute(new FriendTabUpdateTask(this, use));
        } catch (Throwable e) {
            LogCatLog.e("GroupReceiver.class", e);
        }
    }

    /**
     * Sends nothing when no user info is available. The request carries the user id, place "1" and
     * two extInfo keys with empty values. The RPC runs with UNAWARE loading and no flow tip on
     * empty, and results go to resultProcessor and RedPointRpcSubscriber.
     */
    void queryRedPoint() {
        CommRedPointListService rpcProxy = ((RpcService) MicroServiceUtil
                .getMicroService(RpcService.class)).getRpcProxy(CommRedPointListService.class);
        RpcRunConfig config = new RpcRunConfig();
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;
        CommRedPointListServiceRequestPB request = new CommRedPointListServiceRequestPB();
        UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
        if (userInfo != null) {
            request.userId = userInfo.getUserId();
            request.placeId = "1";
            MapConstructorPB needFeedRecommend = new MapConstructorPB();
            needFeedRecommend.key = "needFeedRecommend";
            needFeedRecommend.value = "";
            MapConstructorPB bizMemo = new MapConstructorPB();
            bizMemo.key = "nBizMemo";
            bizMemo.value = "";
            request.extInfo = new ArrayList<MapConstructorPB>();
            request.extInfo.add(needFeedRecommend);
            request.extInfo.add(bizMemo);
            RpcRunner.runWithProcessor(config, new RedPointRpcRunnable(this, rpcProxy), new RedPointRpcSubscriber(this),
                    resultProcessor, new Object[] { request });
        }
    }

    /**
     * Queues a GroupBoxRefreshTask on the urgent executor. A failure to acquire the executor or a
     * rejected task is logged instead of thrown.
     */
    void submitBoxRefreshTask() {
        try {
            getUrgentExecutor().execute(new GroupBoxRefreshTask(this));
        } catch (Throwable e) {
            LogCatLog.e("GroupReceiver.class", e);
        }
    }
}
