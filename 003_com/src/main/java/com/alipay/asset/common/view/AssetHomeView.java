/*
 * Builds the wealth tab screen: a title bar with a settings button, an advertisement view, and a
 * pull-to-refresh list. The list's header is an AccountInfoView and its rows come from an
 * AssetWidgetAdapter filled with WealthHomeSection lists. The view is its own pull-refresh
 * RefreshListener: a pull is forwarded to the PullRefreshListener given at construction, and
 * finishRefresh ends the refresh state. The other public methods pass fresh data from the caller
 * into the header, the adapter or the overview: sections, the banner module, member status, the
 * account subtitle and the refresh time.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.adapter.AssetWidgetAdapter;
import com.alipay.android.widgets.asset.listener.PullRefreshListener;
import com.alipay.android.widgets.asset.model.WealthHomeModule;
import com.alipay.android.widgets.asset.model.WealthHomeSection;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.commonui.widget.APDefaultPullRefreshOverView;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AssetHomeView extends APRelativeLayout implements APPullRefreshView.RefreshListener{

    private APPullRefreshView pullRefreshView; // 下拉刷新控件
    private APListView listView; // 理财Tab 列表区
    private APAdvertisementView adView;
    private AccountInfoView accountInfoView; // 账号静态区
    private APDefaultPullRefreshOverView overView; // 下拉刷新的提示区控件
    private AssetWidgetAdapter widgetAdapter; // 列表数据设置的adapter

    /**
     * May be null; onRefresh then only calls autoRefresh on the pull view.
     */
    private PullRefreshListener refreshListener;

    public AssetHomeView(Context context, List<WealthHomeSection> sections, PullRefreshListener pullRefreshListener) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.new_asset_activity, this, true);
        this.setBackgroundColor(getResources().getColor(R.color.tab_background_color));
        AUTitleBar titleBar = (AUTitleBar) findViewById(R.id.asset_titlebar);
        adView = (APAdvertisementView) findViewById(R.id.adbannerview);
        pullRefreshView = (APPullRefreshView) findViewById(R.id.pull_refresh_view);
        listView = (APListView) findViewById(R.id.list);

        // 去掉返回button
        titleBar.setBackButtonGone();
        // 设置右button的点击事件
        titleBar.getRightButton().setOnClickListener(new SettingClickListener(this));
        titleBar.getRightButton().setContentDescription(context.getResources().getString(R.string.setting));
        // 注册下拉刷新的overview
        overView = (APDefaultPullRefreshOverView) inflater.inflate(com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null);
        // Colour 0 is fully transparent, so the screen background shows behind the refresh
        // indicator.
        overView.setBackgroundColor(0);
        pullRefreshView.setRefreshListener(this);
        pullRefreshView.setEnabled(true);

        accountInfoView = new AccountInfoView(context);
        // Clears any member badge until setMemberStatus supplies a grade.
        accountInfoView.resetMemberStatus();
        // The header is added before setAdapter, which older ListView versions require, and it
        // scrolls with the widget rows.
        listView.addHeaderView(accountInfoView);

        widgetAdapter = new AssetWidgetAdapter(context);
        // The adapter is filled before it is attached; a null or empty list leaves the adapter's
        // initial contents.
        setData(sections);
        listView.setAdapter(widgetAdapter);
        this.refreshListener = pullRefreshListener;
    }


    @Override
    public boolean canRefresh() {
        // Pulling is always allowed, with no check for a refresh already in progress.
        return true;
    }

    public void finishRefresh() {
        if(pullRefreshView != null)
            pullRefreshView.refreshFinished();
    }

    @Override
    public APOverView getOverView() {
        return overView;
    }

    @Override
    public void onRefresh() {
        if(refreshListener != null) {
            refreshListener.onPullRefresh();
        }
        pullRefreshView.autoRefresh();
    }

    public void onRefreshUpdateTime(WealthHomeDynamicV99ResultPB result) {
        if (result == null || overView == null) {
            return;
        }
        try {
            // gmtModified is a string of epoch milliseconds. For example, "0" formats as
            // 1970-01-01 00:00:00 UTC, shown in the device time zone. A non-numeric value throws,
            // is caught and logged, and leaves the previous text.
            Long gmt_modified = Long.parseLong(result.gmtModified);
            AssetLogger.logDebug("AssetHomeView", "refresh time : " + gmt_modified);
            Date date = new Date(gmt_modified.longValue());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String temp = this.getResources().getString(R.string.pull_refresh_time) + " " + sdf.format(date);
            // The same timestamp text is used for both the pull indicator and the loading state.
            overView.setIndicatorText(temp);
            overView.setLoadingText(temp);
        } catch (Exception e) {
            AssetLogger.logWarn("AssetHomeView", "set dateString error");
        }
    }

    /**
     * Re-reads the cached user info and reloads the announcement ad space each time this is
     * called.
     */
    public void refreshOnResume() {
        if(accountInfoView != null) {
            accountInfoView.refreshUserData();
        }

        if(adView != null) {
            adView.updateSpaceCode(this.getResources().getString(R.string.announcement_space_code));
        }
    }

    public void setBannerView(WealthHomeModule bannerModule){
        if(accountInfoView != null) {
            // A banner module with no main info counts as no banner, so the header hides the row
            // instead of showing empty text.
            accountInfoView.setBannerInfo(bannerModule!=null&&!TextUtils.isEmpty(bannerModule.getMainInfo())?bannerModule:null);
        }
    }

    public void setData(List<WealthHomeSection> sections){
        // A null or empty section list is ignored, so the rows already shown stay in place.
        if (sections != null && sections.size() > 0) {
            AssetWidgetAdapter adapter = widgetAdapter;
            if (sections != null) {
                if (adapter.sectionList != null) {
                    adapter.sectionList.clear();
                }
                // Replaces rather than appends, since the list was cleared just above.
                adapter.sectionList.addAll(sections);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setMemberStatus(String status){
        if(accountInfoView!=null){
            accountInfoView.setMemberGrade(status);
        }
    }

    public void updateAccountSubtitle(String accountContent) {
        if(accountInfoView!=null) {
            accountInfoView.setAccountContent(accountContent);
        }
    }

    /**
     * Re-binds the visible rows from the adapter's current sections without changing the list.
     */
    public void updateWidgetSubtitle() {
        if(widgetAdapter != null) {
            widgetAdapter.notifyDataSetChanged();
        }
    }

}
