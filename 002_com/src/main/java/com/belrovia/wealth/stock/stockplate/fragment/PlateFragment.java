/*
 * Shows one stock market plate page as a pull-to-refresh expandable list whose rows are built and
 * filled by the shared TransformerEngine. onCreate takes the page position and template model from
 * the arguments, registers the template with the engine under a new TransformerTagIdentity, and
 * onCreateView then fetches the engine's adapter by that identity. Every later engine call (start,
 * resume, pause, refresh, destroy) passes the same identity. The host launcher reports the visible
 * index through onStockLauncherLayoutChanged, and only the page whose fragmentPosition equals it
 * resumes the engine, logs exposure and stamps the header time; other pages pause. Keywords in the
 * template name pick the ad space code and the spm ids.
 */
package com.belrovia.wealth.stock.stockplate.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.belrovia.wealth.stock.MainActivity;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.StockLauncherLayout.IStockLauncherLayoutListener;
import com.belrovia.wealth.stock.stockdetail.util.DateUtil;
import com.belrovia.wealth.stock.stockplate.template.PlateTemplate;
import com.belrovia.wealth.stockcommon.SpmInterface;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.manager.SpaceCodeManager;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.transformer.config.TransformerConfigInfo;
import com.belrovia.wealth.transformer.core.TransformerAdapter.TransformerExpandableListAdapter;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;
import com.belrovia.wealth.uiwidget.OverViewInterface;
import com.belrovia.wealth.uiwidget.common.ui.view.AFLoadingView;
import com.belrovia.wealth.uiwidget.common.ui.view.InterceptPerceptionExpandableListView;
import com.belrovia.wealth.uiwidget.theme.OnThemeChangedListener;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.Date;
import java.util.Locale;

public class PlateFragment extends Fragment implements APPullRefreshView.RefreshListener, IStockLauncherLayoutListener, SpmInterface, OnThemeChangedListener {

    AFLoadingView loadingView;
    APPullRefreshView pullRefreshView;
    InterceptPerceptionExpandableListView expandableListView;
    private APAdvertisementView adBannerView;

    private int fragmentPosition;//表明自身的位置，从0开始
    private int launcherLayoutIndex;//当前可见的fragmentPosition

    /**
     * Set from the arguments or from the first PlateTemplate entry. Its templateName drives the
     * space code, the spm ids and the cell factory.
     */
    TransformerTemplateToRenderModel templateModel;
    /**
     * Key for every TransformerEngine call from this fragment. It stays null when no template
     * model could be found.
     */
    TransformerTagIdentity tagIdentity;
    private TransformerExpandableListAdapter adapter;
    /**
     * Header view created in getOverView. It stays null until the pull-refresh view asks for it,
     * so every use is null-checked.
     */
    APOverView overView;

    /**
     * Reset to false in onCreate and set to true when onRefresh starts a reload.
     */
    boolean refreshing;

    /**
     * Cached so that onCreateView inflates and wires the list only once per fragment instance, and
     * returns the same view when it is called again.
     */
    private View contentView;

    /**
     * 根据不同的版块类型选择spaceCode
     */
    private String getSpaceCode(){
        // Returns an empty string when there is no model, no name, or no matching market keyword,
        // and callers then skip the ad update. The first match wins, so a name containing both the
        // A-share and Hong Kong keywords gets the A-share code.
        String spaceCode = "";

        if (templateModel != null) {
            final String templateNameCondition = templateModel.templateName;
            if(templateNameCondition!=null){
                if(templateNameCondition.indexOf("沪深")>=0){
                    spaceCode = SpaceCodeManager.getHSSpaceCode();
                } else if(templateNameCondition.indexOf("港股")>=0){
                    spaceCode = SpaceCodeManager.getHKSpaceCode();
                } else if(templateNameCondition.indexOf("美股")>=0){
                    spaceCode = SpaceCodeManager.getUSSpaceCode();
                } else {
                    LoggerFactory.getTraceLogger().debug("PlateFragment","not match any spaceCode" + templateModel);
                }
            }
        }
        return spaceCode;
    }

