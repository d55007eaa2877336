/*
 * Shows a tabbed headline screen. onCreate subscribes to follow messages, builds the views, copies
 * location and area extras from the launching Intent into a PARAM, and starts a request through
 * HeadlineModel. On success the returned labels are numbered from 1, stored in the PARAM and
 * handed to a pager adapter and the label bar. On failure an error panel offers a retry that runs
 * startRpcRequest again. A highlight view, created while the first tab is built, follows the
 * selected tab as the pager swipes, the label bar scrolls or a tab is selected. onDestroy
 * unsubscribes and cancels the running request.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.IViewPagerScroll;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgFollow;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleView;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.RpcErrorRemind;
import com.alipay.android.phone.o2o.common.view.O2OLoadingView;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseFragmentActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APTitleBar;

import java.util.HashMap;

/**
 * Serves as label item getter, pager scroll target, request listener and route callback for its
 * own views, so all tab layout and highlight logic lives here.
 */
public class HeadlineActivity extends O2oBaseFragmentActivity implements ILabelItemGetter, IViewPagerScroll, RpcExecutor.OnRpcRunnerListener, IRouteCallback {
    LabelTitleBar mLabelTitleBar;
    PARAM mParam;
    LabelTitleView mLabelView;
    View hotPoint;
    ShopAreaData mShopAreaData;
    private O2OLoadingView mLoadingView;
    private HeadLinePagerAdapter mPagerAdapter;
    ViewPager mViewPager;
    APTitleBar titleBar;
    private HeadlineModel rpcModel;
    private RpcExecutor rpcExecutor;
    private RpcErrorRemind mRpcErrorRemind;

    /**
     * Cancels any request in flight and detaches its listeners, so an old executor cannot call
     * back after a retry or after destroy; before the first request rpcExecutor is null and
     * nothing happens.
     */
    private void cleanRPC() {
        if (null != this.rpcExecutor) {
            this.rpcExecutor.cancelRpc();
            this.rpcExecutor.clearListener();
        }
    }

    /**
     * Missing latitude or longitude extras default to 0.0, and missing string extras stay null;
     * startRpcRequest needs both rpcModel and mParam, so this must run before it.
     */
    private void initAdapter() {
        this.rpcModel = new HeadlineModel();
        this.rpcModel.setHasData(false);
        this.mParam = new PARAM();
        this.mParam.adCode = getIntent().getStringExtra("adCode");
        this.mParam.longitude = Double.valueOf(getIntent().getDoubleExtra("longitude", 0.0d)).doubleValue();
        this.mParam.latitude = Double.valueOf(getIntent().getDoubleExtra("latitude", 0.0d)).doubleValue();
        this.mParam.bizAreaId = getIntent().getStringExtra("bizAreaId");
        this.mParam.initSelectLabelId = getIntent().getStringExtra("labelId");
    }

