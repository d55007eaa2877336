package com.alipay.android.phone.discovery.o2ohome.lorrezo.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout.LayoutParams;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainPageData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.adapter.MainFragmentAdapter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.CityRemindView;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LocationView;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.RpcErrorRemind;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.LocationCityMgr.Location;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.PagePresenter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.PageWithTabsPresenter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.titlebar.AbstractTitleBarView;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;
import com.lorrezo.android.o2ohome.floor.FloorLogger;
import com.lorrezo.android.o2ohome.refresh.TBSwipeRefreshLayout;

/**
 * Base holder for the home page views. from() always builds an AlipayRootViewProvider, and most
 * hooks here are empty defaults for subclasses to override.
 */
public abstract class RootViewProvider {
    /** root view */
    public View mRootView;
    /** The main recycler view */
    public RecyclerView mMainRecyclerView;
    /** linear layout manager */
    public CustomLayoutManager mLinearLayoutManager;
    /**pull to refresh view*/
    public TBSwipeRefreshLayout mRefreshLayout;
    /**title bar view*/
    public AbstractTitleBarView mTitleBarView;
    /**Main fragment adapter*/
    public MainFragmentAdapter mMainFragmentAdapter;
    /**floor logger*/
    public FloorLogger mFloorLooger;

    protected RootViewProvider() {
    }

    /**
     * create root view provider
     * @param context
     * @param parentLayout
     * @return
     */
    public static RootViewProvider from(Context context, ViewGroup parentLayout) {
        RootViewProvider rootProvider = new AlipayRootViewProvider();
        // createView must assign mRootView before initView runs, because initView looks up every
        // child view through it.
        rootProvider.mRootView = rootProvider.createView(context, parentLayout);
        rootProvider.initView();
        return rootProvider;
    }

    /**
     * initial business
     * @param fragment
     */
    public void initBusiness(KBMainFragment fragment) {
        // Must run before monitorPullSecondFloor or setHasClickSecondFloor, since only this method
        // sets mFloorLooger.
        mPageTabsPresenter = new PageWithTabsPresenter(fragment);
        mPagePresenter = new PagePresenter(fragment);
        mFloorLooger = new FloorLogger();
    }

    protected abstract View createView(Context context, ViewGroup parentLayout);

    /** Whether is travel version*/
    public boolean isTravelVersion() {
        return false;
    }

    /** Page Tabs presenter */
    public PageWithTabsPresenter mPageTabsPresenter;
    /** Page presenter */
    public PagePresenter mPagePresenter;

    /**
     * update ui
     * @param mainPageData
     * @param blockEntity
     * @param shouldClearAdapter
     */
    public void updateUI(MainPageData mainPageData, AbstractBlock blockEntity,
                         boolean shouldClearAdapter) {

    }

    public abstract LayoutParams generateErrorViewParams();

    /**
     * Init view
     */
    protected void initView() {
        // The layout from createView must hold views with these ids and types, or the casts or
        // setLayoutManager call below throw.
        mRefreshLayout = (TBSwipeRefreshLayout) mRootView.findViewById(
                R.id.pull_refresh_view);
        mTitleBarView = (AbstractTitleBarView) mRootView.findViewById(R.id.titlebar);
        mMainRecyclerView = (RecyclerView) mRootView.findViewById(R.id.main_recycler_view);
        mLinearLayoutManager = new CustomLayoutManager(mRootView.getContext());
        // The adapter casts the root view's context to Activity, so createView must inflate with
        // an Activity context.
        mMainRecyclerView.setLayoutManager(mLinearLayoutManager);
        //adapter init
        mMainFragmentAdapter = new MainFragmentAdapter((Activity) mRootView.getContext());
        mMainRecyclerView.setAdapter(mMainFragmentAdapter);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // A zero change duration makes item change updates finish at once instead of cross-fading
        // the old and new views.
        itemAnimator.setChangeDuration(0L);
        mMainRecyclerView.setItemAnimator(itemAnimator);
    }

    /**
     * Pull refresh start, print SPM here,
     */
    public void monitorPullRefresh(){
        // This spm string matches the tag set in setSpmTagForRefreshView; keep the two equal.
        SpmMonitorWrap.behaviorExpose(mRootView.getContext(), "a13.b42.c6936", null);
    }

    public void monitorPullSecondFloor(){
        mFloorLooger.monitorPullSecondFloor(mRootView.getContext());
    }

    /************************************************************ Life cycle start *********************************************************/
    public void onFrameworkInit() {
    }
    public void onResume(ResumeStatus resumeStatus) {

    }
    public void onPause() {
    }
    /************************************************************ Life cycle end *********************************************************/

    /**
     * The tab onClick
     * @param tabId
     * @param success
     */
    public void onTabClick(String tabId, boolean success) {}

    /*********************************** 事件以及业务相关 start ***********************************/
    /**
     * Create city error view with the given button listener
     * @param clickListener
     */
    public CityRemindView createCityErrorView(View.OnClickListener clickListener) {
        CityRemindView cityRemindView = new CityRemindView(mRootView.getContext());
        cityRemindView.setBtnAction(clickListener);
        // Each call adds a new view to the root, so calling twice stacks two copies. Callers
        // should keep the returned view.
        LayoutParams layoutParams = generateErrorViewParams();
        cityRemindView.setLayoutParams(layoutParams);
        ((ViewGroup)mRootView).addView(cityRemindView);
        return cityRemindView;
    }