    /**
     * Page-level spm id found by the same keyword order as getSpaceCode, or empty when nothing
     * matches. It is used for page create, pause and resume tracking.
     */
    public String SpmId() {
        String spmId = "";

        if (templateModel != null) {
            final String templateNameCondition = templateModel.templateName;
            if(templateNameCondition!=null){
                if(templateNameCondition.indexOf("沪深")>=0){
                    spmId = "SJS64.b1840";
                } else if(templateNameCondition.indexOf("港股")>=0){
                    spmId = "SJS64.b1841";
                } else if(templateNameCondition.indexOf("美股")>=0){
                    spmId = "SJS64.b1842";
                } else {
                    spmId = "";
                }
            }
        }

       return spmId;
    }
    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * Inflates a new header on each call, with the layout chosen by StockCompat.isAlipay(). It
     * keeps the header in overView so resume and theme code can later set its time and colours.
     */
    @Override
    public APOverView getOverView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());

        int layoutId;
        if (StockCompat.isAlipay()) {
            layoutId = com.belrovia.wealth.stockcommon.R.layout.pull_to_refresh_header_vertical_local_alipay;
        } else {
            layoutId = com.belrovia.wealth.stockcommon.R.layout.pull_to_refresh_header_vertical_local_wealth;
        }
        overView = (APOverView) layoutInflater.inflate(layoutId, null);
        return overView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // launcherLayoutIndex is 0 until the launcher reports a change, so at first only the page
        // at position 0 resumes the engine here.
        if (launcherLayoutIndex == fragmentPosition) {
            TransformerEngine.INSTANCE.onTransformerOnResume(tagIdentity, expandableListView.getHeaderViewsCount());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        refreshing = false;

        Bundle bundle = getArguments();

        if (bundle != null) {
            fragmentPosition = bundle.getInt("platefragment_position");
            templateModel = (TransformerTemplateToRenderModel)bundle.getSerializable("template_model_key");
        }

        // With no model in the arguments, the page falls back to the first template returned by
        // PlateTemplate.getPlates().
        if (templateModel == null) {
            templateModel = (TransformerTemplateToRenderModel) PlateTemplate.getPlates().get(0);
        }

        if (templateModel != null) {
            // The current time is part of the identity, so two fragments built from the same
            // template still register separately with the engine.
            tagIdentity = new TransformerTagIdentity("PlateFragment", templateModel.legoTemplateID, String.valueOf(System.currentTimeMillis()));

            StockPlateCellFatory cellFactory = new StockPlateCellFatory(templateModel.templateName);

            //设置自动曝光及曝光代理
            TransformerConfigInfo config =  new TransformerConfigInfo.Builder()
                    .isAutoExposure(true)
                    .isForceDefaultTemplate(true)
                    .setExposureHelper(new PlateExposureHelper(this))
                    .build();

            // Must run before onCreateView, which fetches the adapter for this tagIdentity from
            // the engine.
            TransformerEngine.INSTANCE.initTemplateEngine(getActivity(), tagIdentity, templateModel, cellFactory, config);
        }

        SpmTracker.onPageCreate(this, SpmId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //create UI components

        if(contentView == null) {
            // Everything below runs only on the first onCreateView. Later calls skip it and return
            // the cached view with its listeners already wired.
            contentView = inflater.inflate(R.layout.stockplate_home_view, null);

            adBannerView = (APAdvertisementView) contentView.findViewById(R.id.adbannerview);
            loadingView = (AFLoadingView) contentView.findViewById(R.id.loadingview);

            loadingView.showState(4);
            // The retry listener gets this fragment so it can trigger a reload from the loading
            // view.
            loadingView.setRetryClickListener(new PlateRefreshClickListener(this));
            // Matches the current theme at creation time. After that, onThemeChanged keeps the
            // view in step.
            if (ThemeManager.getInstance().isNightTheme()) {
                loadingView.toggleToNight();
            } else {
                loadingView.toggleToDay();
            }

            pullRefreshView = (APPullRefreshView) contentView.findViewById(R.id.pullrefreshview);
            pullRefreshView.setVisibility(View.VISIBLE);
            pullRefreshView.setEnablePull(true);

            expandableListView = (InterceptPerceptionExpandableListView) contentView.findViewById(R.id.expandablelistview);
            expandableListView.setGroupIndicator(null);
            expandableListView.setDivider(null);

            PlateScrollListener plateScrollListener = new PlateScrollListener(this);
            expandableListView.setOnScrollListener(plateScrollListener);

            // Both the adapter and the group count come from the engine state that
            // initTemplateEngine created in onCreate.
            adapter = (TransformerExpandableListAdapter) TransformerEngine.INSTANCE.getTransformerAdapter(tagIdentity);
            expandableListView.setAdapter(adapter);
            pullRefreshView.setRefreshListener(this);

            expandableListView.setOnGroupClickListener(new PlateGroupClickListener(this));
            expandableListView.setInterceptListener(new PlateInterceptListener(this));

            TransformerEngine.INSTANCE.setTransformerPageStateListener(tagIdentity, new PlatePageStateListener(this));

            // Expands every group so the list shows all of its children. On the first exception it
            // logs the error and leaves the remaining groups collapsed.
            int groupCount = TransformerEngine.INSTANCE.getDisplayGroupCount(tagIdentity);
            for (int i = 0; i < groupCount; i++) {
                try {
                    expandableListView.expandGroup(i);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().print("PlateFragment", e.toString());
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }

        return contentView;
    }

    @Override
    public void onDestroy() {
        // Engine state for this identity is released here rather than in onDestroyView, because
        // the cached view outlives onDestroyView.
        super.onDestroy();
        SpmTracker.onPageDestroy(this);
        TransformerEngine.INSTANCE.onTransformerOnDestroy(tagIdentity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoggerFactory.getTraceLogger().debug("PlateFragment", "onDestroyView legoTemplateID =" + templateModel.legoTemplateID);
    }

    public void onMainLauncherPause() {
        // Pauses only when the identity exists and has a non-empty full identity.
        if (tagIdentity != null && !TextUtils.isEmpty(tagIdentity.getFullIdentity())) {
            TransformerEngine.INSTANCE.onTransformerOnPause(tagIdentity);
        }
    }

    public void onMainLauncherResume() {

        // The ad space code is refreshed for every page, while the header time and the engine
        // resume apply only to the visible one.
        String spaceCode = getSpaceCode();
        if(adBannerView!=null && !TextUtils.isEmpty(spaceCode)){
            adBannerView.updateSpaceCode(spaceCode);
        }

        if (tagIdentity != null && !TextUtils.isEmpty(tagIdentity.getFullIdentity())
                && expandableListView != null) {
            if (launcherLayoutIndex == fragmentPosition) {

                if (overView != null) {
                    // Header time uses the month-day, 24-hour pattern with the China locale.
                    String timeStr = DateUtil.formatDate(new Date(), "MM-dd HH:mm:ss", Locale.CHINA);
                    if (overView instanceof OverViewInterface) {
                        ((OverViewInterface) overView).setTime(timeStr);
                    }
                }

                TransformerEngine.INSTANCE.onTransformerOnResume(tagIdentity, expandableListView.getHeaderViewsCount());
            }
        }
    }

    public void onPagePause(){
        // Sends the page spm id together with the monitor business code.
        SpmTracker.onPagePause(this, SpmId(), Constants.MONITOR_BIZ_CODE, null);
    }

    public void onPageResume(){
        SpmTracker.onPageResume(this, SpmId());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The engine is paused on every onPause, but page spm tracking runs here only when
        // StockCompat.isAlipay() is true.
        onMainLauncherPause();

        if(StockCompat.isAlipay()){
            onPagePause();
        }
    }

    @Override
    public void onRefresh() {
        // Called by the pull-refresh view and by startRefreshingWithAnim. The engine reloads every
        // section for this identity.
        refreshing = true;
        TransformerEngine.INSTANCE.refreshAll(tagIdentity);
    }
    @Override
    public void onResume() {
        super.onResume();

        String spaceCode = getSpaceCode();
        if(adBannerView!=null && !TextUtils.isEmpty(spaceCode)){
            adBannerView.updateSpaceCode(spaceCode);
        }

        if(StockCompat.isAlipay()){
            onPageResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        TransformerEngine.INSTANCE.onTransformerOnStart(tagIdentity);
    }

    @Override
    public void onStockLauncherLayoutChanged(int index) {
        // The index is stored even before the view exists, so later onActivityCreated and
        // onMainLauncherResume calls compare against it. For example, index 1 resumes the page at
        // position 1 and pauses the page at position 0.
        this.launcherLayoutIndex = index;
        if (tagIdentity != null && !TextUtils.isEmpty(tagIdentity.getFullIdentity())
                && expandableListView != null) {
            if (launcherLayoutIndex == fragmentPosition) {
                //spm埋点
                String spmId = "";
                // Item-level spm ids use the same market keyword order as SpmId. templateModel is
                // non-null here because tagIdentity is set only when a model exists.
                if(templateModel.templateName.indexOf("沪深")>=0){
                    spmId = "SJS64.b1840.c3741.d5660";
                } else if (templateModel.templateName.indexOf("港股")>=0){
                    spmId = "SJS64.b1841.c3746.d5666";
                } else if (templateModel.templateName.indexOf("美股")>=0){
                    spmId = "SJS64.b1842.c3750.d5670";
                } else {
                    spmId = "";
                }
                SpmTracker.expose(this, spmId, Constants.MONITOR_BIZ_CODE);
                String spaceCode = getSpaceCode();
                if(adBannerView!=null && !TextUtils.isEmpty(spaceCode)){
                    adBannerView.updateSpaceCode(spaceCode);
                }

                if (overView != null) {
                    String timeStr = DateUtil.formatDate(new Date(), "MM-dd HH:mm:ss", Locale.CHINA);
                    if (overView instanceof OverViewInterface) {
                        ((OverViewInterface) overView).setTime(timeStr);
                    }
                }

                TransformerEngine.INSTANCE.onTransformerOnResume(tagIdentity, expandableListView.getHeaderViewsCount());
            } else {
                TransformerEngine.INSTANCE.onTransformerOnPause(tagIdentity);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Logs the milliseconds elapsed since MainActivity.startTime.
        LoggerFactory.getTraceLogger().debug("SDPerformance", "paltefragment onStop from click cost: " + (System.currentTimeMillis() - MainActivity.startTime));
    }

    @Override
    public void onThemeChanged(int newTheme) {
        if (adapter != null) {
            // Each themed part is null-checked, because the theme can change before the view or
            // the header exists.
            adapter.notifyDataSetChange();
        }
        if (overView != null && overView instanceof OverViewInterface) {
            ((OverViewInterface) overView).changeThemeColor();
        }
        if (loadingView != null) {
            if (ThemeManager.getInstance().isNightTheme()) {
                loadingView.toggleToNight();
            } else {
                loadingView.toggleToDay();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Tracking waits until onCreate has set a model. Visibility then switches the page spm
        // between resume and pause.
        if (templateModel != null) {
            if (isVisibleToUser) {
                onPageResume();
            } else {
                onPagePause();
            }
        }
    }

    public void smoothScrollToTop() {
        if (expandableListView != null) {
            expandableListView.smoothScrollToPosition(0);
        }
    }

    public void startRefreshingWithAnim() {
        // Starts the pull view's refresh animation, then calls onRefresh directly so the engine
        // reload also runs.
        if (pullRefreshView != null) {
            pullRefreshView.autoRefresh();
            onRefresh();
        }
    }
}