    private void initView() {
        this.mLoadingView = (O2OLoadingView) findViewById(R.id.framework_loading);
        this.mViewPager = (ViewPager) findViewById(R.id.pager);
        this.titleBar = (APTitleBar) findViewById(R.id.titleBar);
        this.titleBar.setTitleText(getString(R.string.kb_headline));
        this.mLabelView = (LabelTitleView) findViewById(R.id.labelView);
        this.mLabelTitleBar = this.mLabelView.getLabelTitle();
        this.mLabelView.setLabelItemGetter(this);
        this.mLabelView.setItemClickListener(new LabelTitleBar.ItemOuterClickListener() {
            public void itemClickEvent(LabelTitleBar.LabelItem labelItem) {
                // getLabelIndex returns 0 for an id that is not in mParam.mLabels, so such a click
                // jumps to the first page.
                HeadlineActivity.this.mViewPager.setCurrentItem(HeadlineActivity.this.mParam.getLabelIndex(labelItem.labelId));
            }
        });
        this.mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageScrolled(int i, float f, int i2) {
                // Scroll progress is forwarded only when the label view's getter also implements
                // IViewPagerScroll; this activity is set as the getter above and implements it,
                // which leads to onPageScrolled below.
                ILabelItemGetter labelGetter = HeadlineActivity.this.mLabelView.getLabelGetter();
                if (labelGetter instanceof IViewPagerScroll) {
                    ((IViewPagerScroll) labelGetter).onPageScrolled(i, f, i2);
                }
            }

            // Keeps the tab bar's selection in step with swipes; selection then reaches
            // setSelectStatus, which moves the highlight.
            public void onPageSelected(int i) {
                HeadlineActivity.this.mLabelView.setLabelSelect(i, true);
            }
        });
    }

    private void showLoading() {
        this.mLoadingView.setVisibility(View.VISIBLE);
    }

    public String getPageSpmId() {
        return "a13.b1681";
    }

    @Override // com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter
    public View getItemView(ViewGroup viewGroup, LabelTitleBar.LabelItem labelItem, boolean z) {
        LabelTitleBar labelTitleBar;
        int size;
        int i;
        LinearLayout.LayoutParams layoutParams;
        // Builds one tab and adds it to viewGroup. With four or fewer labels the screen width is
        // shared equally, for example 1080 px over 3 labels gives 360 px each; with more labels
        // each tab is a fixed 83 dp wide and the bar scrolls.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.kb_headline_tab, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.icon);
        TextView textView = (TextView) inflate.findViewById(R.id.title);
        ImageLoader.loadOriginImage("android-phone-wallet-o2ohome", imageView, labelItem.selectedIcon, 0, 0, 0, "O2O_HomePage");
        textView.setText(labelItem.name);
        int size2 = this.mParam.mLabels.size();
        if (size2 <= 4) {
            i = CommonUtils.getScreenWidth() / size2;
            layoutParams = new LinearLayout.LayoutParams(i, -1);
            size = i;
        } else {
            size = CommonUtils.dp2Px(83.0f);
            i = size;
            layoutParams = new LinearLayout.LayoutParams(size, -1);
        }
        if (labelItem._index == 1) {
            // The first tab adds the highlight block behind the tabs and keeps it under the selected tab while scrolling
            LabelTitleView labelTitleView = (LabelTitleView) viewGroup.getParent().getParent();
            labelTitleView.setBackgroundColor(Color.parseColor("#383D48"));
            this.hotPoint = new View(labelTitleView.getContext());
            this.hotPoint.setBackgroundColor(Color.parseColor("#FF5800"));
            // Inserted at child index 0 so it is drawn behind the tabs, one tab wide and 53 dp
            // tall.
            labelTitleView.addView(this.hotPoint, 0, new ViewGroup.LayoutParams(size, CommonUtils.dp2Px(53.0f)));
            this.mLabelTitleBar = (LabelTitleBar) viewGroup.getParent();
            labelTitleBar = this.mLabelTitleBar;
            LabelTitleBar.LabelScrollListener scrollListener = new LabelTitleBar.LabelScrollListener() {
                @Override // com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelScrollListener
                public void onScrollChanged(int i) {
                    View selectedView = HeadlineActivity.this.mLabelTitleBar.getSelectedView();
                    if (selectedView != null) {
                        // The tab's left edge minus the bar's scroll offset puts the highlight
                        // under the selected tab in the outer view's coordinates.
                        HeadlineActivity.this.hotPoint.setTranslationX((float) (selectedView.getLeft() - i));
                    }
                }
            };
            labelTitleBar.addLabelScrollListener(scrollListener);
        }
        viewGroup.addView(inflate, layoutParams);
        return inflate;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // setContentView must come before initView, which looks up views, and initAdapter before
        // startRpcRequest, which reads rpcModel and mParam.
        super.onCreate(bundle);
        RouteManager.getInstance().subscribe(RouteMsgFollow.class, this);
        setContentView(R.layout.kb_headline);
        getWindow().setBackgroundDrawable(null);
        initView();
        initAdapter();
        showLoading();
        startRpcRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe in onCreate so no route messages reach a destroyed activity.
        RouteManager.getInstance().unSubscribe(RouteMsgFollow.class, this);
        cleanRPC();
    }

    @Override // com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListener
    public void onFailed(RpcExecutor executor, String str, String str2, boolean z) {
        // Hides the spinner, then creates the error panel once, inside fragment_main and anchored
        // to the title bar; later failures reuse it.
        this.mLoadingView.setVisibility(View.GONE);
        if (this.mRpcErrorRemind == null) {
            this.mRpcErrorRemind = new RpcErrorRemind(this, (RelativeLayout) findViewById(R.id.fragment_main), R.id.titleBar);
        }
        this.mRpcErrorRemind.showErrorRemind(1001, str2, false, new View.OnClickListener() {
            public void onClick(View view) {
                // The retry removes this panel and sends a fresh request.
                HeadlineActivity.this.startRpcRequest();
            }
        });
    }

    @Override // com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListener
    public void onGwException(RpcExecutor executor, int i, String str) {
        // Only the spinner is hidden here; no error panel or retry is offered for gateway
        // exceptions.
        this.mLoadingView.setVisibility(View.GONE);
    }

    public void onPageScrolled(int i, float f, int i2) {
        // Moves the highlight between tab i and the next one by the swipe fraction: a tab with
        // left 200, width 300, offset 0.5 and bar scrollX 50 gives 200 + 150 - 50 = 300. hotPoint
        // is null until the first tab has been built.
        View labelAt = this.mLabelTitleBar.getLabelAt(i);
        if (this.hotPoint != null && labelAt != null) {
            this.hotPoint.setTranslationX((float) (labelAt.getLeft() + ((int) (((float) labelAt.getWidth()) * f)) - this.mLabelTitleBar.getScrollX()));
        }
    }

    @Override // com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback
    public void onRouteMessage(Object obj) {
        // A follow message refreshes merchant data in the currently shown fragment only; other
        // fragments are not told.
        if (obj instanceof RouteMsgFollow) {
            LogCatLog.d("HeadLineActivity", "onRouteMsg");
            if (this.mPagerAdapter != null) {
                HeadLineFragment current = this.mPagerAdapter.getCurrent();
                if (current != null) {
                    current.notifyMerchantDataChanged();
                }
            }
        }
    }

    @Override // com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListener
    public void onSuccess(RpcExecutor executor, Object obj, boolean z) {
        this.mLoadingView.setVisibility(View.GONE);
        this.mShopAreaData = (ShopAreaData) obj;
        if (this.mShopAreaData == null) {
            // A null result is handled as a failure with a generic error message, which shows the
            // retry panel.
            onFailed(null, "-1", getString(R.string.kb_homepage_result_error), false);
            return;
        }
        this.mParam.templateType = this.mShopAreaData.templateType;
        // With no labels the method returns with the spinner hidden, leaving the pager empty and
        // showing no error.
        if (this.mShopAreaData.labels == null || this.mShopAreaData.labels.size() <= 0) {
            return;
        }
        int size = this.mShopAreaData.labels.size();
        // Numbers labels from 1, so the third label gets _index 3; getItemView and setSelectStatus
        // rely on this numbering.
        for (int i = 0; i < size; i++) {
            ((LabelTitleBar.LabelItem) this.mShopAreaData.labels.get(i))._index = i + 1;
        }
        // mLabels must be filled before the label bar builds its tabs, since getItemView divides
        // the screen width by its size.
        this.mParam.mLabels = this.mShopAreaData.labels;
        this.mPagerAdapter = new HeadLinePagerAdapter(getSupportFragmentManager(), this, this.mParam, this.mShopAreaData);
        this.mPagerAdapter.setData(this.mShopAreaData.labels, 0);
        this.mViewPager.setAdapter(this.mPagerAdapter);
        this.mViewPager.setCurrentItem(0);
        // The label bar is shown only when there are two or more labels; a single label shows its
        // page with no tab bar.
        if (this.mShopAreaData.labels.size() > 1) {
            this.mLabelView.setVisibility(View.VISIBLE);
            this.mLabelView.initTitleView(this.mShopAreaData.labels, 0, true);
            return;
        }
        this.mLabelView.setVisibility(View.GONE);
    }

    @Override // com.alipay.android.phone.discovery.o2ohome.lorrezo.IViewPagerScroll
    public void setData(PageTitleData pageTitleData) {
    }

    @Override // com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter
    public void setSelectStatus(View view, boolean z) {
        // On selection, moves the highlight to this tab and tags and reports the tab for tracking:
        // the first tab uses "a13.b1681.c300", others add their index, for example _index 3 gives
        // "a13.b1681.c300_3". hotPoint must already exist. Deselection does nothing.
        LabelTitleBar.LabelItem labelItem = (LabelTitleBar.LabelItem) view.getTag();
        if (z) {
            this.hotPoint.setTranslationX((float) (view.getLeft() - this.mLabelTitleBar.getScrollX()));
            String str = "a13.b1681.c300";
            if (labelItem._index != 1) {
                str = "a13.b1681.c300_" + labelItem._index;
            }
            SpmMonitorWrap.setViewSpmTag(str, view);
            SpmMonitorWrap.behaviorExpose(view.getContext(), str, new HashMap(), new String[0]);
        }
    }

    public void startRpcRequest() {
        // Removes any error panel and shows the spinner, then cancels the previous executor before
        // making a new one, so only the latest request's callbacks reach this activity.
        if (this.mRpcErrorRemind != null) {
            this.mRpcErrorRemind.removeFromParent();
        }
        showLoading();
        cleanRPC();
        // Sends the current PARAM, which after a success includes the templateType returned by the
        // server, asks for labels, and adds the topParam extra from the launching Intent.
        this.rpcModel.setParam(this.mParam).setNeedLabels(true).setTopParam(getIntent().getStringExtra("topParam"));
        this.rpcExecutor = new RpcExecutor(this.rpcModel, this);
        this.rpcExecutor.setListener(this);
        this.rpcExecutor.run();
    }
}
