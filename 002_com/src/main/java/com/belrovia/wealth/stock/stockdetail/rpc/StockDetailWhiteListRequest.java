/*
 * Describes one whitelist verification as a CellRequest. It builds a VerifyRequestPB from the
 * market and stock types and supplies WhitelistVerifyRunnable to send it through
 * TradeWhitelist.verify. It also supplies a run config with every prompt switched off. The
 * runnable reads args[0] as a VerifyRequestPB, which is the type createRequestData returns, so the
 * two must keep matching.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.finscbff.trade.whitelist.VerifyRequestPB;
import com.alipay.finscbff.trade.whitelist.VerifyResultPB;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

public class StockDetailWhiteListRequest extends CellRequest {
    private String marketType;
    private String stockType;

    public StockDetailWhiteListRequest(String marketType, String stockType) {
        this.marketType = marketType;
        this.stockType = stockType;
    }

    @Override
    public final RpcRunnable createRunnable() {
        // A new runnable is made on each call; the byte only selects its package-private
        // constructor.
        return new WhitelistVerifyRunnable((byte) 0);
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.showWarn = false;
        config.showNetError = false;
        config.showFlowTipOnEmpty = false;
        // With the warning, network-error and empty-flow prompts all disabled, the loading mode is
        // set to UNAWARE as well.
        config.loadingMode = LoadingMode.UNAWARE;
        config.cacheType = VerifyResultPB.class;
        return config;
    }

    @Override
    public final Object createRequestData() {
        VerifyRequestPB verifyRequestPB = new VerifyRequestPB();
        // Both fields are copied as given, null included; nothing is validated here.
        verifyRequestPB.marketType = marketType;
        verifyRequestPB.stockType = stockType;

        return verifyRequestPB;
    }
}
