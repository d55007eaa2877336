/*
 * Builds the home screen: it hosts a supplied or inflated content layout, wires a header view into
 * a pull-to-refresh list, and forwards page lifecycle events to the header and to an optional card
 * list service. Scrolling flows from HomeScrollListener into getlistScrollY and the header
 * animation, and on idle into a delayed HeaderSnapRunnable. Touches on the first tab go through
 * TabClickListener, which keeps its double-tap state in fields of this view. The view fields are
 * package-visible so those helper classes can read them directly.
 */
package com.alipay.android.phone.home.homecontainer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.home.homeheader.HomeHeadView;
import com.alipay.android.phone.home.util.CloseHardwareAccelerated;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.homefeeds.service.CardListService;

import java.util.List;

/**
 * 首页整体渲染,包括标题、tab、扫码按钮、列表框、背景等
 */
public class AlipayHomeView extends APFrameLayout {
    private static final String TAG = "AlipayHomeView";
    BosomPullRefreshListView listView;
    HomeHeadView headView;
    private ViewGroup homeTitleView;

    // 滚动畅通时间
    private static final int scrollTime = 400;

    //头部背景page
    View headerBackground;
    //头部背景高度
    int headerHeight;

    private final Context mContext;
    private CardListService mCardListService;

    // 点击homeTab刷新首页和滚至顶部的监听器
    int clickCount = 0;
    /**
     * Double-tap state written only by TabClickListener: clickCount moves between 0 and 2, and the
     * two timestamps are milliseconds from System.currentTimeMillis, reset to 0 after a double
     * tap.
     */
    long firClick = 0;
    long secClick = 0;

    /**
     * Kept as fields so these same listener instances are the ones registered on the list in
     * initResources.
     */
    private BosomPullRefreshListView.SelectionListener selectionListener = new HomeSelectionListener(this);
    private final AbsListView.OnScrollListener onScrollListener = new HomeScrollListener(this);

    public AlipayHomeView(Context context, View view, View homeTopView, List lists) {
        super(context);
        LoggerFactory.getTraceLogger().info(TAG, "constructor");
        mContext = context;
        // A caller-supplied content view is used as is; otherwise the default layout is inflated.
        // Either way it must be attached before initResources, which finds its children by id.
        if (view != null) {
            addView(view);
        } else {
            addView(LayoutInflater.from(context).inflate(R.layout.alipay_home_layout, null));
        }
        initResources(homeTopView, lists);
        LoggerFactory.getTraceLogger().info(TAG, "constructor end");
    }

    /**
     * Runs on a double tap of the first tab: jumps the list to position 0 first, then starts its
     * pull refresh.
     */
    final void doubleClickTab() {
        listView.setSelection(0);
        listView.startRefresh();
    }

    final void homeTabClickLog() {
        // Logs the click only when the current tab index is not 0 at the moment of the touch.
        if (IBaseWidgetGroup.getTabbarGetter().getCurrentTab() != 0) {
            LoggerFactory.getTraceLogger().info(TAG, "tabWidget_index :1 click ; currentTab"
                    + IBaseWidgetGroup.getTabbarGetter().getCurrentTab());
            SpmLogUtil.logHomeTabClick();
        }

    }

