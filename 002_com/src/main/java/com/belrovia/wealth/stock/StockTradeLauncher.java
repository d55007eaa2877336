/*
 * Trade-tab fragment that shows an advertisement banner and reloads its content through an RPC
 * when its view is created, when it is shown again after being hidden, and when
 * onMainLauncherResume is called. afterViewCreated must run first, because it binds adBannerView,
 * which onResume later uses.
 */
package com.belrovia.wealth.stock;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.IEventSubscriber;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.base.kiraFragment.KiraFragment;

/**
 * 交易页Fragment，承载广告位
 *
 */
public class StockTradeLauncher extends KiraFragment implements IEventSubscriber {
    private APAdvertisementView adBannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.trade_fragment;
    }

    public void onEvent(String topic, Object eventData) {
    }

    public void smoothScrollToTop() {
    }

    public void startRefreshingWithAnim() {
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        adBannerView = (APAdvertisementView) findViewById(R.id.adbannerview);
        loadAdvertisement();
    }

    public void onMainLauncherResume() {
        loadAdvertisement();
    }

    private void loadAdvertisement() {
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = true;
        config.showWarn = true;
        // Each call starts a new RPC, with StockProfileRunner as the request and
        // StockTradeSubscriber receiving the result, both bound to this fragment.
        RpcRunner.run(config, new StockProfileRunner(this, (byte) 0), new StockTradeSubscriber(this));
    }


    @Override
    public void onPause() {
        super.onPause();
        LoggerFactory.getTraceLogger().error("jdoe", ".......StockLauncherLayout...onPause");
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a reload; hiding does nothing extra.
        if (!hidden) {
            onMainLauncherResume();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume sets the banner's space code and posts HIDE_LOADING_KEY by name on the
        // event bus.
        adBannerView.updateSpaceCode("JUBAO_SHARE_TRANSACTION_NOTICE");
        EventBusManager.getInstance().postByName("HIDE_LOADING_KEY");
    }
}
