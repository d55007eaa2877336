/*
 * Hosts a pull-to-refresh expandable list whose rows are rendered by the shared TransformerEngine
 * from a fixed template, keyed by one tag identity created in onCreate. Each lifecycle callback is
 * forwarded to the engine under that tag. Helper listener classes in this package read and write
 * the activity's package-private fields: the refresh flag, the adapter, the list and the footer
 * views. A declaration footer is appended below the list, and a layout listener positions it.
 * Groups are kept fully expanded after creation and after every template change.
 */
package com.belrovia.wealth.stock.stockplate.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.framework.app.ui.ActivityStatusBarSupport;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.view.CommonCenterTitleBar;
import com.belrovia.wealth.stock.stockplate.template.MarketTrendDetailCellFactory;
import com.belrovia.wealth.stock.stockplate.template.MarketTrendDetailTemplate;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.themeuiwidget.StockRelativeLayout;
import com.belrovia.wealth.transformer.config.TransformerConfigInfo;
import com.belrovia.wealth.transformer.core.TransformerAdapter.TransformerExpandableListAdapter;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;
import com.belrovia.wealth.uiwidget.common.ui.view.AFLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

/**
 * 行情走势二级页
 */
public class MarketTrendDetailActivity extends BaseActivity implements APPullRefreshView.RefreshListener, ActivityStatusBarSupport {
    /**
     * Registered on the footer's view tree in onCreate; it removes itself once it has placed the
     * footer.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new GlobalLayoutListener(this);
    /**
     * Cleared after the footer height is first read into activityHeight, so the height is measured
     * only once.
     */
    boolean needMeasureHeight = true;
    int activityHeight;
    View declarationOne;

    APPullRefreshView pullRefreshView;

    ExpandableListView listView;
    APOverView overView;
    AFLoadingView loadingView;
    private CommonCenterTitleBar titleBar;
    private StockRelativeLayout containerLayout;
    TransformerExpandableListAdapter adapter;
    /**
     * -1 never equals a real row count, so the first layout pass always runs the footer placement.
     */
    int lastItemCount = -1;

    TransformerTagIdentity tagIdentity;

