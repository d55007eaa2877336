/*
 * Builds the home screen. It places either a supplied content view or the inflated home layout,
 * creates the header and attaches it as the fixed header of the pull-to-refresh list, and hands
 * that list to the card list service when the service is found. Scrolling flows from the list into
 * AlipayScrollListener, which animates the header and, once the list goes idle, asks this view to
 * post HeaderSnapRunnable. The package-visible fields are state shared with those helper classes:
 * the tap counters for TabDoubleClickListener, headerHeight for the snap and refreshTipView for
 * RefreshTipLayoutListener. The page lifecycle methods forward status codes to the service and do
 * nothing when it is absent.
 */
package com.alipay.android.phone.home.homecontainer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.OnScrollListener;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.home.homeheader.HomeHeadView;
import com.alipay.android.phone.home.util.CloseHardwareAccelerated;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView;
import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView.SelectionListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.homefeeds.service.CardListService;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

import java.util.List;

public class AlipayHomeView extends APFrameLayout {
    private static final String TAG = "AlipayHomeView";
    private static final int scrollTime = 400;
    /**
     * Badge on the home tab. BadgeRefreshListener moves it by editing its RelativeLayout
     * parameters, so its parent must be a RelativeLayout.
     */
    BadgeView alipayFlagText;
    APRelativeLayout alipayHomeView;
    /**
     * Tap counter, read and reset by TabDoubleClickListener together with firClick and secClick;
     * between touches it holds 0, 1 or 2.
     */
    int clickCount = 0;
    long firClick = 0;
    HomeHeadView headView;
    View headerBackground;
    /**
     * Header height in pixels; HeaderSnapRunnable snaps the first child's offset either to 0 or to
     * this value.
     */
    int headerHeight;
    private ViewGroup homeTitleView;
    BosomPullRefreshListView listView;
    /**
     * Must be an Activity, because initResources casts it when handing the list to the card list
     * service.
     */
    final Context mContext;
    CardListService mCardListService;
    private final OnScrollListener onScrollListener = new AlipayScrollListener(this);
    View refreshTipView;
    long secClick = 0;
    private SelectionListener selectionListener = new HomeSelectionListener(this);
    private View tabView;

