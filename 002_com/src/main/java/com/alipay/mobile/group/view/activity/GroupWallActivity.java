/*
 * Shows a full-screen wall for one community: a vertical list of wall events, a horizontal strip
 * of recent members, an online-user count and a layer for egg animations. onCreate reads the
 * community id from the launching intent, builds a WallPresenter and starts a silent query RPC
 * with a subscriber and a WallInfoCallback built on that presenter. onWallInfoLoaded and
 * onWallInfoFailed take the query result. Pushed sync events enter through onWallSynced, which
 * stores events in pendingEvents or the online total and member fields and then posts an empty
 * message to uiHandler. Pop types recorded while the page is open are logged as exposure events in
 * onDestroy, and going back broadcasts the online count.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.antui.basic.AUHorizontalListView;
import com.alipay.mobile.antui.utils.AUStatusBarUtil;
import com.alipay.mobile.antui.utils.ToolUtils;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.egg.EggEffect;
import com.alipay.mobile.egg.EggEffectGroup;
import com.alipay.mobile.egg.chatapp.ChatEggsEffectDisplayer;
import com.alipay.mobile.egg.chatapp.EggMgr;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.community.GroupWallModel;
import com.alipay.mobile.group.proguard.community.QueryWallInfoSubscriber;
import com.alipay.mobile.group.proguard.community.QueryWallInfoTask;
import com.alipay.mobile.group.proguard.f.WallView;
import com.alipay.mobile.group.proguard.presenter.WallInfoCallback;
import com.alipay.mobile.group.proguard.presenter.WallPresenter;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.view.adapter.WallHorizontalAdapter;
import com.alipay.mobile.group.view.adapter.WallVerticalAdapter;
import com.alipay.mobile.group.view.widget.EggLinearLayout;
import com.alipay.mobilecommunity.common.service.rpc.model.CommunityMember;
import com.alipay.mobilecommunity.common.service.rpc.model.RpcWallEvent;
import com.alipay.mobilecommunity.common.service.rpc.model.SyncWallEvent;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryWallInfoReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.ActionOnWallResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryWallInfoResp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Several fields are package-private or public rather than private, so other classes in the
 * package, such as the handler and click listeners constructed with this activity, can reach them.
 */
public class GroupWallActivity  extends BaseActivity implements WallView {

    /** log tag*/
    private static final String TAG = "GroupWallActivity";

    /**
     * Action string of the local broadcast sent by sendFloatOpenNotification, which carries the
     * online count under the extra "count".
     */
    private final static String FLOAT_OPEN_EVENT = "float_open_notification";

    /** 服务器返回数据 消息的标识位.*/
    private final int TYPE_EVENTS = 0;

    /** online user update. */
    private final int TYPE_ONLINE_UPDATE = 2;

    /** online user count*/
    int onlineCount;

    /** horizontal View*/
    private AUHorizontalListView horizontalListView;

    /**  vertical View*/
    APListView verticalListView;

    /** horizontal Adapter*/
    WallHorizontalAdapter horizontalAdapter;
    /** vertical Adapter*/
    WallVerticalAdapter verticalAdapter;

    /** 社区ID，全局变量，用来一些其他的操作需要社区ID*/
    public String                   communityId;

    /** 页面操作的类*/
    public WallPresenter             presenter;

    /** 当前活动在线人数*/
    APTextView onlineUsersText;

    /** 关闭按钮*/
    private APButton closeButton;

    /** shutdown 图标按钮  */
    private APImageView shutdownImage;

    /** 如果没有动态，则显示没有动态的文案*/
    private APTextView emptyText;

    /** 存储所有的消息队列 */
    BlockingQueue pendingEvents = new LinkedBlockingQueue ();

    /**
     * Maps a show time (Long key) to a pop type string and is filled by recordPopType; a second
     * record with the same show time replaces the earlier pop type, and each remaining entry
     * becomes one exposure event in onDestroy.
     */
    private HashMap          popTypes         = new HashMap();

    // 凹型屏内容layout
    private APRelativeLayout contentLayout;

    /**
     * 下面是彩蛋相关属性
     */
    protected ChatEggsEffectDisplayer eggsDisplayer;

