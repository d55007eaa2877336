/*
 * Hosts the followed-accounts screen: a segment bar and ViewPager switch pages, and a search bar's
 * button opens a more menu whose badge reflects unread messages. LifeFollowListPresenter, created
 * in createPresenter, supplies the data. The public show* and append callbacks post Runnables
 * through runOnUiThread so that views change on the UI thread whichever thread calls them. onStart
 * reads filterType from the intent before onResume calls reloadData, which reloads the follow list
 * and the feeds for that filter on every resume. onDestroy saves pending real-time items, then
 * unregisters chat, receivers, listeners and page tracking.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.publicplatform.common.api.GrayPayload;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUSearchBar;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.antui.dialog.AUFloatMenu;
import com.alipay.mobile.antui.iconfont.model.IconInfo;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.alipay.mobile.antui.segement.AUSegment;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.chatsdk.api.TMLifeEventListener;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.common.androidannotations.UserInfoUtil;
import com.alipay.mobile.pubsvc.life.view.fragment.FollowFeedsView;
import com.alipay.mobile.pubsvc.life.view.fragment.FollowListView;
import com.alipay.mobile.pubsvc.life.view.fragment.FollowServiceView;
import com.alipay.mobile.pubsvc.life.view.widget.ProfilePopupWindow;
import com.alipay.mobile.pubsvc.ui.util.CleanFollowHelper;
import com.alipay.mobile.pubsvc.ui.util.PublicHomeReceiverRegistry;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.ViewHolder;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.BasePresenter2;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.LifeFollowListPresenter;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.ChatListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * LifeServiceView list view.
 *
 */
public class LifeFollowFeedsActivity extends LifeBaseActivity implements ChatListView {
    /**
     * Attached to the search button in onCreate and shows msgCount as a point badge.
     */
    BadgeView badgeView;

    ViewPager pager;
    private FollowPagerAdapter pagerAdapter;

    FollowListView listView;
    FollowFeedsView feedsView;
    FollowServiceView serviceView;
    public ProfilePopupWindow filterView;
    AUSegment segment;
    private AUSearchBar searchBar;
    /**
     * Registered with PublicHomeReceiverRegistry in onCreate and unregistered in onDestroy.
     */
    private FollowListReceiver screenListener = new FollowListReceiver(this, (byte) 0);

    /**
     * Created once by createPresenter; LifeBaseActivity's presenter field holds the same object.
     */
    public LifeFollowListPresenter presenter2;
    /**
     * Read from the intent in onStart and passed to every loadFollowFeeds call; stays 0 if the
     * intent carries no extras.
     */
    private int filterType = 0;
    /**
     * Drives both the badge and the red point on the no-follow menu item.
     */
    int msgCount = 0;
    private Bundle extras = null;

    /**
     * Turned on only when the gray payload carries a non-empty url; it adds the service tab and
     * makes reloadData call notifyDataChanged.
     */
    boolean grayEnabled = false;
    String serviceUrl;

    /**
     * Copy-on-write so it can be read while other threads add to it; handed to the presenter for
     * saving in onDestroy.
     */
    CopyOnWriteArrayList pendingItems = new CopyOnWriteArrayList(new ArrayList());

    /**显示更多菜单*/
    static void showMoreMenu(LifeFollowFeedsActivity activity, View view) {
        // Builds three items in a fixed order (followed services, add life service, no-follow
        // messages); the third gets a red point only while msgCount is above 0.
        ArrayList<MessagePopItem> list = new ArrayList<>();
        MessagePopItem serviceItem = new MessagePopItem();
        IconInfo serviceIcon = new IconInfo();
        serviceIcon.drawable = ContextCompat.getDrawable(activity, DrawableIds.icon_cyfw);
        serviceIcon.type = 3;
        serviceItem.icon = serviceIcon;
        serviceItem.title = activity.getString(StringIds.follow_service);
        list.add(serviceItem);
        MessagePopItem addItem = new MessagePopItem();
        IconInfo addIcon = new IconInfo();
        addIcon.icon = activity.getString(R.string.iconfont_add_user);
        addItem.icon = addIcon;
        addItem.title = activity.getString(StringIds.add_life_service);
        list.add(addItem);
        MessagePopItem noFollowItem = new MessagePopItem();
        IconInfo noFollowIcon = new IconInfo();
        noFollowIcon.drawable = ContextCompat.getDrawable(activity, DrawableIds.icon_no_follow_gray);
        noFollowIcon.type = 3;
        noFollowItem.icon = noFollowIcon;
        noFollowItem.title = activity.getString(StringIds.no_follow_messages);
        noFollowItem.externParam = new HashMap<>(1);
        if (activity.msgCount > 0) {
            noFollowItem.externParam.put("badgeType", "msg_redpoint");
        }
        list.add(noFollowItem);
        AUFloatMenu menu = new AUFloatMenu(activity);
        // The listener gets the menu as well, so item clicks can act on the same menu instance.
        menu.setOnClickListener(new FollowMenuItemClickListener(activity, menu));
        menu.showDrop(view, list);
    }

