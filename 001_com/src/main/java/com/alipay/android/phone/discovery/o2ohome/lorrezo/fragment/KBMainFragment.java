/*
 * Runs the home page as a frame layout with a title bar, a RecyclerView of blocks fed by
 * MainFragmentAdapter, pull-to-refresh, and overlay views for location failure, an unsupported
 * city and RPC errors. A request starts from a location: LocationCityMgr's callback or a chosen
 * city reaches startRpcRequest, MainPagePresenter runs the RPC, and onSuccess or onFailed feed
 * updateUI or the error overlays. updateUI fills the adapter, and refreshPageBlock then points
 * PageWithTabsPresenter and PagePresenter at the city. The scroll listener drives the pinned label
 * bar, the headline tip and load-more paging. Framework callbacks handle reset, tracking and
 * teardown, and setLorrezoCallback must run before any guide or failure path.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block.PageWithTabsBlock;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageWithTabsData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.RouteMsgPageNameData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.RouteMsgVipDiscount;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.HeadLineTipUtils;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainPageData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.adapter.MainFragmentAdapter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.IFrameworkInvoke;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.ILorrezoCallback;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.ILbsGuideCallback;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.LocationCallback;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgFollow;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgMerchantRequest;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgMerchantTitle;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.ScrollerPosition;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.AnnouncementController;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.CityRemindView;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleView;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LocationView;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.PageStyleController;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.RpcErrorRemind;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.TitleBarView;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.CommentPresenter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.LocationCityMgr;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.MainPagePresenter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.PagePresenter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.PageWithTabsPresenter;
import com.alipay.android.phone.discovery.o2ohome.model.RouteMsgHomePageRendered;
import com.alipay.android.phone.discovery.o2ohome.personal.MineMsgUtils;
import com.alipay.android.phone.discovery.o2ohome.util.UITinyHelper;
import com.alipay.android.phone.discovery.o2ohome.utils.TinyAssistant;
import com.alipay.android.phone.o2o.common.view.RefreshViewForRecyclerView;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.alipay.android.phone.o2o.o2ocommon.services.O2OTabChangePipeLine;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APDefaultPullRefreshOverView;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.monitor.track.TrackPageConfig;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.IDelegateData;

import java.util.HashMap;
import java.util.List;

/**
 * 口碑首页
 *
 */
public class KBMainFragment extends APFrameLayout implements IFrameworkInvoke, ILbsGuideCallback, IRouteCallback<BaseRouteMessage>, TrackPageConfig {
    /**
     * Log tag taken from the runtime class, so a subclass logs under its own simple name.
     */
    String TAG = getClass().getSimpleName();
    /**
     * The hosting Activity; the adapter, layout manager, location manager, error remind and SPM
     * tracking all use it.
     */
    private Activity context;
    /**
     * Inflated from kb_fragment_main; the overlay code casts it to RelativeLayout, so that
     * layout's root must be a RelativeLayout or those casts throw ClassCastException.
     */
    private View mRootView;
    /**
     * Set up in registerReceiver and used again in onFrameworkDestroy to unregister mReceiver.
     */
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mReceiver;


    TitleBarView mTitleBarView;
    PageStyleController mPageStyleSwitchContainer;
    RecyclerView mMainRecyclerView;
    MainFragmentAdapter mMainFragmentAdapter;
    APDefaultPullRefreshOverView mOverView;
    private RpcErrorRemind mRpcErrorRemind;
    private CityRemindView mCityRemindView;
    /**
     * Armed by the scroll listener once the user scrolls down more than 10 items past the page
     * title. checkHeadLineTip uses it up on the next upward scroll, and updateUI and a first-page
     * tab result clear it.
     */
    boolean needShowHeadLineTip;
    LocationView mLocationView;
    /**
     * Container whose children removeAllErrorView clears.
     */
    private FrameLayout mGwParent;
    RefreshViewForRecyclerView mPullRefreshView;
    /**
     * Pinned label bar, inflated from its ViewStub the first time checkLabelTitleView runs; it
     * stays null until then.
     */
    LabelTitleView mLabelTitleView;
    LinearLayoutManager mLinearLayoutManager;
    private AnnouncementController mAnnouncementView;
    private CommentPresenter mCommentPresenter;
    /**
     * Built in initLocationMgr; its callback is the entry point for location-driven home requests.
     */
    LocationCityMgr mLocationCityMgr;

    /**
     * chInfo from the launch bundle, caught by monitorOnResume; onFrameworkPause reports it once
     * and then clears it.
     */
    private String mChannelSource;
    private View mLoadingView;
    PageWithTabsBlock mPageTabsBlock;
    private ILorrezoCallback mLorrezoCallback;
    /**
     * Title bar color when the page data has no background color, also passed as the fallback to
     * UITinyHelper.parseColor.
     */
    private int defaultTitleBarColor = Color.parseColor("#FF1B82D2");
    /**
     * Pull-refresh style state: 0 for the default look, 1 for the custom background look. updateUI
     * swaps drawables only when this changes, and it starts at 0, so a first render without a
     * background color restyles nothing.
     */
    private int refreshStatus = 0;

    MainPagePresenter mMainPagePresenter;
    PageWithTabsPresenter mPageTabsPresenter;
    PagePresenter mPagePresenter;

    /**
     * Mount offset read from PageWithTabsBlock, or 0 when that block is absent. It serves as the
     * negative scroll offset for the page title and as the threshold for showing the pinned bar.
     */
    private int mountOffest = 0;
    /**
     * Recomputed by resolveCanRefresh on every scroll; pull-to-refresh reads it in canRefresh.
     */
    boolean mCanRefresh = true;
    private boolean showSingleLabel = false;
    /**
     * Starts true and is reset by notifyWhenShopBlock from the shop block's label list; when
     * false, showLabelTitleViewByPosition always hides the pinned bar.
     */
    private boolean hasLabels = true;

    /**
     * Clears every error state before a new request or a retry. It drops the RPC remind, hides the
     * city remind, empties mGwParent and removes the location view entirely. Pull is enabled again
     * because each overlay turned it off when shown.
     */
    final void removeAllErrorView() {
        if (mRpcErrorRemind != null) {
            mRpcErrorRemind.removeFromParent();
        }
        if (mCityRemindView != null) {
            mCityRemindView.hideView();
        }
        if (mGwParent != null && mGwParent.getChildCount() > 0) {
            mGwParent.removeAllViews();
        }
        showLocationView(LocationView.emStyleType.EM_STYLE_HIDE);
        setEnablePull(true);
    }