    /**
     * Receives eggsDisplayer at the end of onCreate and is the view that onWallActionDone passes
     * to fireEggs.
     */
    private EggLinearLayout eggLayout;

    /**
     * 下面是同步推送的在线人数和成员
     */
    long          totalOnline;
    /**
     * Set together with totalOnline by online-update sync events; after such an event totalOnline
     * is -1 and communityMember is null whenever the event carries no value for them.
     */
    CommunityMember communityMember;

    @Override
    public void finish() {
        super.finish();
        //去掉系统默认的activity转换效果
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first, then the current onlineCount goes out to receivers
        // of FLOAT_OPEN_EVENT.
        sendFloatOpenNotification();
    }

    final void sendFloatOpenNotification() {
        Intent intent = new Intent(FLOAT_OPEN_EVENT);
        // onlineCount is the value last set by onWallInfoLoaded, so it is still 0 if the wall info
        // never loaded.
        intent.putExtra("count", onlineCount);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Window flags and features are set before setContentView, because requestWindowFeature
        // fails once content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //布局关联
        setContentView(GroupLayoutIds.activity_group_wall);

        // 下面是动态墙 通过findViewById创建视图对象
        onlineUsersText = (APTextView)findViewById(IdRes.text_online_users);

        shutdownImage = (APImageView)findViewById(IdRes.img_shutdown);
        closeButton = (APButton)findViewById(IdRes.btn_close);
        emptyText = (APTextView) findViewById(IdRes.wall_default_txt);
        verticalListView = (APListView) findViewById(IdRes.float_list_vertical);
        verticalAdapter = new WallVerticalAdapter(this);
        verticalListView.setAdapter(verticalAdapter);
        verticalListView.setDividerHeight(0);
        // Together with the setSelection call in onWallInfoLoaded, this keeps the last event of
        // the list in view.
        verticalListView.setStackFromBottom(true);//默认显示在底部

        horizontalListView = (AUHorizontalListView) findViewById(IdRes.float_list_horizontal);
        horizontalAdapter = new WallHorizontalAdapter(this);
        horizontalListView.setAdapter(horizontalAdapter);

        //下面的horizontalListView使用透明背景的selector
        horizontalListView.setHorizontalFadingEdgeEnabled(true);
        // The fade length is given in dp and converted for the screen density, e.g. 35 dp at
        // density 3 gives 105 px.
        horizontalListView.setFadingEdgeLength(DensityUtil.dip2px(this, 35));
        // Color 0 has alpha 0, so this drawable is fully transparent and item presses show no
        // highlight.
        ColorDrawable emptyDrawable = new ColorDrawable(0);
        horizontalListView.setSelector(emptyDrawable);

        // 凹型屏时为状态栏留出空间
        if (ToolUtils.isConcaveScreen(this)) {
            contentLayout = (APRelativeLayout) findViewById(IdRes.float_content_rl);
            // The top padding equals the status bar height and is applied only when that height is
            // positive; otherwise the layout keeps its own padding.
            if (AUStatusBarUtil.getStatusBarHeight(this) > 0) {
                contentLayout.setPadding(0, AUStatusBarUtil.getStatusBarHeight(this), 0, 0);
            }
        }

        try {
            // WallPresenter needs a GroupApp; with any other app the activity finishes and
            // presenter stays null, which onDestroy checks before detaching.
            if (mApp instanceof GroupApp) {
                // 社区操作类
                presenter = new WallPresenter(this, this, (GroupApp) mApp);

                //动态墙数据准备，步骤一
                //        获取intent的数据
                Intent intent = getIntent();
                if (intent == null) {
                    LogCatUtil.error(TAG, "intent is null");
                    finish();
                }
                // communityId is later used to filter sync events and is attached to every
                // tracking event.
                communityId = intent.getStringExtra("communityId");
                if (StringUtils.isEmpty(communityId)) {
                    LogCatUtil.error(TAG, "communityId is = " + communityId);
                    finish();
                }

                //动态墙数据准备，步骤二: 从服务器获取动态列表
                if (!StringUtils.isEmpty(communityId) && presenter.wallService != null) {
                    // The query runs only with a non-empty community id and a non-null model from
                    // the presenter; otherwise the wall stays empty and the case is only logged.
                    GroupWallModel model = presenter.wallService;
                    WallInfoCallback callback = new WallInfoCallback(presenter);
                    RpcRunConfig config = new RpcRunConfig();
                    // A silent load with no flow tip on an empty result is requested; the activity
                    // shows its own emptyText when nothing comes back.
                    config.loadingMode = LoadingMode.SILENT;
                    config.showFlowTipOnEmpty = false;
                    QueryWallInfoReq req = new QueryWallInfoReq();
                    req.communityId = communityId;
                    // The request, task, subscriber and the model's processor are handed to
                    // RpcRunner together; the subscriber gets the model and the callback built on
                    // the presenter.
                    RpcRunner.runWithProcessor(config, new QueryWallInfoTask(model),
                            new QueryWallInfoSubscriber(model, callback), model.queryWallInfoProcessor, req);
                } else {
                    LogCatUtil.error("GroupWallPresenter", "getWallMsgFromServer param illegal communityId = "
                            + communityId + " model=" + presenter.wallService);
                }

                //        监听关闭按钮的点击
                closeButton.setOnClickListener(new GroupWallCloseClickListener(this));

                //        监听shutdown按钮点击
                shutdownImage.setOnClickListener(new GroupWallInvisibleClickListener(this));

                // emptyText stays hidden until onWallInfoLoaded finds no events or
                // onWallInfoFailed runs.
                emptyText.setVisibility(View.GONE);//默认隐藏

            } else {
                LogCatUtil.error(TAG, "current mApp is not GroupApp, so finish");
                finish();
            }
        } catch (Throwable t) {
            // Any failure during the setup above is only logged; the activity keeps running and
            // the egg setup below still runs.
            LogCatUtil.error(TAG, t);
        }

        //  获得size对象
        Point point = new Point();
        // The display size in pixels lets the egg displayer cover the whole screen.
        getWindowManager().getDefaultDisplay().getSize(point);
        eggsDisplayer = new ChatEggsEffectDisplayer(getApplicationContext(), point.x, point.y);
        eggLayout = (EggLinearLayout) findViewById(IdRes.egg_ll);
        eggLayout.setmEggsEffectDisplayer(eggsDisplayer);
        // Page creation is reported under the same page id that onResume and onPause use.
        SpmTracker.onPageCreate(this, "a24.b2604");
    }