    static void updateBadge(LifeFollowFeedsActivity activity) {
        activity.badgeView.setStyleAndMsgCount(BadgeStyle.POINT, activity.msgCount);
    }

    /** 返回自增前的消息数 */
    static int incrementMsgCount(LifeFollowFeedsActivity activity) {
        // Post-increment: with msgCount 2 this returns 2 and leaves the field at 3.
        return activity.msgCount++;
    }

    @Override protected final BasePresenter2 createPresenter() {
        // Reuses the existing presenter, so repeated calls return the same object.
        if (presenter2 == null) {
            presenter2 = new LifeFollowListPresenter(this);
        }
        return presenter2;
    }

    /**加载已关注信息*/
    public final void showFollowAccount(final FollowAccountShowModel followAccountShow) {
        // A null model is ignored; otherwise the view update is posted and the feeds reload on the
        // calling thread with the current filter.
        if (followAccountShow != null) {
            runOnUiThread(new FollowAccountUpdater(this, followAccountShow));
            if (presenter2 != null) {
                presenter2.loadFollowFeeds(filterType);
            }
        }
    }

    public final void showChatPage(final ViewHolder viewHolder) {
        runOnUiThread(new ServiceInfoUpdater(this, viewHolder));
    }

    /**显示消息*/
    public final void showMessage(final String receiverMsg) {
        runOnUiThread(new FollowIdUpdater(this, receiverMsg));
        if (presenter2 != null) {
            presenter2.loadFollowFeeds(filterType);
        }
    }

    /**显示消息*/
    public final void showMessageList(final List messages) {
        runOnUiThread(new RealTimeInfoUpdater(this, messages));
    }

    public final void refreshView() {
        runOnUiThread(new ShowServiceInfoRunnable(this));
    }

    public final void reloadData() {
        // Does nothing until a presenter exists; service data is refreshed only in gray mode,
        // between the follow-list and feed loads.
        if (presenter2 != null) {
            presenter2.loadFollowList(1, false);
            if (grayEnabled) {
                presenter2.notifyDataChanged();
            }
            presenter2.loadFollowFeeds(filterType);
        }
    }

    /**
     * Any other type string shows no toast.
     */
    public final void showNotice(String type) {
        if ("toast_ok".equals(type)) {
            AUToast.makeToast(this, R.drawable.toast_ok, getString(StringIds.toast_ok), 0).show();
        } else if ("toast_false".equals(type)) {
            AUToast.makeToast(this, R.drawable.toast_false, getString(StringIds.toast_false), 0).show();
        } else if ("toast_warn".equals(type)) {
            AUToast.makeToast(this, R.drawable.toast_warn, getString(StringIds.toast_warn), 0).show();
        }
    }

    public final void appendMessages(final List messages) {
        runOnUiThread(new FollowListShower(this, messages));
    }

    /**
     * Ensures CleanFollowHelper.bindActivity runs only once for this activity.
     */
    private boolean focusHandled = false;

    public final void showDynamicsWithExtras(final List messages, final Map unread, final Map followStatus) {
        runOnUiThread(new FollowFeedsUpdater(this, unread, messages, followStatus));
    }

    public final void showListWithFlags(final List list, boolean hasMore, boolean over) {

    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // The tap is logged after the base back handling has run.
        ChannelTracker.logNewBoxTap("true");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate creates presenter2, which loadSpaceInfo relies on at the end of this
        // method.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_life_follow_list);
        LogCatUtil.info("PP_LifeFollowFeedsActivity", "Activity onCreate");
        PublicPlatformService pps = (PublicPlatformService) MicroServiceUtil.getExtServiceByInterface(PublicPlatformService.class);
        // Without the platform service the gray check is skipped and grayEnabled stays false.
        if (pps == null) {
            LogCatUtil.warn("PP_LifeFollowFeedsActivity", "getServiceGrayInfo: publicPlatformService is null");
        } else {
            GrayPayload grayPayload = pps.queryGrayPayload("service_list", UserInfoUtil.getUserId());
            if (grayPayload != null && grayPayload.userInfo != null && !grayPayload.userInfo.isEmpty()) {
                String url = (String) grayPayload.userInfo.get("url");
                LogCatUtil.debug("PP_LifeFollowFeedsActivity", "getServiceGrayInfo: url=" + url);
                // An empty url leaves gray mode off, so the segment keeps its layout-defined tabs.
                if (!TextUtils.isEmpty(url)) {
                    grayEnabled = true;
                    serviceUrl = url;
                }
            } else {
                LogCatUtil.warn("PP_LifeFollowFeedsActivity",
                    "getServiceGrayInfo: grayPayload is invalid, grayPayload=" + grayPayload);
            }
        }

        searchBar = (AUSearchBar) this.findViewById(ViewIds.follow_title_search_bar);

        badgeView = new BadgeView(this);
        searchBar.attachFlag2SearchBtn(badgeView);

        segment = (AUSegment) findViewById(ViewIds.follow_switch_strip);
        if (grayEnabled) {
            // In gray mode the tabs become feed, service and my following, in that order.
            segment.resetTabView(new String[]{getString(StringIds.follow_feed), getString(StringIds.follow_service),
                getString(StringIds.follow_my_following)});
        }
        pager = (ViewPager) this.findViewById(ViewIds.follow_fragment_pager);

        pagerAdapter = new FollowPagerAdapter(this);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new FollowPageChangeListener(this));

