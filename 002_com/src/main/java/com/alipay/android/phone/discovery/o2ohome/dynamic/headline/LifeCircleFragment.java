/*
 * Runs a tabbed page: a label bar on top and a ViewPager of per-label pages below, both built from
 * one RPC result. onCreateView subscribes to two route message types and a local "follow hot"
 * broadcast, and onDestroyView undoes all three and cancels any pending request. onViewCreated
 * links the pager and the label bar, then startRpcRequest builds the request from the activity
 * intent and PARAM. onSuccess keeps the ShopAreaData, picks the start tab from labelId and builds
 * the adapter and tabs. The fragment registers itself as the label view's getter, supplying tab
 * views and selected styling and moving an underline ("hot point") view as pages and the bar
 * scroll.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.IViewPagerScroll;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgFollow;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleView;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.android.mvp.scene.app.presenter.O2oBaseFragment;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.List;
import android.util.TypedValue;

public class LifeCircleFragment extends O2oBaseFragment implements ILabelItemGetter, IViewPagerScroll,
        RpcExecutor.OnRpcRunnerListener, IRouteCallback {
    /**
     * Assigned in onViewCreated from rootView; labelTitleBar is reassigned in getItemView when the
     * first tab is built.
     */
    ViewPager viewPager;
    LabelTitleView labelTitleView;
    LabelTitleBar labelTitleBar;

    /**
     * Underline indicator, created in getItemView for the first tab and moved only through
     * translationX.
     */
    View hotPoint;
    /**
     * Last successful RPC result; needShowAnswerEntry and hasContent read it, and it stays null
     * until a load succeeds.
     */
    ShopAreaData mShopAreaData;

    private HeadLinePagerAdapter pagerAdapter;
    private RpcExecutor rpcExecutor;
    private HeadlineModel headlineModel;

    /**
     * Request parameters plus the current label list; getItemView sizes tabs from mLabels, so the
     * list must be set before the tabs are built.
     */
    PARAM param;
    /**
     * Label to select after loading: a value from a refresh message wins, then the intent extra
     * "labelId", then "chosen".
     */
    private String labelId;
    /**
     * Index of the selected page, set by onPageSelected and reset in onSuccess; the follow
     * receiver uses it to find the current tab.
     */
    int currentIndex;

    private View rootView;

    private LoadListener loadListener;

    /**
     * Told about each load stage; onPageSuccess comes after the pager and tabs are set up,
     * onLoadSuccess before the result is checked.
     */
    public interface LoadListener {
        void onLoading();

        void onLoadSuccess();

        void onLoadGwError(int errCode, String errMsg);

        void onLoadBizError(String code, String message, View.OnClickListener clickListener);

        public void onPageSuccess();
    }

    public void setData(PageTitleData pageTitle) {
    }

    public void setLoadListener(LoadListener lis) {
        this.loadListener = lis;
    }

    /**
     * Stops the running request, if any, and clears its listener; run before each new request and
     * when the view goes away.
     */
    private void cancelRpc() {
        if (rpcExecutor != null) {
            rpcExecutor.cancelRpc();
            rpcExecutor.clearListener();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each subscription and the receiver registered here have a matching removal in
        // onDestroyView, so the two methods must change together.
        RouteManager.getInstance().subscribe(LcRefreshMessage.class, this);
        RouteManager.getInstance().subscribe(RouteMsgFollow.class, this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.android.phone.lorrezo.lifeCircle.follow.hot");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(followHotReceiver, intentFilter);

        // Kept in a field because onViewCreated looks up the pager and label view from it.
        rootView = inflater.inflate(R.layout.kb_life_circle, container, false);
        return rootView;
    }

    /**
     * If the selected tab is the follow label, only clears the stored follow-badge flag; otherwise
     * it finds the follow tab and shows its dot. Example: tabs [chosen, follow] with currentIndex
     * 0 skip the early return, the loop reaches index 1 and calls updateFollowBadge(child, true).
     */
    private BroadcastReceiver followHotReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.alipay.android.phone.lorrezo.lifeCircle.follow.hot")) {
                O2OLog.getInstance().debug("LifeCircleFragment", "mReceiver ACTION_LC_FOLLOW_HOT");
                // With no tabs yet, as before the first successful load, there is nothing to mark.
                if (labelTitleBar != null && labelTitleBar.mParentLayout != null && labelTitleBar.mParentLayout.getChildCount() > 0) {
                    View labelView22 = labelTitleBar.mParentLayout.getChildAt(currentIndex);
                    if (labelView22 != null) {
                        LabelTitleBar.LabelItem item = (LabelTitleBar.LabelItem) labelView22.getTag();
                        if (item != null) {
                            if (StringUtils.equals(item.labelId, "follow")) {
                                LcBadgeViewUtil.setBadgeViewFollowLabel(false);
                                return;
                            }
                            for (int i = 0; i < labelTitleBar.mParentLayout.getChildCount(); i++) {
                                View childView = labelTitleBar.mParentLayout.getChildAt(i);
                                if (childView != null) {
                                    LabelTitleBar.LabelItem itemItem = (LabelTitleBar.LabelItem) childView.getTag();
                                    if (itemItem != null && StringUtils.equals(itemItem.labelId, "follow")) {
                                        updateFollowBadge(childView, true);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RouteManager.getInstance().unSubscribe(LcRefreshMessage.class, this);
        RouteManager.getInstance().unSubscribe(RouteMsgFollow.class, this);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(followHotReceiver);
        cancelRpc();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes every child fragment the child fragment manager already holds before the pager
        // adapter is built; any exception is only logged, so view setup goes on.
        try {
            if (!(getChildFragmentManager() == null || getChildFragmentManager().getFragments() == null)) {
                for (Fragment fragment : getChildFragmentManager().getFragments()) {
                    if (fragment != null) {
                        getChildFragmentManager().beginTransaction().remove(fragment).commit();
                    }
                }
            }
        } catch (Exception e) {
            O2OLog.getInstance().error("LifeCircleFragment", "保留后台活动报错", e);
        }
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        labelTitleView = (LabelTitleView) rootView.findViewById(R.id.labelView);
        labelTitleBar = labelTitleView.getLabelTitle();
        labelTitleView.setLabelItemGetter(this);
        // A tapped label moves the pager to that label's position; getLabelIndex gives 0 for an
        // unknown id, so such a tap shows the first page.
        labelTitleView.setItemClickListener(new LabelTitleBar.ItemOuterClickListener() {
            public void itemClickEvent(LabelTitleBar.LabelItem itemData) {
                viewPager.setCurrentItem(param.getLabelIndex(itemData.labelId));
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            int previousState;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ILabelItemGetter getter = labelTitleView.getLabelGetter();
                if (getter instanceof IViewPagerScroll) {
                    ((IViewPagerScroll) getter).onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // ViewPager states 1 and 2 are dragging and settling, so only a drag that turns
                // into a settle is logged as a user swipe; setCurrentItem goes to settling without
                // a drag and is not counted.
                if (this.previousState == 1 && state == 2) {
                    O2OLog.getInstance().debug("LifeCircleFragment", "user scroll.");
                    SpmMonitorWrap.behaviorClick(getActivity(), "spm_o2o_headline_slide");
                }
                previousState = state;
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex and the highlighted tab in step with the visible page.
                currentIndex = position;
                labelTitleView.setLabelSelect(position, true);
            }
        });
        // Model starts with hasData false; createRpcModel is protected so a subclass can supply a
        // different HeadlineModel.
        headlineModel = createRpcModel();
        headlineModel.setHasData(false);
        param = new PARAM();
        param.bizAreaId = getActivity().getIntent().getStringExtra("bizAreaId");
        LcFollowGuideUtil.show(getActivity());
        startRpcRequest();
    }

    protected HeadlineModel createRpcModel() {
        return new HeadlineModel();
    }

    /**
     * Does nothing once the activity is gone or finishing. Order: report loading, cancel the old
     * request, make sure param exists, fill location from the intent, then configure and run a new
     * executor.
     */
    public void startRpcRequest() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (loadListener != null) {
                loadListener.onLoading();
            }
            cancelRpc();
            if (param == null) {
                param = new PARAM();
            }
            ParamHelper.getLatAndLon(getActivity().getIntent(), param);
            if (headlineModel != null) {
                // Labels are always requested, so every result can rebuild the tab bar.
                headlineModel.setParam(param).setNeedLabels(true).setTopParam(getActivity().getIntent().getStringExtra("topParam"));
                if (StringUtils.isBlank(labelId)) {
                    labelId = getActivity().getIntent().getStringExtra("labelId");
                }
                if (StringUtils.isBlank(labelId)) {
                    labelId = "chosen";
                }
                if (StringUtils.isNotBlank(labelId)) {
                    headlineModel.setLabelId(labelId);
                }
                // A new executor per request; cancelRpc relies on this field pointing at the
                // latest one.
                rpcExecutor = new RpcExecutor(headlineModel, this);
                rpcExecutor.setListener(this);
                rpcExecutor.run();
            }
        }
    }

    /**
     * Business errors go to the listener with no retry click handler; onSuccess also routes empty
     * results here with code "-1".
     */
    public void onFailed(RpcExecutor executor, String errorCode, String errorMsg, boolean autoToast) {
        if (loadListener != null) {
            loadListener.onLoadBizError(errorCode, errorMsg, null);
        }
    }

    public void onGwException(RpcExecutor executor, int rpcCode, String errMsg) {
        if (loadListener != null) {
            loadListener.onLoadGwError(rpcCode, errMsg);
        }
    }

    /**
     * A result without shop details counts as a failure and leaves the pager and tabs as they
     * were. Otherwise each label gets a 1-based _index and currentIndex becomes the position of
     * labelId. Example: labels [chosen, food, follow] with labelId "follow" give currentIndex 2
     * and _index 1, 2, 3; with no match currentIndex stays 0.
     */
    public void onSuccess(RpcExecutor executor, Object result, boolean autoToast) {
        if (loadListener != null) {
            loadListener.onLoadSuccess();
        }
        mShopAreaData = (ShopAreaData) result;
        if (mShopAreaData == null || mShopAreaData.labelShops == null || mShopAreaData.labelShops.shopDetails == null ||
                mShopAreaData.labelShops.shopDetails.size() == 0) {
            onFailed(null, "-1", getString(R.string.kb_homepage_result_error), false);
            return;
        }
        // Copied before the adapter is created, since the adapter receives this same param.
        param.templateType = mShopAreaData.templateType;
        this.currentIndex = 0;
        if (!(mShopAreaData.labels == null || mShopAreaData.labels.size() <= 0)) {
            int size = mShopAreaData.labels.size();
            for (int i = 0; i < size; i++) {
                LabelTitleBar.LabelItem item = (LabelTitleBar.LabelItem) mShopAreaData.labels.get(i);
                // The loop does not stop on a match, so with duplicate ids the last one is
                // selected.
                if (item.labelId.equals(this.labelId)) {
                    this.currentIndex = i;
                }
                item._index = i + 1;
            }
            // Must be set before initTitleView, because getItemView divides the screen width by
            // param.mLabels.size().
            this.param.mLabels = mShopAreaData.labels;
            pagerAdapter = new HeadLinePagerAdapter(getChildFragmentManager(), getActivity(), param, mShopAreaData);
            pagerAdapter.setData(mShopAreaData.labels, currentIndex);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(this.currentIndex);
            // The bar shows only for more than one label. The old hot point is removed and tab
            // data cleared first so the first-tab branch of getItemView can add a fresh one.
            if (mShopAreaData.labels.size() > 1) {
                labelTitleView.setVisibility(View.VISIBLE);
                View pointView = this.labelTitleView.findViewWithTag("o2o_life_circle_hot_point");
                if (pointView != null) {
                    this.labelTitleView.removeView(pointView);
                }
                this.labelTitleView.removeData();
                labelTitleView.initTitleView(mShopAreaData.labels, currentIndex, true);
            } else {
                labelTitleView.setVisibility(View.GONE);
            }
        }
        // Also sent when the result has no labels, as long as shop details were present.
        if (this.loadListener != null) {
            this.loadListener.onPageSuccess();
        }
    }

    public void dismissGuide() {
        if (!(getActivity() == null || getActivity().isFinishing() || HeadLineAskUtil.headLineGuide == null)) {
            HeadLineAskUtil.headLineGuide.dismiss();
        }
    }

    /**
     * Inflates a tab, sets its text and spm tag, sizes it and adds it to the container. More than
     * 6 labels give width screen/5.5, so about five and a half tabs show and the bar scrolls;
     * otherwise tabs share the screen evenly. Example: 1080 px wide with 8 labels gives 196 px per
     * tab, with 4 labels 270 px.
     */
    public View getItemView(ViewGroup labelContainer, LabelTitleBar.LabelItem item, boolean isSelected) {
        View childView = LayoutInflater.from(labelContainer.getContext()).inflate(R.layout.kb_headline_tab, labelContainer, false);
        ((TextView) childView.findViewWithTag("checkedText")).setText(item.name);
        String spm = "";
        // The spm prefix depends on the host: HeadlineActivity, one specific product id from the
        // log context, or empty for anything else.
        if (getContext() instanceof HeadlineActivity) {
            spm = "a13.b1681.c300";
        } else if (LoggerFactory.getLogContext() != null) {
            if (StringUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID")) {
                spm = "a13.b4184.c300";
            }
        }
        int count = param.mLabels.size();
        int itemWidth;

        if (count > 6) {
            itemWidth = (int) (CommonUtils.getScreenWidth() / 5.5);
        } else {
            itemWidth = CommonUtils.getScreenWidth() / count;
        }
        // The first tab (_index 1) gets the bare spm and also builds the shared decorations; later
        // tabs get spm plus "_" and their index, such as "_2".
        if (item._index == 1) {
            item.spmId = spm;
            SpmMonitorWrap.setViewSpmTag(item.spmId, childView);
            // Assumes the container sits in a LabelTitleBar inside a LabelTitleView; index 0 puts
            // the bottom line and the hot point behind the tabs.
            LabelTitleView labelTitleView = (LabelTitleView) labelContainer.getParent().getParent();
            View bottomLineView = new View(labelTitleView.getContext());
            bottomLineView.setBackgroundColor(Color.parseColor("#dddddd"));
            FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(-1, 1, Gravity.BOTTOM);
            labelTitleView.addView(bottomLineView, 0, lineParams);
            hotPoint = new View(labelTitleView.getContext());
            this.hotPoint.setTag("o2o_life_circle_hot_point");
            this.hotPoint.setBackgroundResource(R.drawable.lc_hot_view_bg);
            FrameLayout.LayoutParams params;
            int leftMargin = 0;
            // The hot point is 45dp wide, centred in the tab, or as wide as the tab when the tab
            // is narrower. Example: at 3x density 45dp is 135 px, so a 270 px tab gives leftMargin
            // (270-135)/2 = 67.
            if (itemWidth > CommonUtils.dp2Px(45.0f)) {
                params = new FrameLayout.LayoutParams(CommonUtils.dp2Px(45.0f), CommonUtils.dp2Px(3.0f), Gravity.BOTTOM);
                leftMargin = (itemWidth - CommonUtils.dp2Px(45.0f)) / 2;
            } else {
                params = new FrameLayout.LayoutParams(itemWidth, CommonUtils.dp2Px(3.0f), Gravity.BOTTOM);
            }
            params.setMargins(leftMargin, 0, 0, CommonUtils.dp2Px(6.0f));
            labelTitleView.addView(hotPoint, 0, params);
            labelTitleBar = (LabelTitleBar) labelContainer.getParent();
            // Keeps the hot point under the selected tab while the label bar scrolls sideways, by
            // subtracting the scroll offset from the tab's left edge.
            labelTitleBar.addLabelScrollListener(new LabelTitleBar.LabelScrollListener() {
                public void onScrollChanged(int oldScrollX) {
                    View selectView = labelTitleBar.getSelectedView();
                    if (selectView != null) {
                        hotPoint.setTranslationX((float) (selectView.getLeft() - oldScrollX));
                    }
                }
            });
        } else {
            item.spmId = spm + "_" + item._index;
            SpmMonitorWrap.setViewSpmTag(item.spmId, childView);
        }
        TextView label = (TextView) childView.findViewWithTag("checkedText");
        boolean needRefreshLabelTextSize = false;
        // Narrow screens or many labels: hide the icon and use a smaller font
        if (CommonUtils.getScreenWidth() < 750 || count > 4) {
            needRefreshLabelTextSize = true;
        }
        if (needRefreshLabelTextSize) {
            childView.findViewWithTag("icon").setVisibility(View.GONE);
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        }
        // Fixed tab width with wrap-content height (-2); the container padding is cleared so tab
        // widths add up to the screen width.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(itemWidth, -2);
        labelContainer.setPadding(0, 0, 0, 0);
        labelContainer.addView(childView, param);
        return childView;
    }

    /**
     * Tabs carry their LabelItem as the view tag. For the follow tab, leaving it shows the dot if
     * the badge guide was never shown or a badge is pending; selecting it marks the guide as
     * shown, stored in the static field and through setHasShowBadgeGuide, and hides the dot.
     */
    public void setSelectStatus(View view, boolean isSelect) {
        if (view != null) {
            LabelTitleBar.LabelItem item = (LabelTitleBar.LabelItem) view.getTag();
            if (item != null) {
                if (StringUtils.equals(item.labelId, "follow")) {
                    if (!isSelect) {
                        if (!LcFollowGuideUtil.hasShowBadgeGuide || LcBadgeViewUtil.hasBadgeViewFollowLablel()) {
                            updateFollowBadge(view, true);
                        }
                    } else if (isSelect) {
                        if (!LcFollowGuideUtil.hasShowBadgeGuide) {
                            LcFollowGuideUtil.hasShowBadgeGuide = true;
                            LcFollowGuideUtil.setHasShowBadgeGuide();
                        }
                        updateFollowBadge(view, false);
                    }
                }
                TextView textView = (TextView) view.findViewWithTag("checkedText");
                if (isSelect) {
                    // Relies on hotPoint having been created by getItemView for the first tab.
                    hotPoint.setTranslationX((float) (view.getLeft() - this.labelTitleBar.getScrollX()));
                    textView.setTextColor(Color.parseColor("#000000"));
                } else {
                    textView.setTextColor(Color.parseColor("#888888"));
                }
                ImageView view2 = (ImageView) view.findViewWithTag("icon");
                // Loads the selected or unselected icon into the tab even when that icon is hidden
                // on narrow screens.
                ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", view2, isSelect ? item.selectedIcon : item.unSelectIcon, 0, 0, 0, "O2O_HomePage");
            }
        }
    }

    /**
     * Slides the hot point between tabs during a swipe: left edge of the current tab plus its
     * width times the offset, minus the bar's scroll. Example: left 270, width 270, offset 0.5 and
     * scrollX 0 give 405.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        View labelView = labelTitleBar.getLabelAt(position);
        if (hotPoint != null && labelView != null) {
            hotPoint.setTranslationX((float) ((labelView.getLeft() + ((int) (((float) labelView.getWidth()) * positionOffset))) - labelTitleBar.getScrollX()));
        }
    }

    /**
     * A follow message refreshes the merchant data of the visible page only; a refresh message
     * stores its labelId and reloads, so that tab is selected when the new result arrives.
     */
    public void onRouteMessage(Object message) {
        if (message instanceof RouteMsgFollow) {
            O2OLog.getInstance().debug("LifeCircleFragment", "onRouteMsg RouteMsgFollow");
            if (pagerAdapter != null) {
                HeadLineFragment lineFragment = pagerAdapter.getCurrent();
                if (lineFragment != null) {
                    lineFragment.notifyMerchantDataChanged();
                }
            }
        } else if (message instanceof LcRefreshMessage) {
            O2OLog.getInstance().debug("LifeCircleFragment", "onRouteMsg LcRefreshMessage");
            labelId = ((LcRefreshMessage) message).labelId;
            startRpcRequest();
        }
    }

    /**
     * true shows a dot with count 1; false hides the dot only when it is visible, then also clears
     * the stored follow-badge flag. Expects the view to contain a "labelBadgeView" child.
     */
    static void updateFollowBadge(View labelView, boolean isResetMessage) {
        BadgeView bv = (BadgeView) labelView.findViewWithTag("labelBadgeView");
        if (isResetMessage) {
            bv.setVisibility(View.VISIBLE);
            bv.setStyleAndMsgCount(BadgeStyle.POINT, 1);
        } else if (bv.getVisibility() == View.VISIBLE) {
            bv.setVisibility(View.GONE);
            bv.setStyleAndMsgCount(BadgeStyle.POINT, 0);
            LcBadgeViewUtil.setBadgeViewFollowLabel(false);
        }
    }

    public boolean needShowAnswerEntry() {
        return mShopAreaData != null && mShopAreaData.needShowAnswerEntry;
    }

    /**
     * Same check onSuccess uses to decide whether a result counts as a failure.
     */
    public boolean hasContent() {
        return mShopAreaData != null && mShopAreaData.labelShops != null && mShopAreaData.labelShops.shopDetails != null && mShopAreaData.labelShops.shopDetails.size() > 0;
    }
}