    /**
     * Create location error view with the given button listener
     * @param clickListener
     */
    public LocationView createLocationErrorView(View.OnClickListener clickListener) {
        LocationView locationView = new LocationView(mRootView.getContext());
        locationView.setBtnAction(clickListener);
        LayoutParams layoutParams = generateErrorViewParams();
        locationView.setLayoutParams(layoutParams);
        ((ViewGroup)mRootView).addView(locationView);
        return locationView;
    }

    public RpcErrorRemind createRpcErrorRemind() {
        return new RpcErrorRemind(mRootView.getContext(), (ViewGroup)mRootView , generateErrorViewParams());
    }

    /**
     * on pull distance
     * @param distance
     */
    public void onPullDistance(int distance) {
        // transition title bar
        float headerOffset = 1.0f;
        // Fades the title bar as the header is pulled. With header height 300, refresh offset 100
        // and distance 50, offsetVal is 0.25 and alpha is 0.75. At a distance of 200 or more,
        // alpha stays 0.
        float offsetVal = distance * headerOffset
                          / (mRefreshLayout.getHeaderViewHeight() - mRefreshLayout
                .getRefreshOffset());
        float offset = Math.min(headerOffset, offsetVal);
        mTitleBarView.setAlpha(headerOffset - offset);
    }

    /**
     * On page scroll callback
     * @param recyclerView
     * @param dx
     * @param dy
     * @param newState
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int newState) {

    }

    /**
     * Page scroll state changed callback
     * @param recyclerView
     * @param newState
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    /**
     * On failed
     * @param errCode
     * @param errMsg
     * @param triggerType
     * @param isEmpty
     */
    public void onFailed(int errCode, String errMsg, String triggerType, boolean isEmpty) {

    }

    /**
     * Refresh page block
     * @param mainPageData
     * @param keepScrollPosition
     */
    public void refreshPageBlock(MainPageData mainPageData,
                                 boolean keepScrollPosition) {

    }

    /**
     * City changed
     * @param srcCity
     * @param targetCity
     */
    public void onCityChanged(CityVO srcCity, Location targetCity) {
        // targetCity must not be null. srcCity is not read here.
        mTitleBarView.setUiCity(targetCity.adCode, targetCity.cityName, targetCity.bizAreaId);
    }

    /**
     * On page tabs success
     */
    public void onPageTabsSuccess(ShopAreaData shopAreaData, boolean cache) {

    }

    /**
     * Notify when shop block
     * @param shopAreaData
     */
    public void notifyWhenShopBlock(ShopAreaData shopAreaData) {

    }

    /**
     * Scroll to merchant title position
     */
    public void scrollToMerchantTitlePosition(boolean deleyScroll) {

    }

    /**
     * Show label title view by position
     */
    public void showLabelTitleViewByPosition() {

    }

    /**
     * set default title bar
     */
    public void setDefaultTitleBar(int color) {
        mTitleBarView.setBackgroundColor(color);
    }

    /** Whether is in immersive mode */
    protected boolean immersiveMode = false;
    /**
     * Whether is in immersive mode
     * @param immersive
     */
    public void setImmersiveMode(boolean immersive) {
        immersiveMode = immersive;
        // Reads mRefreshLayout, so this must only be called after initView.
        O2OLog.getInstance().debug("MIST-Home", "setImmersiveMode " + immersive + "," + this.immersiveMode + "," + mRefreshLayout.getRefreshOffset());
    }

    /**
     * Set custom title bar color
     * @param statusColor
     */
    public void setCustomTitleBarColor(int statusColor) {
        // Immersive mode keeps the RGB but forces alpha to 0, so 0xFFFF0000 becomes 0x00FF0000 and
        // the bar is fully transparent.
        if(immersiveMode) {
            statusColor = ColorUtils.setAlphaComponent(statusColor, 0);
        }
        mTitleBarView.setBackgroundColor(statusColor);
    }

    /**
     * Set spm tag for refresh view
     */
    public void setSpmTagForRefreshView() {
        // The refresh header itself is dereferenced without a check. Only its refresh view may be
        // null, in which case no tag is set.
        View headerView = mRefreshLayout.getRefresHeader().getRefreshView();
        if (null != headerView) {
            SpmMonitorWrap.setViewSpmTag("a13.b42.c6936", headerView);
        }
    }

    /**
     * Set has clicked second floor
     */
    public void setHasClickSecondFloor(String tapType) {
        mFloorLooger.setHasClickSecondFloor(tapType);
    }

    /**
     * Refresh offset
     * @param height
     */
    public void setRefreshOffset(int height) {
        mRefreshLayout.setRefreshOffset(height);
    }

    /**
     * Set title bar transition status
     * @param startPos
     * @param endPos
     */
    public void setTitleBarTransition(float startPos, int endPos) {
        mTitleBarView.setTransitionStatus(startPos, endPos);
    }

    /*********************************** 事件以及业务相关 end ***********************************/
}
