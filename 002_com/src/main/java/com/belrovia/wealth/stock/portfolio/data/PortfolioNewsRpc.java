package com.belrovia.wealth.stock.portfolio.data;

import com.alipay.finscbff.portfolio.news.PortfolioLatestNewsRequestPB;
import com.alipay.finscbff.portfolio.news.PortfolioLatestNewsResultPB;
import com.alipay.finscbff.portfolio.news.PortfolioNews;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AccountService;

/**
 * Queries the latest portfolio news of the signed-in user, at most count items; runs silently,
 * without a cache (the banner keeps its own).
 */
public class PortfolioNewsRpc {
    private static final String TAG = "PortfolioNewsRpc";

    private final int count;

    public PortfolioNewsRpc(int count) {
        this.count = count;
    }

    public void doPortfolioNewsRpc(RpcSubscriber subscriber) {
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = false;
        config.showWarn = false;
        config.cacheMode = CacheMode.NONE;
        config.loadingMode = LoadingMode.SILENT;
        config.cacheKey = TAG;
        config.cacheType = PortfolioLatestNewsResultPB.class;
        final PortfolioLatestNewsRequestPB request = new PortfolioLatestNewsRequestPB();
        AccountService service = (AccountService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AccountService.class.getName());
        request.userId = service.getCurrentLoginUserId();
        request.count = count;
        RpcRunner.run(config, new RpcRunnable<PortfolioLatestNewsResultPB>() {
            @Override
            public PortfolioLatestNewsResultPB execute(Object... args) {
                return RpcUtil.getRpcProxy(PortfolioNews.class).queryPortfolioNews(request);
            }
        }, subscriber, new Object[]{null});
    }
}
