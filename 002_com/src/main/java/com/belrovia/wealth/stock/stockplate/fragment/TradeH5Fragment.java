/*
 * Trade tab that loads an H5 page chosen from the user's account binding status. queryStockBind
 * runs the profile RPC, TradeH5ApplySubscriber hands the result to onStockBindResult, and that
 * method picks a URL and swaps the page in tradeContainer. bindState records the last outcome, so
 * a repeated query with the same outcome keeps the current page. Queries start on resume while the
 * tab is active and not forced, on a matching tab-switch event, and in parseParams when the
 * forceShowProfile key is present.
 */
package com.belrovia.wealth.stock.stockplate.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.IEventSubscriber;
import com.alipay.mobile.beehive.eventbus.ThreadMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.wealthbffweb.stock.profile.StockProfileApplyResult;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.base.kiraFragment.KiraFragment;
import com.belrovia.wealth.stock.common.Utils.StockEventHelper;

/**
 * 如果已经绑定了自己的账户，加载交易首页
 * 如果没有绑定自己的账户，加载账户绑定页
 */
public class TradeH5Fragment extends KiraFragment implements IEventSubscriber {


    APRelativeLayout tradeContainer;
    private String tabId;
    /**
     * Starts at 0, which matches none of the result states, so the first result always loads a
     * page.
     */
    int bindState;
    H5Page h5Page;
    /**
     * True by default and updated by the tab-switch event. onResume queries only while it is true.
     */
    private boolean isTabActive = true;
    /**
     * When true, onStockBindResult always loads the profile page and leaves bindState unchanged.
     */
    boolean forceShowProfile = false;
    private APAdvertisementView adBannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.trade_h5_fragment;
    }

    @Override
    public boolean parseParams() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("tabId"))
                tabId = bundle.getString("tabId");
            if (bundle.containsKey("forceShowProfile"))
            {
                // The query starts whenever the key is present, whether its value is true or
                // false.
                queryStockBind();;
                forceShowProfile = bundle.getBoolean("forceShowProfile");
            }
        }
        return true;
    }


    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        // Tab-switch events arrive on the UI thread until onDestroy unregisters this fragment.
        EventBusManager.getInstance().register(this, ThreadMode.UI, "stock_event_main_switch_tab");
        this.tradeContainer = (APRelativeLayout)this.findViewById(R.id.trade_container);
        this.adBannerView = (APAdvertisementView) findViewById(R.id.adbannerview_trade);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this, "stock_event_main_switch_tab");
        // The H5 page is exited only if one was created.
        if (this.h5Page != null) {
            this.h5Page.exitPage();
        }
    }


    @Override
    public void onEvent(String event, Object data) {
        // The event data must be a tab id string. A match marks the tab active and re-queries, and
        // any other id marks it inactive.
        if (TextUtils.equals(event, "stock_event_main_switch_tab") && data instanceof String) {
            if(TextUtils.equals((String)data, tabId)){
                isTabActive = true;
                queryStockBind();
            }else{
                isTabActive = false;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // trade页面从其它页面切换进来时，发送消息
        if (!hidden) {
            // Tells the web page it has become visible again, when a page with a bridge exists.
            if (this.h5Page != null && this.h5Page.getBridge() != null) {
                this.h5Page.getBridge().sendToWeb("resume", null, null);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        //每次都发一次？
        this.adBannerView.updateSpaceCode("QIANBAO_TRADE_NOTIE");

        if(isTabActive && !forceShowProfile) {
            queryStockBind();
        }
    }

    private void queryStockBind() {
        RpcRunConfig config = new RpcRunConfig();
        // Lets the RPC runner show network errors and warnings to the user.
        config.showNetError = true;
        config.showWarn = true;
        //先查询账户绑定状态
        RpcRunner.run(config, new TradeH5Fragment$QueryStockBindRunnable(), new TradeH5ApplySubscriber(this));
    }

    //根据账户绑定结果加载对应的H5页面；bindState：1 已绑定，2 无任何申请，3 申请中或失败
    static void onStockBindResult(TradeH5Fragment fragment, StockProfileApplyResult result) {
        // Nothing happens unless both the accept and success lists are present. For example, a
        // non-empty success list loads tradehome and sets bindState to 1, and a second identical
        // result returns early while keeping the current page.
        if (result.acceptInstList != null && result.sucessInstList != null) {
            String url = "/www/tradeprofile.html?iswebview=true";
            if (fragment.forceShowProfile) {
                url = "/www/tradeprofile.html?iswebview=true";
            } else if (result.sucessInstList.size() > 0) {
                StockEventHelper.post("stock_titlebar_righticon", true);
                if (fragment.bindState == 1) {
                    return;
                }
                url = "/www/tradehome.html";
                fragment.bindState = 1;
            } else if (result.acceptInstList.size() == 0 && result.sucessInstList.size() == 0
                    && (result.failInstList == null || result.failInstList.size() == 0)) {
                StockEventHelper.post("stock_titlebar_righticon", false);
                if (fragment.bindState == 2) {
                    return;
                }
                url = "/www/tradeprofile.html?iswebview=true";
                fragment.bindState = 2;
            } else if (result.sucessInstList.size() == 0 && result.acceptInstList.size() > 0
                    || result.failInstList.size() > 0) {
                StockEventHelper.post("stock_titlebar_righticon", true);
                if (fragment.bindState == 3) {
                    return;
                }
                url = "/www/tradeprofile.html?iswebview=true";
                fragment.bindState = 3;
            }
            // Each branch either returns early or sets a non-empty URL, so a page is loaded only
            // for a new state or a forced profile.
            if (!TextUtils.isEmpty(url)) {
                Bundle params = new Bundle();
                H5Bundle h5Bundle = new H5Bundle();
                params.putString("appId", "66666722");
                params.putString("url", url);
                h5Bundle.setParams(params);
                // The old page is removed from the container and exited first, so tradeContainer
                // holds at most one H5 page.
                if (fragment.h5Page != null) {
                    fragment.tradeContainer.removeView(fragment.h5Page.getContentView());
                    fragment.h5Page.exitPage();
                }
                // Creates the new page through the H5Service found by its interface name, then
                // adds it to the container filling both dimensions.
                fragment.h5Page = ((H5Service) H5Utils.findServiceByInterface(H5Service.class.getName()))
                        .createPage(fragment.getActivity(), h5Bundle);
                View pageView = fragment.h5Page.getContentView();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                fragment.tradeContainer.addView(pageView, layoutParams);
            }
        }
    }

}
