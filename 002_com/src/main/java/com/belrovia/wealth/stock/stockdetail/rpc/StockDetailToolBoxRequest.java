/*
 * Requests a mid-page card by id for one stock symbol and client theme through
 * DetailToolsRunnable. The constructor turns the dark-theme flag into the string dark or white.
 * createRequestData then puts the symbol and theme into a MapStringString of key-value entries
 * attached to a MidPageCardRequestPB. The config is silent and UNAWARE, with no cache settings.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.secuprod.biz.service.gw.market.request.EntryStringString;
import com.alipay.secuprod.biz.service.gw.market.request.MapStringString;
import com.alipay.secuprod.biz.service.gw.market.request.MidPageCardRequestPB;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

import java.util.ArrayList;

/**
 * 查询股票中台卡片request
 * 
 */
public class StockDetailToolBoxRequest extends CellRequest {

    private String stockSymbol;

    private String cardId;

    private String theme;

    public StockDetailToolBoxRequest(String cardId, String stockSymbol, boolean isDarkTheme) {
        this.stockSymbol = stockSymbol;
        this.cardId = cardId;
        // The flag is resolved once here, so a theme change after construction needs a new
        // request.
        if (isDarkTheme) {
            theme = "dark";
        } else {
            theme = "white";
        }
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.showWarn = false;
        config.showNetError = false;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;
        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new DetailToolsRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        MidPageCardRequestPB request = new MidPageCardRequestPB();
        request.cardId = cardId;
        // The params map is a list of EntryStringString pairs rather than a Java Map. Entries stay
        // in the order added: symbol first, theme second.
        MapStringString mapParams = new MapStringString();
        mapParams.entries = new ArrayList<>();
        EntryStringString entry1 = new EntryStringString();
        entry1.key = "stockSymbol";
        entry1.value = stockSymbol;
        mapParams.entries.add(entry1);//股票symbol
        EntryStringString entry3 = new EntryStringString();
        entry3.key = "clientTheme";
        entry3.value = theme;
        mapParams.entries.add(entry3);//主题
        request.params = mapParams;
        return request;
    }
}