    /**
     * Presenters are made before the layout is inflated, and mMainPagePresenter starts its
     * page-start monitoring before any view exists.
     */
    public KBMainFragment(Activity context) {
        super(context);
        mMainPagePresenter = new MainPagePresenter(this);
        mCommentPresenter = new CommentPresenter(this);
        mMainPagePresenter.monitorMainPageStart();
        // Inflated with attachToRoot false and then added on the next step, so mRootView is the
        // layout's own root and not this frame.
        mRootView = LayoutInflater.from(context).inflate(R.layout.kb_fragment_main, this, false);

        this.addView(mRootView);
        // context must be assigned before initView, which passes it to the layout manager, the
        // adapter and LocationCityMgr.
        this.context = context;
        initView();
    }

    public RecyclerView getMainRecyclerView() {
        return mMainRecyclerView;
    }

    public MainFragmentAdapter getAdapter() {
        return mMainFragmentAdapter;
    }

    public TitleBarView getTitleBar() {
        return mTitleBarView;
    }

    /**
     * Subscribes to the five route message types while attached; onDetachedFromWindow drops the
     * same five, so messages reach onRouteMessage only while the view is in a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RouteManager.getInstance().subscribe(RouteMsgMerchantTitle.class, this);
        RouteManager.getInstance().subscribe(RouteMsgMerchantRequest.class, this);
        RouteManager.getInstance().subscribe(RouteMsgPageNameData.class, this);
        RouteManager.getInstance().subscribe(RouteMsgVipDiscount.class, this);
        RouteManager.getInstance().subscribe(RouteMsgFollow.class, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RouteManager.getInstance().unSubscribe(RouteMsgMerchantTitle.class, this);
        RouteManager.getInstance().unSubscribe(RouteMsgMerchantRequest.class, this);
        RouteManager.getInstance().unSubscribe(RouteMsgPageNameData.class, this);
        RouteManager.getInstance().unSubscribe(RouteMsgVipDiscount.class, this);
        RouteManager.getInstance().unSubscribe(RouteMsgFollow.class, this);
    }

    /**
     * Dispatches route messages by type. A merchant title switches tabs without recording the
     * scroll position, and a merchant request refreshes a label when its identifier is "refresh"
     * and otherwise pages it. A page-name message triggers a full pull refresh, a VIP discount
     * patches its item, and a follow rebinds the whole list.
     */
    @Override
    public void onRouteMessage(BaseRouteMessage message) {
        if (message instanceof RouteMsgMerchantTitle) {
            onTabClick(((RouteMsgMerchantTitle) message).getLabelId(), false);
        } else if (message instanceof RouteMsgMerchantRequest) {
            final RouteMsgMerchantRequest routeMsgFromOrder = (RouteMsgMerchantRequest) message;
            if ("refresh".equals(routeMsgFromOrder.getIdentifier())) {
                mPageTabsPresenter.refreshLabel(routeMsgFromOrder.getLabelId());
            } else {
                mPageTabsPresenter.startRpcRequest(routeMsgFromOrder.getLabelId());
            }
        } else if (message instanceof RouteMsgPageNameData) {
            pullRefreshRequest();
        } else if (message instanceof RouteMsgVipDiscount) {
            final RouteMsgVipDiscount t = (RouteMsgVipDiscount) message;
            mMainFragmentAdapter.updateVipDiscountItem(t);
        } else if (message instanceof RouteMsgFollow) {
            mMainFragmentAdapter.notifyDataSetChanged();
        }
    }

    //check收到Tip消息
    final void checkHeadLineTip(PageTabsTitleData pageTabsTitleData) {
        int lastCompletePos = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (needShowHeadLineTip && mMainFragmentAdapter.getPageTitlePosition() + 1 == lastCompletePos) {
            IDelegateData pageWithTabsData = mMainFragmentAdapter.getDataByPosition(lastCompletePos);
            if (pageWithTabsData instanceof PageWithTabsData) {
                ((PageWithTabsData) pageWithTabsData).mLabelId = pageTabsTitleData.mLabelId;
                ((PageWithTabsData) pageWithTabsData).showHeadLineTip = true;
                mMainFragmentAdapter.notifyItemChanged(lastCompletePos);
                needShowHeadLineTip = false;
            }
        }
    }

    /**
     * Inflates the pinned label bar from its ViewStub at most once; later calls do nothing because
     * mLabelTitleView is then set. The bar receives the single-label flag, the label getter and
     * the initial labels. Its click listener switches tabs while recording the scroll position.
     * Its scroll listener copies the horizontal offset into the adapter so the in-list title row
     * stays aligned with the pinned one.
     */
    private void checkLabelTitleView(PageTabsTitleData data) {
        if (null == mLabelTitleView) {
            ViewStub viewStub = (ViewStub) mRootView.findViewById(R.id.pinned_label_title_bar);
            mLabelTitleView = (LabelTitleView) viewStub.inflate();
            mLabelTitleView.setSingleLabelShow(showSingleLabel);
            mLabelTitleView.setLabelItemGetter(data.mLabelGetter);
            if (null != data) {
                LogCatLog.d(TAG, "checkLabelTitleView init now.");
                mLabelTitleView.initTitleView(data.mLabels, data.mLabelId);
            }
            mLabelTitleView.setItemClickListener(new LabelTitleBar.ItemOuterClickListener() {
                @Override
                public void itemClickEvent(LabelTitleBar.LabelItem item) {
                    //item的唯一标识
                    onTabClick(item.labelId, true);
                }
            });
            mLabelTitleView.addLabelScrollListener(new LabelTitleBar.LabelScrollListener() {
                @Override
                public void onScrollChanged(int scrolledX) {
                    mMainFragmentAdapter.setPageTabsTitleScrollX(scrolledX);
                }
            });
        }
    }