    /**
     * Set only by onRefresh and cleared by PageStateListener when the data succeeds or fails; a
     * retry from the loading view leaves it false.
     */
    boolean pullDownRefreshing = false;
    public View declarationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_trend_detail_activity);
        pullDownRefreshing = false;
        MarketTrendDetailTemplate marketTrendDetailTemplate = new MarketTrendDetailTemplate();
        TransformerTemplateToRenderModel model = marketTrendDetailTemplate.getTemplate();
        // The current time in milliseconds gives each creation of this activity a distinct key for
        // every later engine call.
        tagIdentity = new TransformerTagIdentity("ALIPAY_STOCK_MARKET", "TREND_DETAIL", String.valueOf(System.currentTimeMillis()));
        TransformerConfigInfo configInfo = new TransformerConfigInfo
                .Builder()
                        .isAutoExposure(true)
                        .setExposureHelper(new AdapterViewExposureHelper(this))
                        .build();
        // The engine is initialised before any other call that uses tagIdentity; the adapter
        // fetched below and the listeners registered below are all looked up by this tag.
        TransformerEngine.INSTANCE.initTemplateEngine(this, tagIdentity, model, new MarketTrendDetailCellFactory(model.templateName), configInfo);
        TransformerEngine.INSTANCE.setTemplateChangeListener(tagIdentity, new TemplateChangeHandler(this));

        // 非夜间主题时切换主题
        if (!ThemeManager.getInstance().isNightTheme()) {
            ThemeManager.getInstance().toggle(this);
        }

        containerLayout = (StockRelativeLayout) findViewById(R.id.market_trend_detail_container);

        titleBar = (CommonCenterTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.market_trend));
        titleBar.setBackBtnListener(new BackClickListener(this));


        loadingView = (AFLoadingView) findViewById(R.id.loadingview);
        loadingView.showState(4);
        loadingView.setRetryClickListener(new RetryClickListener(this));
        // The loading view follows the theme as it stands after the toggle above.
        if (ThemeManager.getInstance().isNightTheme()) {
            loadingView.toggleToNight();
        } else {
            loadingView.toggleToDay();
        }

        pullRefreshView = (APPullRefreshView) findViewById(R.id.pullrefreshview);
        pullRefreshView.setVisibility(View.VISIBLE);
        pullRefreshView.setEnablePull(true);

        listView = (ExpandableListView) findViewById(R.id.expandablelistview);
        listView.setGroupIndicator(null);
        listView.setDivider(null);
        listView.setOnScrollListener(new ScrollStateListener(this));
        // 声明布局
        declarationView = LayoutInflater.from(this).inflate(R.layout.market_trend_detail_declaration, null);
        // The footer is added before setAdapter, which older ListView versions require.
        listView.addFooterView(declarationView);
        declarationOne = declarationView.findViewById(R.id.declaration_one);
        declarationView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // 网络请求回来，destroy,pause等都由TransformerEngine来完成
        adapter = (TransformerExpandableListAdapter) TransformerEngine.INSTANCE.getTransformerAdapter(tagIdentity);
        listView.setAdapter(adapter);

        SpmTracker.onPageCreate(this, "SJS64.b3952");

        int containerColor = ThemeUtils.getNightResourceId(this, R.color.jn_common_container_color);
        int titleBarColor = ContextCompat.getColor(this, ThemeUtils.getNightResourceId(this, R.color.jn_common_center_title_bar_color));
        titleBar.setThemeColor(titleBarColor);
        containerLayout.setBackgroundColor(ContextCompat.getColor(this, containerColor));

        pullRefreshView.setRefreshListener(this);
        listView.setOnGroupClickListener(new GroupClickListener(this));

        // 回调
        TransformerEngine.INSTANCE.setTransformerPageStateListener(tagIdentity, new PageStateListener(this));

        // Expands whatever groups the engine reports at this point; TemplateChangeHandler repeats
        // this whenever a new adapter is installed.
        expandAllGroups();
    }

    /**
     * Takes the group count from the engine rather than the adapter; any exception from
     * expandGroup is logged and ends the loop early, but notifyDataSetChanged still runs.
     */
    void expandAllGroups() {
        int groupCount = TransformerEngine.INSTANCE.getDisplayGroupCount(tagIdentity);
        try {
            for (int i = 0; i < groupCount; i++) {
                listView.expandGroup(i);
            }
        } catch (Exception e) {
            Logger.logPrint("MarketTrendDetailActivity", "[stock]", e.toString());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the engine state for this tag after the activity's own teardown.
        TransformerEngine.INSTANCE.onTransformerOnDestroy(tagIdentity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the list's header count; this class adds no headers, only the footer.
        TransformerEngine.INSTANCE.onTransformerOnResume(tagIdentity, listView.getHeaderViewsCount());
        SpmTracker.onPageResume(this, "SJS64.b3952");
        SpmTracker.expose(this, "SJS64.b3952.c9432.d16897", Constants.MONITOR_BIZ_CODE, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        TransformerEngine.INSTANCE.onTransformerOnPause(tagIdentity);
        SpmTracker.onPagePause(this, "SJS64.b3952", Constants.MONITOR_BIZ_CODE, null, "");
    }

    @Override
    protected void onStop() {
        super.onStop();
        TransformerEngine.INSTANCE.onTransformerOnStop(tagIdentity);
    }

    @Override
    protected void onStart() {
        super.onStart();
        TransformerEngine.INSTANCE.onTransformerOnStart(tagIdentity);
    }

    @Override
    public void onRefresh() {
        // The flag is raised before refreshAll so that PageStateListener can tell this refresh
        // apart from a retry.
        pullDownRefreshing = true;
        TransformerEngine.INSTANCE.refreshAll(tagIdentity);
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public APOverView getOverView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        int layoutId;
        if (StockCompat.isAlipay()) {
            layoutId = com.belrovia.wealth.stockcommon.R.layout.pull_to_refresh_header_vertical_local_alipay;
        } else {
            layoutId = com.belrovia.wealth.stockcommon.R.layout.pull_to_refresh_header_vertical_local_wealth;
        }
        // Kept in overView so PageStateListener can stamp the refresh time on it; which header
        // layout is used depends on StockCompat.isAlipay().
        overView = (APOverView) inflater.inflate(layoutId, null);
        return overView;
    }

    @Override
    public int getStatusBarColor() {
        // Uses the same colour resource as the title bar so the status bar matches it.
        return ThemeUtils.getThemedColor(this, R.color.jn_common_center_title_bar_color);
    }

    @Override
    public int getSupportType() {
        return 1;
    }
}
