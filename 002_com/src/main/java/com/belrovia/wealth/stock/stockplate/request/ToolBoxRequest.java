/*
 * Fetches market tools for a card through MarketToolsRunnable, sending the card id, a fixed page
 * id and a single theme entry. The constructor turns the dark-theme flag into a theme string.
 * createRequestData builds a MidPageCardRequestPB with a MapStringString holding that one entry.
 */
package com.belrovia.wealth.stock.stockplate.request;

import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.secuprod.biz.service.gw.market.request.EntryStringString;
import com.alipay.secuprod.biz.service.gw.market.request.MapStringString;
import com.alipay.secuprod.biz.service.gw.market.request.MidPageCardRequestPB;

import java.util.ArrayList;
import java.util.Map;

public class ToolBoxRequest extends BasePlateCellRequest {

    private String theme;

    public ToolBoxRequest(String cardId, String midPageId, Map params, boolean isDarkTheme) {
        super(cardId, midPageId, params);
        this.tag = "ToolBoxRequest";

        if (isDarkTheme) {
            theme = "dark";
        } else {
            theme = "white";
        }
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        return new RpcRunConfig();
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new MarketToolsRunnable();
    }

    @Override
    public final Object createRequestData() {
        MidPageCardRequestPB request = new MidPageCardRequestPB();
        request.cardId = cardId;
        request.midPageId = "43";
        // This local params hides the inherited field, so the Map given to the constructor is not
        // sent; for a dark theme the map holds only clientTheme=dark.
        MapStringString params = new MapStringString();
        params.entries = new ArrayList<EntryStringString>();
        EntryStringString entryStringString = new EntryStringString();
        entryStringString.key = "clientTheme";
        entryStringString.value = theme;
        params.entries.add(entryStringString);
        request.params = params;

        return request;
    }

}