    private void initResources(View homeTopView, List lists) {
        homeTitleView = (ViewGroup) findViewById(R.id.alipay_home_title);
        // The header is built before the list is configured because the list takes it as its fixed
        // header a few lines below.
        headView = new HomeHeadView(homeTopView, mContext, homeTitleView, lists);
        // Whether this background is shown gates both the header animation while scrolling and the
        // snap once scrolling stops.
        headerBackground = headView.findViewById(R.id.header_background);
        // Pixel height from a dimension resource; HeaderSnapRunnable settles the list at an offset
        // of either 0 or this value.
        headerHeight = mContext.getResources().getDimensionPixelSize(R.dimen.home_face_scan_height);
        listView = (BosomPullRefreshListView) findViewById(R.id.home_list);
        // The card list service may be absent, and each later use of it checks for null.
        mCardListService = (CardListService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(CardListService.class.getName());
        listView.setOverScrollMode(BosomPullRefreshListView.OVER_SCROLL_NEVER);
        listView.setFixedHeaderView(headView);
        listView.addOnScrollListener(onScrollListener);
        listView.setSelectionListener(selectionListener);

        if (mCardListService != null) {
            // The context is cast to Activity here, so whenever the service exists this view must
            // be constructed with an Activity context.
            mCardListService.initListView((Activity) mContext, (APTextView) findViewById(R.id.message_tip), listView);//消息
        }

        // Hooks touches on the tab at index 0 so taps and double taps can be told apart; the
        // listener never consumes the event.
        IBaseWidgetGroup.getTabLauncherViewGetter().getTabWidget().getChildTabViewAt(0).setOnTouchListener(new TabClickListener(this));

        // 首页顶部畅通
        CloseHardwareAccelerated.disableTopHardwareAccelerated(homeTitleView, headView);
    }

    final void listViewScroll() {
        // Does nothing while the header background is off screen; otherwise the snap runs 10 ms
        // later from this view's message queue.
        if (headerBackground.isShown()) {
            postDelayed(new HeaderSnapRunnable(this), 10);
        }
    }

    /**
     * 返回头部当前搜索框提示内容
     */
    public String getQueryHint() {
        return headView == null ? null : headView.getQueryHint();
    }

    public boolean onKeyDownEvent() {
        return false;
    }

    /**
     * Releases the header first, then tells the card list service that this list is going away.
     */
    public void onDestroy() {
        headView.onDestroy();
        if (mCardListService != null) {
            mCardListService.onListViewDestroy(listView);
        }
    }

    public void onRefresh() {
        LoggerFactory.getTraceLogger().info(TAG, "onRefresh: onListViewBack!");
        headView.onRefresh();
    }

    /**
     * The integer passed to onHomePagestatus tells the events apart: 0 here, 1 on return, 2 on
     * resume and 3 on launch finish.
     */
    public void homePageOnRefresh() {
        LoggerFactory.getTraceLogger().info(TAG, "CardListService.HOMEPAGE_STATUS_ONREFRESH");
        if (mCardListService != null) {
            mCardListService.onHomePagestatus(0);
        }
    }

    public void homePageOnPause() {
        LoggerFactory.getTraceLogger().info(TAG, "homePageOnPause");
        if (headView != null) {
            headView.homePageOnPause();
        }
    }

    public void homePageOnResume() {
        LoggerFactory.getTraceLogger().info(TAG, "CardListService.HOMEPAGE_STATUS_ONRESUME");
        if (mCardListService != null) {
            mCardListService.onHomePagestatus(2);
        }
        if (headView != null) {
            headView.homePageOnResume();
        }
    }

    public void homePageOnReturn() {
        LoggerFactory.getTraceLogger().info(TAG, "CardListService.HOMEPAGE_STATUS_ONRETURN");
        if (mCardListService != null) {
            mCardListService.onHomePagestatus(1);
            // The bundle stored under this key is read and cleared in one call, so a second return
            // sees none unless it is set again; it is passed on even when null.
            Bundle bundle = IBaseWidgetGroup.getTabLauncherController().getAndClearBundle("20000002");
            mCardListService.homePageOperation(bundle);
            if (null != bundle) {
                LoggerFactory.getTraceLogger().info("homePageOnReturn","bundle:"+bundle.toString());
            }
        }
        if (headView != null) {
            headView.homePageOnReturn();
        }
    }

    public void onLaunchFinish() {
        LoggerFactory.getTraceLogger().info(TAG, "CardListService.HOMEPAGE_STATUS_ONLAUNCHFINISH");
        if (mCardListService != null) {
            mCardListService.onHomePagestatus(3);
        }
    }

    /**
     * Estimates the list's vertical scroll offset in pixels from the first child: how far it is
     * pushed above the top, plus the header height once a row past position 0 is first, plus that
     * child's height times its position. Example: position 2, top -10, header 200, row 100 gives
     * 10 + 200 + 200 = 410; position 0 with top -30 gives 30. With no children it returns 0.
     */
    final int getlistScrollY() {
        int y;
        View c = listView.getChildAt(0); //this is the first visible row
        if (c == null) {
            y = 0;
        } else {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int top = c.getTop();
            y = -top + (firstVisiblePosition > 0 ? headView.getHeight() : 0) + firstVisiblePosition * c.getHeight();
        }
        return y;
    }
}