    @Override
    protected void onDestroy() {
        // A null token matches every callback and message, so queued TYPE_EVENTS or
        // TYPE_ONLINE_UPDATE messages are dropped before the activity is destroyed.
        if (uiHandler != null) {
            //如果有未处理过的事件，也直接移除
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (presenter != null) {
            presenter.detachView(); //解绑
        }
        // The show time key only serves to look up the pop type and is not sent; each event is
        // logged in its own try so one failure does not stop the rest.
        for (Iterator iterator = popTypes.keySet().iterator(); iterator.hasNext();) {
            Long showTime = (Long) iterator.next();
            String popType = (String) popTypes.get(showTime);
            try {
                Behavor behavor = new Behavor();
                behavor.setSeedID("a24.b2604.c5921");
                behavor.setUserCaseID("quanzi88888");
                behavor.setBehaviourPro("Group");
                behavor.addExtParam("community_id", communityId);
                behavor.addExtParam("pop_type", popType);
                LoggerFactory.getBehavorLogger().event("exposure", behavor);
            } catch (Throwable t) {
                LogCatUtil.error("TrackIntegrator", t);
            }
        }
        SpmTracker.onPageDestroy(this);

        // super.onDestroy comes last, after detaching the presenter and sending all tracking
        // events.
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // communityId may be null here when the intent had none; HashMap accepts a null value.
        Map map = new HashMap();
        map.put("community_id", communityId);
        SpmTracker.onPagePause(this, "a24.b2604", "Group", map);
    }

    @Override
    protected void onResume() {
        super.onResume();

        SpmTracker.onPageResume(this,"a24.b2604");
    }

    /**
     * 下面是墙的处理
     */
    private Handler uiHandler = new GroupWallMessageHandler(this);//新建一个handler

    /**
     * 增加处理动态墙同步消息的方法
     * @param syncWallEvent
     */
    public final void onWallSynced(SyncWallEvent syncWallEvent) {
        try {
            // TextUtils.equals treats two nulls as equal, so only events for this page's community
            // pass; anything else is logged and ignored.
            if (syncWallEvent == null || !TextUtils.equals(syncWallEvent.communityId, communityId)) {
                LogCatUtil.error(TAG, "syncWallEvent+=" + syncWallEvent);
                return;
            }

            if (syncWallEvent.type == TYPE_EVENTS) {

                List<RpcWallEvent> eventsTmp = syncWallEvent.events;

                if (eventsTmp == null || eventsTmp.size() <= 0) {
                    return;
                }
                try {
                    // pendingEvents is an unbounded LinkedBlockingQueue and takes the events in
                    // list order; the message sent next carries no payload, so the events reach
                    // the UI side only through this queue.
                    pendingEvents.addAll(eventsTmp); //添加到list 中
                } catch (Throwable throwable) {
                    LogCatUtil.error(TAG, throwable);
                }
                uiHandler.sendEmptyMessage(TYPE_EVENTS);

            } else if (syncWallEvent.type == TYPE_ONLINE_UPDATE) {
                // Both fields are reset before copying, so a value missing from this event is not
                // carried over from an earlier one; e.g. an event with totalOnline -5 and no
                // member leaves -1 and null.
                this.totalOnline = -1;
                this.communityMember = null;
                if (syncWallEvent.totalOnline >= 0) {
                    totalOnline = syncWallEvent.totalOnline;
                }
                if (syncWallEvent.communityMember != null) {
                    this.communityMember = syncWallEvent.communityMember;
                }

                // The handler gets only the message type; the new values are read from totalOnline
                // and communityMember.
                uiHandler.sendEmptyMessage(TYPE_ONLINE_UPDATE);
            }
        }catch (Throwable t){
            LogCatUtil.error(TAG, t);
        }
    }

    /**
     * Writes the egg image as a PNG into the cache dir and returns its path; null when it cannot
     * be written, and the egg then shows nothing.
     */
    private String saveEggImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The file name is fixed, so each call overwrites the same cache file.
        java.io.File file = new java.io.File(getCacheDir(), "group_wall_welcome_egg.png");
        java.io.FileOutputStream out = null;
        try {
            out = new java.io.FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (java.io.IOException e) {
            LogCatUtil.error(TAG, e);
            return null;
        } finally {
            // The stream is closed in finally whether compress returned or threw; a failing close
            // is only logged and the path is still returned.
            if (out != null) {
                try {
                    out.close();
                } catch (java.io.IOException e) {
                    LogCatUtil.error(TAG, e);
                }
            }
        }
    }

    /** 处理墙上操作的返回结果，状态为300时播放彩蛋效果 */
    public final void onWallActionDone(ActionOnWallResp resp) {
        LogCatUtil.debug(TAG, "resp=" + resp);
        // Comparing against the literal keeps a null resultStatus from throwing; it simply falls
        // through to the later branches.
        if (resp != null && "300".equals(resp.resultStatus)) {
            try {
                // The same eggType value names the effect group and, as a string, is the key
                // passed to fireEggs.
                int eggType = 20000943;
                EggEffectGroup eggEffectGroup = new EggEffectGroup(eggType);
                Bitmap emojiBitmap = BitmapFactory.decodeResource(getResources(), DrawableRes.welcome_emoji);
                // The egg displayer draws an effect from an image file, so the emoji goes to a
                // cache file first.
                EggEffect effect = new EggEffect(saveEggImage(emojiBitmap), true);
                effect.setDuration(2500);
                eggEffectGroup.addEggEffect(effect);
                eggEffectGroup.setEffectGap(2);
                eggEffectGroup.setEffectDuration(5000);
                //设置碰撞有效范围
                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based, so month 1 is the second month; only year, month
                // and day are changed, so the time of day stays the current one.
                calendar.set(2017, 1, 1);
                Date beginTime = calendar.getTime();
                eggEffectGroup.setStartTime(beginTime);
                calendar.set(2099, 1, 1);
                Date endTime = calendar.getTime();
                eggEffectGroup.setEndTime(endTime);
                // The egg type is set on the shared EggMgr instance right before firing, so it
                // applies to this effect group.
                EggMgr.getInstance().setEggTyle(EggMgr.EggType.CONTENT);
                eggsDisplayer.fireEggs(eggLayout, eggEffectGroup, "" + eggType);
            }
            catch (Throwable throwable) {
                LogCatUtil.error(TAG, throwable);
            }
        } else if (resp != null && "200".equals(resp.resultStatus) && StringUtils.isNotEmpty(resp.memo)) {

            // A 200 status shows the server memo as a short toast only when the memo is non-empty.
            toast(resp.memo, Toast.LENGTH_SHORT);

        } else {
            // Every other status, including a null one, shows the memo when present; a null resp
            // shows nothing at all.
            if ((resp != null) && StringUtils.isNotEmpty(resp.memo)) {
                toast(resp.memo, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * 记录埋点相关数据
     * @param showTime
     * @param popType
     */
    public final void recordPopType(Long showTime, String popType) {
        // Called with the show time and pop type of a shown popup; the entries are only read in
        // onDestroy.
        popTypes.put(showTime,popType);
    }

    /**
     * 加载动态墙数据后显示动态列表和头像
     * @param resp
     */
    public final void onWallInfoLoaded(QueryWallInfoResp resp) {
        // A null response returns early, so emptyText stays hidden and the online text keeps its
        // layout value.
        if (resp == null) {
            return;
        }
        try {
            List<RpcWallEvent> events = resp.events;

            if (events != null && events.size() > 0) {
                WallVerticalAdapter adapter = verticalAdapter;
                try {
                    if (events != null && events.size() != 0) {
                        Iterator<RpcWallEvent> iterator = events.iterator();
                        while(iterator.hasNext()){
                            RpcWallEvent event = iterator.next();
                            // adapter.eventIds keeps ids from earlier loads too, and duplicates
                            // are removed from resp.events itself; e.g. known ids {a, b} and
                            // incoming [b, c] leave the list [c] and ids {a, b, c}.
                            if(adapter.eventIds.contains(event.eventId)){
                                LogCatUtil.error("WallVerticalAdapter", "repeat event：" + event);
                                iterator.remove();
                            }else {
                                adapter.eventIds.add(event.eventId);
                            }
                        }
                        if (adapter.events == null) {
                            adapter.events = new ArrayList<RpcWallEvent>();
                        }
                        // The adapter's list is replaced by the remaining events rather than
                        // appended to.
                        adapter.events.clear();
                        adapter.events.addAll(events);
                        adapter.notifyDataSetChanged();
                    } else {
                        LogCatUtil.error("WallVerticalAdapter", "list is null");
                    }
                }catch (Throwable t){
                    LogCatUtil.error("WallVerticalAdapter", t);
                }
                // events.size() here counts only the events left after duplicates were removed.
                verticalListView.setSelection(events.size() - 1);
            } else {
                emptyText.setVisibility(View.VISIBLE); //如果没有返回数据，则显示没有动态的消息
            }

            /**
             * 下面设置联系人列表
             */
            List latestUsers = resp.latestUsers;
            if (latestUsers != null && latestUsers.size() > 0) {
                // Members are added to the horizontal adapter only when the response lists some;
                // an empty list leaves the earlier members.
                horizontalAdapter.addMembers(latestUsers);
            }

            // With 20 or more members in the strip the server's totalOnline is used, otherwise the
            // member count itself; e.g. 12 members give 12, while 25 members give
            // resp.totalOnline.
            if(horizontalAdapter.getCount() > 19){
                onlineCount = resp.totalOnline;
            } else {
                onlineCount = horizontalAdapter.getCount();
            }
            // The count is formatted by GroupUtil and inserted into the localized online_users
            // string.
            onlineUsersText.setText(String.format(getResources().getString(GroupStringIds.online_users), GroupUtil.formatOnlineUsers(onlineCount)));
        } catch (Throwable throwable) {
            LogCatUtil.error(TAG, throwable);
        }
    }

    /**
     * 加载社区失败
     * @param resp
     */
    public final void onWallInfoFailed(QueryWallInfoResp resp) {
        // Failure shows the server memo as a toast only when one is present.
        if ((resp != null) && StringUtils.isNotEmpty(resp.memo)) {
            toast(resp.memo, Toast.LENGTH_SHORT);
        }
        // The empty message is shown on failure even if events from an earlier load are still in
        // the list.
        emptyText.setVisibility(View.VISIBLE);
    }
}