    /**
     * When buildData is true the adapter records the tab with the first visible position and its
     * top pixel, for example position 3 at top -40, so the list can be restored after the switch.
     * A position with no view gives top 0.
     */
    final void onTabClick(final String labelId, boolean buildData) {
        if (buildData) {
            int first = mLinearLayoutManager.findFirstVisibleItemPosition();
            View v = mLinearLayoutManager.findViewByPosition(first);
            int top = 0;
            if (v != null) {
                top = v.getTop();
            }
            mMainFragmentAdapter.setPageTabsSelectedTitle(labelId, first, top);
        }
        // The switch is posted to the list's message queue, so it runs after the current touch or
        // layout pass finishes.
        mMainRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mPageTabsPresenter.switchLabel(labelId);
            }
        });
    }

    /**
     * For a mainland city, scrolls to the top and converts the city into request params, then
     * updates the title and style container and starts a request; null params are only logged. For
     * any other city, control moves to the other tab through O2OTabChangePipeLine.
     */
    @Override
    public void onCityChanged(CityVO cityVO) {
        if (cityVO.isMainLand) {
            // 滚动到顶部再刷列表
            mMainRecyclerView.scrollToPosition(0);
            LocationCityMgr.Location location = mLocationCityMgr.getHomeRpcParam(cityVO);
            if (null != location) {
                LogCatLog.d("CityTEST", "onCityChanged " + location.adCode + "," + location.cityName);
                mTitleBarView.setUiCity(location.adCode, location.cityName);
                mPageStyleSwitchContainer.setCityId(location.adCode);
                startRpcRequest(location);
            } else {
                LogCatLog.d("CityTEST", "onCityChanged fail.");
            }
        } else {
            // 跳到非大陆
            O2OTabChangePipeLine.switchAliPayTab(false);
        }
    }

    /**
     * Clears the adapter and detaches it from the list, then destroys the main and tab presenters;
     * onFrameworkInit attaches the adapter again later.
     */
    public void onLongTimeLeaveLorrezo() {
        mMainFragmentAdapter.clearAll();
        mMainRecyclerView.setAdapter(null);
        if (null != mMainPagePresenter) {
            mMainPagePresenter.onDestroy();
        }
        if (null != mPageTabsPresenter) {
            mPageTabsPresenter.onDestroy();
        }
    }

    /**
     * clearAll must run before showLoading, since showLoading shows the spinner only when the
     * adapter has no content. The adapter is set again here because onLongTimeLeaveLorrezo may have
     * detached it.
     */
    @Override
    public void onFrameworkInit() {
        monitorOnResume();
        // Overlays from the last session are removed before the list is reset.
        removeAllErrorView();
        mCommentPresenter.doMineToBeCommentMsg();
        // The pinned bar is hidden because the list it mirrors is about to be emptied.
        showLabelTitleView(false);
        mMainRecyclerView.setAdapter(mMainFragmentAdapter);
        mMainFragmentAdapter.clearAll();
        showLoading();
        mLocationCityMgr.switchUser();
        //load cache.
        mMainPagePresenter.loadDiskCache();
    }

    /**
     * Reports the page pause with the channel source caught on resume, then clears that source so
     * one entry is counted only once.
     */
    @Override
    public void onFrameworkPause() {
        SpmMonitorWrap.pageOnPause(context, getPageSpmId(), getExtParam(), mChannelSource);

        if (StringUtils.isNotEmpty(mChannelSource)) {
            mChannelSource = null;
        }
    }

    @Override
    public void onFrameworkResume() {
        // Tracking restarts and the to-be-commented message count is refreshed each time the page
        // comes back.
        monitorOnResume();
        mCommentPresenter.doMineToBeCommentMsg();
    }

    @Override
    public void onFrameworkRefresh() {
    }

    @Override
    public void onFrameworkReturn() {
        monitorOnResume();
        if (mCommentPresenter != null) {
            mCommentPresenter.doMineToBeCommentMsg();
        }
    }

    /**
     * Releases the location manager, detaches the adapter and all scroll listeners, and breaks the
     * title bar's link back to this view. It then unregisters the local receiver and destroys all
     * three presenters.
     */
    @Override
    public void onFrameworkDestroy() {
        mLocationCityMgr.destroy();
        if (null != mMainRecyclerView) {
            mMainFragmentAdapter.clearAll();
            mMainRecyclerView.setAdapter(null);
            mMainRecyclerView.clearOnScrollListeners();
        }
        mTitleBarView.setCityChangedInvoke(null);
        mTitleBarView.onDestroy();
        mLocalBroadcastManager.unregisterReceiver(mReceiver);
        mReceiver = null;
        if (mMainPagePresenter != null) {
            mMainPagePresenter.onDestroy();
        }
        if (mPageTabsPresenter != null) {
            mPageTabsPresenter.onDestroy();
        }
        if (mCommentPresenter != null) {
            mCommentPresenter.onDestroy();
        }
    }

    /**
     * initUiView runs first, so view fields such as mMainRecyclerView and mTitleBarView are set
     * before the location manager, presenters and receiver are created, because their callbacks
     * use those fields.
     */
    protected void initView() {
        initUiView();
        initBusiness();
        MineMsgUtils.requestMessageCount();
    }

    private void initBusiness() {
        initLocationMgr();
        mPageTabsPresenter = new PageWithTabsPresenter(this);
        mPagePresenter = new PagePresenter(this);
        registerReceiver();
    }

    /**
     * Fixed SPM page id used by every pause and resume report here.
     */
    public String getPageSpmId() {
        return "a13.b42";
    }

    /**
     * Takes the launcher bundle stored under that app key and clears it, so a later resume does
     * not read the same bundle again. A non-empty chInfo replaces mChannelSource, and an empty or
     * missing one leaves it unchanged. Resume is reported in every case.
     */
    private void monitorOnResume() {
        Bundle bundle = IBaseWidgetGroup.getTabLauncherController().getAndClearBundle("20000238");
        if (bundle != null) {
            String chInfo = bundle.getString("chInfo");
            if (!StringUtils.isEmpty(chInfo)) {
                mChannelSource = chInfo;
            }
        }
        SpmMonitorWrap.pageOnResume(context, getPageSpmId());
    }

    public boolean isTrackPage() {
        return true;
    }

    /**
     * Builds a new map on each call, with exinfo set to "1" for the travel page style and "0"
     * otherwise.
     */
    @Override
    public HashMap<String, String> getExtParam() {
        HashMap<String, String> temp = new HashMap<>();
        temp.put("exinfo", isTravelVersion() ? "1" : "0");
        return temp;
    }

    /**
     * Location results drive the first request and every relocation. Params for a mainland place
     * start an RPC, and params for a place outside the mainland switch tabs and stop. Null params
     * cancel the link record, end the refresh spinner on the next frame and show the failure state
     * with the error code.
     */
    private void initLocationMgr() {
        LocationCallback locationListener = new LocationCallback() {
            @Override
            public void onLocationResult(int errorCode, LBSLocation location) {
                LogCatLog.d("REFRESH_TAG", "onLocationResult " + errorCode);
                LocationCityMgr.Location params = mLocationCityMgr.getHomeRpcParam(location);
                if (null != params) {
                    if (!params.isMainLand) {
                        O2OTabChangePipeLine.switchAliPayTab(false);
                        return;
                    }
                    startRpcRequest(params);
                } else {
                    mMainPagePresenter.linkCancelRecord();
                    mMainRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            pullRefreshFinished();
                        }
                    });
                    showLocationFailed(errorCode);
                }
            }
        };
        mLocationCityMgr = new LocationCityMgr(context, locationListener);
        mLocationCityMgr.setLbsGuideCallback(this);
    }

    /**
     * The adapter updates positions first, then the page block is re-read with
     * keepCurrentFloatingTop false so the label data and pinned bar are set up again.
     */
    public void notifyPosition(MainPageData mainPageData, List<String> markPositions) {
        mMainFragmentAdapter.notifyPosition(mainPageData, markPositions);
        refreshPageBlock(mainPageData, false);
    }

    /**
     * A saved scroller position is restored exactly. Without one, a title below the first visible
     * item is scrolled into view; with title 4 and first visible 2, that means
     * scrollToPosition(4). A title at or above the top is pinned with the mount offset instead;
     * with first visible 6, that goes through scrollToMerchantTitlePosition(true).
     */
    public void scrollBackToLastPosition() {
        ScrollerPosition pos = mMainFragmentAdapter.getScrollerPosition();
        if (null != pos) {
            mLinearLayoutManager.scrollToPositionWithOffset(pos.mPosition, pos.mOffset);
        } else {
            int mostTopPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            if (mMainFragmentAdapter.getPageTitlePosition() > mostTopPosition) {
                mLinearLayoutManager.scrollToPosition(mMainFragmentAdapter.getPageTitlePosition());
            } else {
                scrollToMerchantTitlePosition(true);
            }
        }
    }

    /**
     * A negative offset puts the title above the list's start edge. With mountOffest 20 and
     * withOffset true, the title's top lands 20 px above the top of the list.
     */
    public void scrollToMerchantTitlePosition(boolean withOffset) {
        mLinearLayoutManager.scrollToPositionWithOffset(mMainFragmentAdapter.getPageTitlePosition(), withOffset ? -mountOffest : 0);
    }

    /**
     * Sets up the tab and page presenters for the current city when city info is present. It then
     * finds the PageWithTabsBlock and caches its mount offset and single-label setting, pushing
     * them into the pinned bar if it already exists; without the block both are reset. Unless the
     * floating top is kept, label data is reseeded and the pinned bar is checked again. Page block
     * data always goes to mPagePresenter at the end.
     */
    private void refreshPageBlock(MainPageData mainPageData, boolean keepCurrentFloatingTop) {
        if (null != mainPageData.cityInfo) {
            mPageTabsPresenter.initPresenter(mainPageData.cityInfo.cityId);
            mPagePresenter.initPresenter(mainPageData.cityInfo.cityId);
        }
        AbstractBlock block = mMainFragmentAdapter.getBlockByBlockName(PageWithTabsBlock.class.getName());
        if (null != block && block instanceof PageWithTabsBlock) {
            mPageTabsBlock = (PageWithTabsBlock) block;
            mountOffest = mPageTabsBlock.getMountOffset();
            showSingleLabel = mPageTabsBlock.getShowSingleLabel();
            if (null != mLabelTitleView) {
                mLabelTitleView.setSingleLabelShow(showSingleLabel);
                PageTabsTitleData data = mMainFragmentAdapter.getPageTabsTitleData();
                if (null != data) {
                    mLabelTitleView.setLabelItemGetter(data.mLabelGetter);
                }
            }
        } else {
            mPageTabsBlock = null;
            mountOffest = 0;
        }
        if (!keepCurrentFloatingTop) {
            // A negative title position means the list has no page title, so a freshly constructed
            // ShopAreaData is passed in place of the previous labels.
            if (mMainFragmentAdapter.getPageTitlePosition() < 0) {
                notifyWhenShopBlock(new ShopAreaData());
            } else {
                ShopAreaData shopAreaData = mMainFragmentAdapter.getPageWithTabsData();
                if (null != shopAreaData) {
                    notifyWhenShopBlock(shopAreaData);
                }
            }
            showLabelTitleViewByPosition();
        }
        //notify page Block data.
        ShopAreaData labelData = mMainFragmentAdapter.getPageData();
        if (null != labelData) {
            mPagePresenter.initData(labelData);
        }
    }

    /**
     * Listens on the local broadcast manager only, so these actions come from within the app
     * process. Refresh and dismiss turn the hot mark on popup item 1 on and off. Either logout
     * action clears item 0 and closes the popups. The order-hot action passes true only when
     * ORDER_HOT_TYPE equals "ISV_ORDER"; a missing extra gives false.
     */
    private void registerReceiver() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.android.phone.lorrezo.message.refresh");
        intentFilter.addAction("com.alipay.android.phone.lorrezo.message.dismiss");
        intentFilter.addAction("com.alipay.security.logout");
        intentFilter.addAction("com.alipay.android.broadcast.FORCE_LOGOUT_ACTION");
        intentFilter.addAction("com.alipay.android.phone.lorrezo.order.hot");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.alipay.android.phone.lorrezo.message.refresh")) {
                    mTitleBarView.refreshPopUpWindowItem(1, 0L, true);
                } else if (intent.getAction().equals("com.alipay.android.phone.lorrezo.message.dismiss")) {
                    LoggerFactory.getTraceLogger().debug("mTitleBarView", "com.alipay.android.phone.lorrezo.message.dismiss");
                    mTitleBarView.refreshPopUpWindowItem(1, 0L, false);
                } else if (intent.getAction().equals("com.alipay.security.logout") || intent.getAction().equals("com.alipay.android.broadcast.FORCE_LOGOUT_ACTION")) {
                    mTitleBarView.refreshPopUpWindowItem(0, 0L, false);
                    mTitleBarView.setPopupWindowsDismiss();
                } else if (intent.getAction().equals("com.alipay.android.phone.lorrezo.order.hot")) {
                    LoggerFactory.getTraceLogger().debug(TAG, "receive broadcast:com.alipay.android.phone.lorrezo.order.hot");
                    String orderHotType = intent.getStringExtra("ORDER_HOT_TYPE");
                    boolean isIsvOrder = TextUtils.equals(orderHotType, "ISV_ORDER");
                    mTitleBarView.refreshPopUpWindowItemOrder(isIsvOrder);
                }
            }
        };
        mLocalBroadcastManager.registerReceiver(mReceiver, intentFilter);

    }

    /**
     * Pull is allowed only when the list rests at its very top and the home page has content. The
     * overview is created once with a transparent background. A pull starts the refresh animation
     * and a fresh location-based request.
     */
    private void initPullRefreshView() {
        mPullRefreshView = (RefreshViewForRecyclerView) mRootView.findViewById(R.id.pull_refresh_view);
        mPullRefreshView.setRefreshListener(mLinearLayoutManager, new RefreshViewForRecyclerView.RefreshListener() {
            public boolean canRefresh() {
                return mCanRefresh && mMainFragmentAdapter.isHomePageHasContent();
            }

            @Override
            public APOverView getOverView() {
                if (null == mOverView) {
                    mOverView = (APDefaultPullRefreshOverView) LayoutInflater.from(getContext()).inflate(com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null);
                    mOverView.setBackgroundColor(Color.TRANSPARENT);
                }
                return mOverView;
            }

            public void onRefresh() {
                LogCatLog.d("REFRESH_TAG", "onRefresh");
                mPullRefreshView.autoRefresh();
                pullRefreshRequest();
            }
        });
    }

    /**
     * Finds the fixed views and builds the style, announcement and location-less parts of the
     * page. The list gets a linear layout manager and the adapter, and the pull view is set up
     * before the adapter is attached.
     */
    private void initUiView() {
        mTitleBarView = (TitleBarView) mRootView.findViewById(R.id.titlebar);
        mTitleBarView.setCityChangedInvoke(this);

        mLoadingView = mRootView.findViewById(R.id.framework_loading);
        mAnnouncementView = new AnnouncementController((APAdvertisementView) mRootView.findViewById(R.id.ad_announcement));
        mPageStyleSwitchContainer = new PageStyleController(mRootView.findViewById(R.id.page_style_container), getContext());

        mMainRecyclerView = (RecyclerView) mRootView.findViewById(R.id.main_recycler_view);
        mGwParent = (FrameLayout) mRootView.findViewById(R.id.gwParent);
        mLinearLayoutManager = new LinearLayoutManager(context);
        mMainRecyclerView.setLayoutManager(mLinearLayoutManager);
        initPullRefreshView();
        mMainFragmentAdapter = new MainFragmentAdapter(context);
        mMainRecyclerView.setAdapter(mMainFragmentAdapter);
        // No item animator, so notifyItemChanged and appends redraw in place without change
        // animations.
        mMainRecyclerView.setItemAnimator(null);
        mMainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPageStyleSwitchContainer.moveInAnimation(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Each scroll updates the pull-refresh permission and the pinned bar first,
                // because both depend only on where the list now sits.
                resolveCanRefresh();
                showLabelTitleViewByPosition();
                int last = mLinearLayoutManager.findLastVisibleItemPosition();
                final PageTabsTitleData pageTabsTitleData = mMainFragmentAdapter.getPageTabsTitleData();
                if (HeadLineTipUtils.canShowTip(pageTabsTitleData)) {
                    // Scrolling up may show an armed tip. Scrolling down arms it once the last
                    // visible item is more than 10 past the title; with the title at 3, last 14
                    // gives 11 and arms it, while last 13 does not.
                    if (dy < 0) {
                        checkHeadLineTip(pageTabsTitleData);
                    } else {
                        int pageTitlePos = mMainFragmentAdapter.getPageTitlePosition();
                        if (last - pageTitlePos > 10) {
                            needShowHeadLineTip = true;
                        }
                    }
                }
                // 下滑状态且最后可见的item为最后一条时，发送异步请求获取更多
                if (dy >= 0 && last >= 0 && last + 1 == mMainFragmentAdapter.getItemCount()) {
                    // At the bottom, for example 20 items with last visible 19, tab paging needs
                    // cached items for the current label. Tab paging and page-block paging each
                    // send their request only when changeLoadMoreItem returns true.
                    if (pageTabsTitleData != null && mPageTabsPresenter.getMemoryCount(pageTabsTitleData.mLabelId) > 0) {
                        if (mMainFragmentAdapter.changeLoadMoreItem()) {
                            mPageTabsPresenter.startRpcRequest(pageTabsTitleData.mLabelId);
                        }
                    }
                    // start load more.
                    if (mMainFragmentAdapter.isPageBlockExist()) {
                        if (mMainFragmentAdapter.changeLoadMoreItem()) {
                            mPagePresenter.startRpcRequest();
                        }
                    }
                }
                // 滚动时触发移出动画
                if (dy != 0) {
                    mPageStyleSwitchContainer.moveOutAnimation();
                }
            }
        });
    }

    /**
     * Pull is allowed only when item 0 is first visible and its top equals its own top margin.
     * With topMargin 8, a top of 8 allows it, and after an 8 px scroll the top is 0 and pull is
     * blocked. Any other first item blocks pull as well.
     */
    final void resolveCanRefresh() {
        // 仅当第一项贴顶时允许下拉刷新
        if (mLinearLayoutManager.findFirstVisibleItemPosition() == 0) {
            ViewGroup.LayoutParams params = mLinearLayoutManager.getChildAt(0).getLayoutParams();
            int Margin = 0;
            if (params instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) params;
                Margin = p.topMargin;
            }
            mCanRefresh = mLinearLayoutManager.getChildAt(0).getTop() == Margin;
        } else {
            mCanRefresh = false;
        }
    }

    /**
     * Ends the pull animation and hides the full-page loader; both are null-guarded, so this can
     * run before or during setup.
     */
    final void pullRefreshFinished() {
        if (mPullRefreshView != null) {
            mPullRefreshView.refreshFinished();
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(GONE);
        }
    }

    /**
     * True when the location view or city remind is showing, or when the location manager's guide
     * is visible.
     */
    public boolean isErrorViewShow() {
        return (mLocationView != null && mLocationView.isShown()) || (mCityRemindView != null && mCityRemindView.isShown()) || mLocationCityMgr.isGuideVisible();
    }

    /**
     * 显示城市提醒View
     */
    private void showCityRemindView() {
        // Created once and added below ad_maqueue_help so it covers the list area.
        if (mCityRemindView == null) {
            mCityRemindView = new CityRemindView(getContext());
            mCityRemindView.setBtnAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CityVO cityInfo = mMainPagePresenter.getNearCityInfo();
                    // A known nearby city is saved, shown in the title and requested, and both
                    // branches return. Only when there is no nearby city are the errors cleared
                    // and the city picker opened.
                    if (null != cityInfo) {
                        mLocationCityMgr.saveSelectCityInfo(cityInfo);
                        LocationCityMgr.Location params = mLocationCityMgr.getHomeRpcParam(cityInfo);
                        if (null != params) {
                            LogCatLog.d("CityTEST", "showCityRemindView " + params.adCode + "," + params.cityName);
                            mTitleBarView.setUiCity(params.adCode, params.cityName);
                            startRpcRequest(params);
                            return;
                        } else {
                            LogCatLog.d("CityTEST", "showCityRemindView fail.");
                            return;
                        }
                    }
                    removeAllErrorView();
                    mTitleBarView.showCitySelectActivity(true, 0);
                }
            });
            RelativeLayout layout = (RelativeLayout) mRootView;
            if (layout != null) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.BELOW, R.id.ad_maqueue_help);
                mCityRemindView.setLayoutParams(params);
                layout.addView(mCityRemindView);
            }
        }
        // Pull stays off while the remind covers the list; removeAllErrorView turns it back on.
        setEnablePull(false);
        mCityRemindView.showView();
    }

    /**
     * HIDE removes the view and nulls the field, so the next show builds a new one. Any other
     * style creates the view on demand, disables pull and applies the style. Its button switches
     * to the loading style and starts a fresh location task, whose callback either sends a request
     * or shows failure again.
     */
    private void showLocationView(LocationView.emStyleType type) {
        if (LocationView.emStyleType.EM_STYLE_HIDE == type) {
            if (mLocationView != null) {
                mLocationView.changeStyleType(type);
                ((ViewGroup) mRootView).removeView(mLocationView);
                mLocationView = null;
            }
            return;
        }
        if (mLocationView == null) {
            mLocationView = new LocationView(getContext());
            mLocationView.setBtnAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLocationView.changeStyleType(LocationView.emStyleType.EM_STYLE_LOADING);
                    mLocationCityMgr.startLocationTaskWithListener();
                }
            });
            RelativeLayout layout = (RelativeLayout) mRootView;
            if (layout != null) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.BELOW, R.id.ad_maqueue_help);
                mLocationView.setLayoutParams(params);
                layout.addView(mLocationView);
            }
        }
        setEnablePull(false);
        mLocationView.changeStyleType(type);
    }

    /**
     * 是否允许弹城市选择页
     */
    @Override
    public boolean isAllowShowGuide() {
        // mLorrezoCallback must be set through setLorrezoCallback before this runs.
        return !mLorrezoCallback.isMarketingVisible();
    }

    /**
     * Before the guide dialog opens, the spinner is ended on the next frame and the link record is
     * cancelled, since no request will follow yet.
     */
    @Override
    public void onPopupGuideDlg() {
        mMainRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                pullRefreshFinished();
            }
        });
        mMainPagePresenter.linkCancelRecord();
    }

    /**
     * After the guide closes on an empty page, the failure view and error message appear, and the
     * city picker opens only when the tab is visible and the title bar exists.
     */
    @Override
    public void onCloseGuideDlg() {
        if (!isHomePageHasContent()) {
            showLocationView(LocationView.emStyleType.EM_STYLE_FAILURE);
            TinyAssistant.postMsgMainPageError();
            if (mLorrezoCallback.isLorrezoTabVisible() && mTitleBarView != null) {
                mTitleBarView.showCitySelectActivity(true, 12);
            }
        }
    }

    /**
     * While the guide is up, the failure is only logged, because the guide already asks for a
     * city. The failure UI appears only when the page has no content, so a page with content stays
     * as it is.
     */
    final void showLocationFailed(int errorCode) {
        if (mLocationCityMgr.isGuideVisible()) {
            LogCatLog.d("REFRESH_TAG", "mLocationCityMgr.isGuideVisible()");
        } else if (!isHomePageHasContent()) {
            showLocationView(LocationView.emStyleType.EM_STYLE_FAILURE);
            TinyAssistant.postMsgMainPageError();
            if (mLorrezoCallback.isLorrezoTabVisible() && mTitleBarView != null) {
                mTitleBarView.showCitySelectActivity(true, errorCode);
            }
        }
    }

    /**
     * Shows the failure state only when there is no content to keep on screen.
     */
    @Override
    public void onSetupAuthority() {
        if (!isHomePageHasContent()) {
            showLocationView(LocationView.emStyleType.EM_STYLE_FAILURE);
            TinyAssistant.postMsgMainPageError();
        }
    }

    /**
     * 刷新整个页面
     *
     * @param mainPageData
     * @param block
     */
    private void updateUI(MainPageData mainPageData, AbstractBlock block, boolean fromCache) {
        // Null data leaves the page untouched; the caller has already ended the refresh.
        if (mainPageData == null) {
            return;
        }

        // Only an open city records history, sets the title city, sends the rendered message for
        // marketing and sets the search hint. A null block means a full render, which alone
        // refreshes the announcement.
        if (mainPageData.cityOpen) {
            if (null != mainPageData.cityInfo) {
                mLocationCityMgr.addHistoryCity(mainPageData.cityInfo);
                LogCatLog.d("CityTEST", "updateUI " + mainPageData.cityInfo.cityId + "," + mainPageData.cityInfo.cityName);
                mTitleBarView.setUiCity(mainPageData.cityInfo.cityId, mainPageData.cityInfo.cityName);
                postMsgForMarketing(mainPageData.cityInfo.cityId);
            } else {
                LogCatLog.d("CityTEST", "updateUI no cityInfo.");
            }
            mTitleBarView.setSearchHint(mainPageData.searchHint, mainPageData.searchWord);
            if (null == block) {
                mAnnouncementView.refreshView();
            }
        } else {
            //当前城市超出可用范围
            showCityRemindView();
            TinyAssistant.postMsgMainPageError();
        }
        // The tip is disarmed because the list is rebuilt. A non-null block sets
        // keepCurrentFloatingTop, so label data and the pinned bar are left alone during a partial
        // update.
        needShowHeadLineTip = false;
        mMainFragmentAdapter.setAdapterData(block);
        refreshPageBlock(mainPageData, null != block);
        // The relayout is posted so it runs after the adapter's change notifications are handled.
        mMainRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mMainRecyclerView.requestLayout();
            }
        });
        mPageStyleSwitchContainer.renderFloatingActionButton(fromCache, mainPageData, mMainRecyclerView);
        // A background color tints the pull area and title bar and gives the list the page
        // background. With no color, the pull area takes the page background and the list turns
        // transparent. The refreshStatus check limits drawable swaps to real style changes.
        if (!TextUtils.isEmpty(mainPageData.backgroundColor)) {
            int color = UITinyHelper.parseColor(mainPageData.backgroundColor, defaultTitleBarColor);
            mPullRefreshView.setBackgroundColor(color);
            mMainRecyclerView.setBackgroundColor(getResources().getColor(R.color.kb_main_background));
            mTitleBarView.setBackgroundColor(color);
            if (refreshStatus != 1) {
                refreshStatus = 1;
                Drawable progressDrawable = getResources().getDrawable(R.drawable.pullrefresh_progress);
                progressDrawable.setBounds(0, 0, CommonUtils.dp2Px(24.0F), CommonUtils.dp2Px(24.0F));
                mOverView.setProgressDrawable(progressDrawable);
                mOverView.setIndicatorDownDrawable(getResources().getDrawable(R.drawable.pullrefresh_progress));
                mOverView.setIndicatorUpDrawable(getResources().getDrawable(R.drawable.title_progress_bar));
            }
        } else {
            if (refreshStatus != 0) {
                refreshStatus = 0;
                mPullRefreshView.setBackgroundColor(getResources().getColor(R.color.kb_main_background));
                mMainRecyclerView.setBackgroundColor(Color.TRANSPARENT);
                mTitleBarView.setBackgroundColor(defaultTitleBarColor);
                Drawable drawable = getResources().getDrawable(com.alipay.mobile.ui.R.drawable.pullrefresh_progress);
                drawable.setBounds(0, 0, CommonUtils.dp2Px(24.0F), CommonUtils.dp2Px(24.0F));
                mOverView.setProgressDrawable(drawable);
                mOverView.setIndicatorDownDrawable(getResources().getDrawable(com.alipay.mobile.ui.R.drawable.framework_pull_arrow_down));
                mOverView.setIndicatorUpDrawable(getResources().getDrawable(com.alipay.mobile.ui.R.drawable.title_progress_bar));
            }
        }
    }

    /**
     * Tells the marketing presenter which city was rendered, using a fixed identifier as the route
     * target key.
     */
    private void postMsgForMarketing(String cityId) {
        RouteMsgHomePageRendered routeMsgHomePageRendered = new RouteMsgHomePageRendered();
        routeMsgHomePageRendered.mCityId = cityId;
        routeMsgHomePageRendered.setIdentifier("ROUTE_UI_MAIN_FRAGMENT_RENDERED");
        RouteManager.getInstance().post(routeMsgHomePageRendered, "O2oMarketingPresenter");
    }

    /**
     * Created once, anchored below ad_maqueue_help. Pull is disabled only when there is no
     * content, and the remind is told whether content exists. Retry passes null, which relocates
     * before requesting again.
     */
    private void showRpcErrorRemind(int errorCode, String errorMsg) {
        if (mRpcErrorRemind == null) {
            RelativeLayout layout = (RelativeLayout) mRootView;
            mRpcErrorRemind = new RpcErrorRemind(context, layout, R.id.ad_maqueue_help);
        }
        boolean hasContent = isHomePageHasContent();
        if (!hasContent) {
            setEnablePull(false);
        }
        mRpcErrorRemind.showErrorRemind(errorCode, errorMsg, hasContent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRpcRequest(null);
            }
        });
    }

    /**
     * Records whether the shop data has any labels. It loads the labels into an existing pinned
     * bar and hides the bar when there are none, then seeds the tab presenter's disk cache from
     * the same data. Null data changes nothing.
     */
    private void notifyWhenShopBlock(ShopAreaData data) {
        if (null != data) {
            hasLabels = null != data.labels && data.labels.size() != 0;
            if (null != mLabelTitleView) {
                mLabelTitleView.initTitleView(data.labels, 0);
                boolean noLabel = null == data.labels || data.labels.size() == 0;
                if (noLabel) {
                    showLabelTitleView(false);
                }
            }
            mPageTabsPresenter.initDiskCache(data);
        }
    }


    /**
     * Network path: fromCache is false, which the style container uses when rendering the floating
     * button.
     */
    public void onSuccess(MainPageData mainPageData, AbstractBlock block) {
        LogCatLog.d("REFRESH_TAG", "onSuccess ");
        onSuccess(mainPageData, block, false);
    }

    public void needUpdateFromBack() {
        mMainPagePresenter.needUpdateFromBack();
    }

    /**
     * The spinner stops before rendering, so it ends even when mainPageData is null and updateUI
     * returns early.
     */
    public void onSuccess(MainPageData mainPageData, AbstractBlock block, boolean fromCache) {
        pullRefreshFinished();
        updateUI(mainPageData, block, fromCache);
    }

    public void onSwitchTabLoading() {
        mMainFragmentAdapter.onSwitchTabLoading();
    }

    /**
     * A gateway failure only ends the refresh and notifies the style container; no error overlay
     * is shown.
     */
    public void onGwFailed() {
        pullRefreshFinished();
        mPageStyleSwitchContainer.onFailed();
    }

    /**
     * 首页整个页面无数据的时候 展示的UI
     */
    public void onFailed(int errorCode, String errorMsg, boolean hasData) {
        pullRefreshFinished();
        // && binds tighter than ||, so the remind is skipped when content exists and either the
        // tab is hidden or hasData is set. With the tab visible, hasData false and content
        // present, the remind still shows, in its has-content form.
        if (!mLorrezoCallback.isLorrezoTabVisible() && isHomePageHasContent() || hasData && isHomePageHasContent()) {
            return;
        }
        showRpcErrorRemind(errorCode, errorMsg);

        mPageStyleSwitchContainer.onFailed();
    }

    /**
     * Showing needs title data: the bar is inflated on demand, made visible, and set to the
     * current label and scroll. A freshly inflated bar is scrolled on a post because it has no
     * layout yet. Hiding a visible bar also clears the adapter's label position. Enabling an
     * already visible bar does nothing.
     */
    private void showLabelTitleView(boolean enable) {
        boolean isVisible = mLabelTitleView != null && mLabelTitleView.getVisibility() == VISIBLE;
        if (enable && !isVisible) {
            final PageTabsTitleData pageTabsTitleData = mMainFragmentAdapter.getPageTabsTitleData();
            boolean inited = mLabelTitleView != null;
            if (null != pageTabsTitleData) {
                checkLabelTitleView(pageTabsTitleData);
                mLabelTitleView.setVisibility(VISIBLE);
                mLabelTitleView.setLabelSelect(pageTabsTitleData.mLabelId);
                if (!inited) {
                    mLabelTitleView.post(new Runnable() {
                        @Override
                        public void run() {
                            mLabelTitleView.scrollToX(pageTabsTitleData.mScrollX);
                        }
                    });
                } else {
                    mLabelTitleView.scrollToX(pageTabsTitleData.mScrollX);
                }
            }
        } else if (!enable) {
            if (isVisible) {
                mLabelTitleView.setVisibility(GONE);
                mMainFragmentAdapter.clearLabelPosition();
            }
        }
    }

    /**
     * This keeps the pinned label bar in step with the scroll position. A title index above the
     * first visible item shows the bar when the shop block has labels, one below it hides the
     * bar, and a negative index on either side leaves the bar unchanged.
     */
    public void showLabelTitleViewByPosition() {
        int titleIndex = mMainFragmentAdapter.getPageTitlePosition();
        int mostTopIndex = mLinearLayoutManager.findFirstVisibleItemPosition();
        if (titleIndex < 0 || mostTopIndex < 0) {
            return;
        }
        // Without labels the bar is hidden even while the title is scrolled past.
        if (!hasLabels) {
            showLabelTitleView(false);
            return;
        }
        boolean result = false;
        if (titleIndex <= mostTopIndex) {
            if (titleIndex < mostTopIndex) {
                result = true;
            } else {
                View top = mLinearLayoutManager.findViewByPosition(mostTopIndex);
                if (top == null) {
                    return;
                }
                // When the title is the first visible item, the bar shows once its top reaches
                // minus the mount offset. With mountOffest 30, top -30 shows it and top -29 does
                // not. A missing view leaves the bar unchanged.
                final boolean showFloatTitle = top.getTop() <= -mountOffest;
                result = showFloatTitle;
            }
        }
        showLabelTitleView(result);
    }

    /**
     * 开始RPC请求数据
     *
     * @param location
     */
    public void startRpcRequest(final LocationCityMgr.Location location) {
        // The last tab and page RPC executors are dropped before a new home request starts, then
        // overlays are cleared and the loader shown.
        mPageTabsPresenter.cleanLastRpcExecutor();
        mPagePresenter.cleanLastRpcExecutor();
        removeAllErrorView();
        showLoading();
        // Without a location, a fresh fix is requested and the location callback calls back into
        // this method with params.
        if (location != null) {
            mMainPagePresenter.launchRpcRequest(location);
        } else {
            mLocationCityMgr.startLocationTaskWithListener();
        }
    }

    /**
     * Reuses the last known location when present. getHomeRpcParam may still return null there,
     * which sends startRpcRequest to a fresh location task; no known location starts the task
     * directly.
     */
    public void pullRefreshRequest() {
        LBSLocation lastLocation = mLocationCityMgr.getLastLocation();
        if (null != lastLocation) {
            LocationCityMgr.Location location = mLocationCityMgr.getHomeRpcParam(lastLocation);
            startRpcRequest(location);
        } else {
            mLocationCityMgr.startLocationTaskWithListener();
        }
    }

    /**
     * The full-page loader shows only on an empty list; with content shown, the pull indicator
     * alone signals the refresh.
     */
    private void showLoading() {
        if (mLoadingView != null && !isHomePageHasContent()) {
            mLoadingView.setVisibility(VISIBLE);
        }
    }

    /**
     * 可配的页面模版切换控制
     *
     * @return
     */
    public boolean isTravelVersion() {
        if (mPageStyleSwitchContainer != null) {
            return mPageStyleSwitchContainer.isTravelVersion();
        }
        return false;
    }

    public void refreshMineHotStatus(boolean isBadge) {
        mTitleBarView.refreshMineHotStatus(isBadge);
    }

    /**
     * Null-guarded because overlays can toggle pull from paths that run before the pull view is
     * set up.
     */
    private void setEnablePull(boolean enabled) {
        if (mPullRefreshView != null) {
            mPullRefreshView.setEnablePull(enabled);
        }
    }

    public boolean isHomePageHasContent() {
        return mMainFragmentAdapter.isHomePageHasContent();
    }

    /**
     * Rebinds every item, then posts a relayout so it runs after the adapter update is handled.
     */
    public void notifyDataChanged() {
        mMainFragmentAdapter.notifyDataSetChanged();
        mMainRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mMainRecyclerView.requestLayout();
            }
        });
    }

    /**
     * Must be set before isAllowShowGuide, onCloseGuideDlg, showLocationFailed or onFailed run,
     * since each calls it without a null check.
     */
    public void setLorrezoCallback(ILorrezoCallback lorrezoCallback) {
        this.mLorrezoCallback = lorrezoCallback;
    }

    /**
     * The adapter shows the failure at once, and a local HeadLineTip.removeTip broadcast follows
     * 500 ms later.
     */
    public void onPageTabsSwitchFailed(final String labelId, int errCode, String errMsg) {
        mMainRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("HeadLineTip.removeTip"));
            }
        }, 500L);
        mMainFragmentAdapter.onPageTabsSwitchFailed(labelId, errCode, errMsg);
    }

    public void onPageTabsSuccess(ShopAreaData shopAreaData, boolean isFirst) {
        PageTabsTitleData pageTabsTitleData = mMainFragmentAdapter.getPageTabsTitleData();
        // Only a result for the currently selected label is applied; a reply for a label the user
        // has left is logged and dropped. A first page replaces the old items and disarms the tip,
        // and later pages append.
        if (TextUtils.equals(pageTabsTitleData.mLabelId, shopAreaData.labelShops.labelId)) {
            if (isFirst) {
                needShowHeadLineTip = false;
                mMainFragmentAdapter.clearPageTabsItems();
            }
            mMainFragmentAdapter.appendPageTabsItems(shopAreaData);
        } else {
            LogCatLog.d(TAG, "onPageTabsSuccess invalid labelId:" + shopAreaData.labelShops.labelId + ",current:" + pageTabsTitleData.mLabelId);
        }
    }

    public void onPageSuccess(ShopAreaData shopAreaData, List<IDelegateData> newData) {
        // Page results are appended only while the page block is still in the adapter; otherwise
        // they are dropped.
        if (mMainFragmentAdapter.isPageBlockExist()) {
            mMainFragmentAdapter.appendPageItems(shopAreaData, newData);
        }
    }

}