    public AlipayHomeView(Context context, View view, View view2, List<App> list, View view3, BadgeView alipayFlagText) {
        super(context);
        LoggerFactory.getTraceLogger().info(TAG, "constructor");
        this.mContext = context;
        this.tabView = view3;
        this.alipayFlagText = alipayFlagText;
        // The content view has to be attached before initResources runs, because every
        // findViewById there searches this frame's children.
        if (view != null) {
            addView(view);
        } else {
            addView(LayoutInflater.from(context).inflate(R.layout.alipay_home_layout, null));
        }
        initResources(view2, list);
        this.alipayHomeView = (APRelativeLayout) findViewById(R.id.alipay_home_view);
        // Adding the refresh tip waits for the first layout pass, when the tab view has a size and
        // a screen position.
        this.alipayHomeView.getViewTreeObserver().addOnGlobalLayoutListener(new RefreshTipLayoutListener(this));
        LoggerFactory.getTraceLogger().info(TAG, "constructor end");
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Inflates the refresh tip and adds it at the bottom of the home layout, lined up with the
     * tab. It is called once, from RefreshTipLayoutListener after layout.
     */
    final void addRefreshTip() {
        this.refreshTipView = LayoutInflater.from(this.mContext).inflate(R.layout.home_refresh_tip, null);
        // -2 is WRAP_CONTENT and 12 is ALIGN_PARENT_BOTTOM; the tip starts hidden until the
        // service shows it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        int[] iArr = new int[2];
        this.tabView.getLocationOnScreen(iArr);
        // Puts the tip's point under the middle of the tab. Example: tab at x=40 with width 200,
        // margin dimension 10 and point width 8 gives 40 + 100 - 10 - 4 = 126.
        layoutParams.leftMargin = ((iArr[0] + (this.tabView.getWidth() / 2)) - this.mContext.getResources().getDimensionPixelSize(R.dimen.home_refresh_point_magin_left)) - (this.mContext.getResources().getDimensionPixelSize(R.dimen.home_refresh_tips_point_width) / 2);
        LoggerFactory.getTraceLogger().info(TAG, "location[0]=" + iArr[0] + "; tabView.getWidth()=" + this.tabView.getWidth() + "; refreshTipView.getMeasuredWidth()=" + this.mContext.getResources().getDimensionPixelSize(R.dimen.home_refresh_point_magin_left));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.refreshTipView.setVisibility(View.GONE);
        this.alipayHomeView.addView(this.refreshTipView, layoutParams);
    }

    /**
     * Jumps to the top of the list and starts a pull refresh; it is triggered by a fast double tap
     * on the first tab.
     */
    final void doubleClickTab() {
        this.listView.setSelection(0);
        this.listView.startRefresh();
    }

    /**
     * Estimates how far the list has scrolled, assuming every row has the first visible child's
     * height and adding the header height once the header row has left the screen. Example:
     * position 0 with child top -30 gives 30; position 2 with child height 100, top -20 and header
     * 150 gives 150 + 200 + 20 = 370. With no children it returns 0.
     */
    final int getlistScrollY() {
        View childAt = this.listView.getChildAt(0);
        if (childAt == null) {
            return 0;
        }
        int firstVisiblePosition = this.listView.getFirstVisiblePosition();
        int top = childAt.getTop();
        return ((firstVisiblePosition > 0 ? this.headView.getHeight() : 0) + ((childAt.getHeight() * firstVisiblePosition) + (-top))) + 0;
    }

    private void initResources(View view, List<App> list) {
        this.homeTitleView = (ViewGroup) findViewById(R.id.alipay_home_title);
        this.headView = new HomeHeadView(view, this.mContext, this.homeTitleView, list);
        this.headerBackground = this.headView.findViewById(R.id.header_background);
        this.headerHeight = this.mContext.getResources().getDimensionPixelSize(R.dimen.home_face_scan_height);
        this.listView = (BosomPullRefreshListView) findViewById(R.id.home_list);
        // The service may be missing and every later use checks for null; without it the list is
        // not filled by the service and no badge listener is set.
        this.mCardListService = (CardListService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(CardListService.class.getName());
        // 2 is View.OVER_SCROLL_NEVER, so the list shows no overscroll effect.
        this.listView.setOverScrollMode(2);
        this.listView.setFixedHeaderView(this.headView);
        this.listView.addOnScrollListener(this.onScrollListener);
        this.listView.setSelectionListener(this.selectionListener);
        if (this.mCardListService != null) {
            this.mCardListService.initListView((Activity) this.mContext, (APTextView) findViewById(R.id.message_tip), this.listView);
            this.mCardListService.setRefreshBadgeListener(new BadgeRefreshListener(this));
        }
        // The touch listener goes on the first tab of the launcher's tab widget, so a double tap
        // there refreshes the list.
        IBaseWidgetGroup.getTabLauncherViewGetter().getTabWidget().getChildTabViewAt(0).setOnTouchListener(new TabDoubleClickListener(this));
        CloseHardwareAccelerated.disableTopHardwareAccelerated(this.homeTitleView, this.headView);
    }

    /**
     * Called when scrolling stops. The snap is posted 10 ms later, and only while the header
     * background is visible.
     */
    final void listViewScroll() {
        if (this.headerBackground.isShown()) {
            postDelayed(new HeaderSnapRunnable(this), 10);
        }
    }

    /**
     * The page status codes go to the service as 0 refresh, 1 return, 2 resume and 3 launch
     * finish, matching the log lines.
     */
    public void homePageOnRefresh() {
        LoggerFactory.getTraceLogger().info(TAG, "CardListService.HOMEPAGE_STATUS_ONREFRESH");
        if (this.mCardListService != null) {
            this.mCardListService.onHomePagestatus(0);
        }
    }

    public void homePageOnResume() {
        LoggerFactory.getTraceLogger().info(TAG, "CardListService.HOMEPAGE_STATUS_ONRESUME");
        if (this.mCardListService != null) {
            this.mCardListService.onHomePagestatus(2);
        }
    }

    public void homePageOnReturn() {
        LoggerFactory.getTraceLogger().info(TAG, "CardListService.HOMEPAGE_STATUS_ONRETURN");
        if (this.mCardListService != null) {
            this.mCardListService.onHomePagestatus(1);
            // getAndClearBundle hands over the pending bundle for this id and removes it, so the
            // operation receives it once; a null bundle is still passed on.
            Bundle andClearBundle = IBaseWidgetGroup.getTabLauncherController().getAndClearBundle("20000002");
            this.mCardListService.homePageOperation(andClearBundle);
            if (andClearBundle != null) {
                LoggerFactory.getTraceLogger().info("homePageOnReturn", "bundle:" + andClearBundle.toString());
            }
        }
    }

    /**
     * Releases the header, then lets the card list service detach from the list when the service
     * exists.
     */
    public void onDestroy() {
        this.headView.onDestroy();
        if (this.mCardListService != null) {
            this.mCardListService.onListViewDestroy(this.listView);
        }
    }

    public boolean onKeyDownEvent() {
        return false;
    }

    public void onLaunchFinish() {
        LoggerFactory.getTraceLogger().info(TAG, "CardListService.HOMEPAGE_STATUS_ONLAUNCHFINISH");
        if (this.mCardListService != null) {
            this.mCardListService.onHomePagestatus(3);
        }
    }

    /**
     * Refreshes the header before telling the service that the list is back.
     */
    public void onRefresh() {
        LoggerFactory.getTraceLogger().info(TAG, "onRefresh: onListViewBack!");
        this.headView.onRefresh();
        if (this.mCardListService != null) {
            this.mCardListService.onListViewBack();
        }
    }
}
