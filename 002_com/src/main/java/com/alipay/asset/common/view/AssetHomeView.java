/*
 * Builds the asset home screen: a title bar, an ad banner and a pull-to-refresh list whose header
 * is an AccountInfoView and whose rows come from an AssetWidgetAdapter. The constructor wires
 * everything and loads the initial list. After that the owner drives it through public calls:
 * refreshOnResume reloads the header, banner and list user id, setData replaces rows,
 * onRefreshUpdateTime sets the pull-to-refresh caption and finishRefresh ends the refresh. Member
 * status and account subtitle updates are forwarded to the AccountInfoView.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.adapter.AssetWidgetAdapter;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.android.widgets.asset.utils.UserInfoCacher;
import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AssetHomeView extends AULinearLayout {
    private BosomPullRefreshListView homeListView;
    private AssetWidgetAdapter widgetAdapter;
    private AccountInfoView accountInfoView;
    private APAdvertisementView adBannerView;
    
    ////// data
    private String refreshTimeText;
    /**
     * Read once in the constructor and reused for the title bar background and the list's loading
     * view, so both match.
     */
    private int titleBarColor;

    public AssetHomeView(Context context, List data, BosomPullRefreshListView.RefreshListener refreshListener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.new_asset_activity, this, true);
        setOrientation(VERTICAL);

        AUTitleBar titleBar = (AUTitleBar)findViewById(R.id.asset_titlebar);
        adBannerView = (APAdvertisementView)findViewById(R.id.adbannerview);
        homeListView = (BosomPullRefreshListView)findViewById(R.id.list);
        
        titleBarColor = getResources().getColor(com.alipay.mobile.antui.R.color.AU_COLOR_HOME_PAGE_TITLEBAR_BG);
        
        titleBar.setBackButtonGone();
        // The right button gets a listener holding this view, and its content description is the
        // settings string.
        titleBar.getRightButton().setOnClickListener(new AssetHomeClickListener(this));
        titleBar.getRightButton().setContentDescription(context.getResources().getString(R.string.setting));
        titleBar.setColorWhiteStyle();
        titleBar.setBackgroundColor(titleBarColor);
        
        accountInfoView = new AccountInfoView(context);
        // Starts the badge from an empty grade until setMemberStatus supplies one.
        accountInfoView.resetMemberStatus();
        
        homeListView.addHeaderView(accountInfoView);
        homeListView.setRefreshListener(refreshListener); 
        homeListView.setLoadingView(titleBarColor, "_WHITE");
        widgetAdapter = new AssetWidgetAdapter(context);
        homeListView.setAdapter(widgetAdapter);
        
        // Goes through setData, so a null or empty initial list leaves the adapter as created.
        setData(data);
    }

    public void finishRefresh() {
        if (homeListView != null) {
            AssetLogger.logDebug("AssetHomeView", "homeListView finishRefresh");
            homeListView.finishRefresh();
        } else {
            AssetLogger.logError("AssetHomeView", "finishRefresh homeListView is null");
        }
    }
    
    public void onRefreshUpdateTime(WealthHomeDynamicV99ResultPB resultPB) {
        if (resultPB != null && homeListView != null) {
            try {
                // gmtModified must be a decimal string of epoch milliseconds, as Date expects. A
                // null or non-numeric value throws, is caught below, and the caption stays
                // unchanged.
                Long gmtModified = Long.parseLong(resultPB.gmtModified);
                Date date = new Date(gmtModified);
                // A new formatter on each call, using the device's default time zone and locale;
                // the caption is the refresh-time label, a space, then this format.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                refreshTimeText = getResources().getString(R.string.pull_refresh_time) + " " + dateFormat.format(date);
                AssetLogger.logDebug("AssetHomeView", "refresh time : " + refreshTimeText);
                homeListView.setLoadingText(refreshTimeText);
            } catch (Exception e) {
                AssetLogger.logWarn("AssetHomeView", "set dateString error");
            }
        }
    }
    
    public void refreshOnResume() {
        if (accountInfoView != null) {
            accountInfoView.refreshUserData();
        }
        
        if (adBannerView != null) {
            adBannerView.updateSpaceCode(getResources().getString(R.string.announcement_space_code));
        }
        
        if (homeListView != null) {
            UserInfoCacher cacher = UserInfoCacher.getInstance();
            String userId;
            // With no cached user, the list gets an empty id instead of null.
            if (cacher.userInfo != null) {
                userId = cacher.userInfo.getUserId();
            } else {
                userId = "";
            }
            homeListView.setUserId(userId);
        }
    }
    
    public void setData(List data) {
        AssetWidgetAdapter adapter = widgetAdapter;
        // A null or empty list is ignored, so a refresh that returns no items keeps the old rows
        // visible.
        if (data != null && data.size() > 0) {
            if (data != null) {
                if (adapter.items != null) {
                    // Replaces the rows rather than appending to them, then tells the list to
                    // rebind.
                    adapter.items.clear();
                }
                adapter.items.addAll(data);
                adapter.notifyDataSetChanged();
            }
            AssetLogger.logDebug("AssetHomeView", "setData =" + data.toString());
        }
    }
    
    public void setMemberStatus(String memberStatus) {
        if (accountInfoView != null) {
            accountInfoView.setMemberGrade(memberStatus);
        }
    }
    
    public void updateAccountSubtitle(String accoutSubtitle) {
        if (accountInfoView != null) {
            accountInfoView.setAccountContent(accoutSubtitle);
        }
    }
    
    public void updateWidgetSubtitle() {
        AssetWidgetAdapter adapter = this.widgetAdapter;
        if (adapter != null) {
            // Only rebinds the current rows; no data changes here.
            adapter.notifyDataSetChanged();
        }
    }

}