        segment.setTabSwitchListener(new FollowTabSwitchListener(this));

        // The edit field cannot be focused or long-pressed, so a tap goes to
        // SearchBarClickListener instead of typing here.
        searchBar.getSearchEditView().setFocusable(false);
        searchBar.getSearchEditView().setLongClickable(false);
        searchBar.getSearchEditView().setOnClickListener(new SearchBarClickListener(this));

        searchBar.getSearchButton().setIconfontUnicode(getString(R.string.iconfont_more));
        searchBar.getSearchButton().setIconfontSize(DensityUtil.dip2px(this, 20));
        searchBar.getSearchButton().setEnabled(true);
        // The search button opens the more menu rather than running a search.
        searchBar.getSearchButton().setOnClickListener(new FollowFeedsClickListener(this));

        PublicHomeReceiverRegistry.registerPublicHomeReceiver(screenListener);
        presenter2.loadSpaceInfo();
        // The same page id is used for the pause and resume tracking calls.
        SpmTracker.onPageCreate(LifeFollowFeedsActivity.this, "a138.b1629");
    }

    @Override
    protected void onDestroy() {
        // Pending items are saved before chat is unregistered and the chat list is disabled.
        presenter2.saveRealTimeDataItems(pendingItems);
        presenter2.unregisterChat();
        presenter2.setChatListEnabled(false);
        super.onDestroy();
        CleanFollowHelper.clearActivity();
        LogCatUtil.info("PP_LifeFollowFeedsActivity", "Activity onDestroy");
        PublicHomeReceiverRegistry.unregisterPublicHomeReceiver(screenListener);

        // Removes the page-change and tab-switch listeners installed in onCreate.
        pager.clearOnPageChangeListeners();
        segment.setTabSwitchListener(null);
        if (feedsView != null){
            LogCatUtil.info("FollowListView", "Fragment onDestroy");
            feedsView.entryState.unregisterListener();
        }
        if(mPlatformService != null && mLifeEventListener != null){
            mPlatformService.unRegisterTMLifeEventListener(mLifeEventListener);
            mLifeEventListener = null;
            mPlatformService = null;
        }

        ChannelTracker.flushCachedEntries();
        SpmTracker.onPageDestroy(LifeFollowFeedsActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogCatUtil.info("PP_LifeFollowFeedsActivity", "Activity onPause");

        Map<String,String> propertyMap = new HashMap<String,String>();
        propertyMap.put("IsNewBox", "true");
        try {
            // When the intent had no extras this throws; the error is logged and the pause is
            // still tracked without a Memo.
            propertyMap.put("Memo", extras.getString("Memo"));
        } catch(Exception e) {
            LogCatUtil.error("publicPlatform", e);
        }
        SpmTracker.onPagePause(LifeFollowFeedsActivity.this, "a138.b1629", "Channels",propertyMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogCatUtil.info("PP_LifeFollowFeedsActivity", "Activity onResume");

        SpmTracker.onPageResume(LifeFollowFeedsActivity.this, "a138.b1629");
        // Data is reloaded on every resume, not only on first start.
        reloadData();
        presenter2.setChatListEnabled(true);
        if (feedsView != null) {
            LogCatUtil.info("FollowListView", "Fragment onResume");
            // The memo and badge refresh only while the feed view's entry state is registered.
            if (feedsView.entryState.registered) {
                feedsView.entryState.updateMemoAndBadge();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read here so that filterType is set before onResume calls reloadData.
        extras = getIntent().getExtras();
        try{
            filterType = extras.getInt("filterType", 0);
        } catch(Exception e){
            LogCatUtil.error("publicPlatform", e);
        }
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        // 仅调起时，执行一次清理
        if (!focusHandled && hasFocus) {
            CleanFollowHelper.bindActivity(this);
            focusHandled = true;
        }
        super.onWindowFocusChanged(hasFocus);
    }
    private PublicPlatformService mPlatformService;
    private TMLifeEventListener mLifeEventListener;

}
