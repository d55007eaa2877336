package com.belrovia.wealth.stock.portfolio.model;

import com.alipay.finscbff.trade.profile.PortfolioTradeResponsePB;

import java.io.Serializable;

/**
 * The trade entrance of the optional list's header, for the user it was asked for: whether to show
 * it, the default broker (instId, title, icon, text) and the placing text. It is saved between runs.
 */
public class TradeSwitchModel implements Serializable {
    public String userid;
    public String instId;
    public String tradeTitle;
    public String tradeIcon;
    public String tradeDesc;
    public String placingDesc;
    public boolean isShowTradeEntrance;
    public boolean isShowDefaultBroker;

    public TradeSwitchModel(PortfolioTradeResponsePB resp, String userid) {
        this.userid = userid;
        isShowTradeEntrance = Boolean.TRUE.equals(resp.isShowTradeEntrance);
        isShowDefaultBroker = Boolean.TRUE.equals(resp.success) && Boolean.TRUE.equals(resp.isShowDefaultBroker);
        if (isShowDefaultBroker) {
            instId = resp.instId;
        }
        tradeTitle = resp.tradeTitle;
        tradeIcon = resp.tradeIcon;
        tradeDesc = resp.tradeDesc;
        placingDesc = resp.placingDesc;
    }

    public String getUserid() {
        return userid;
    }

    public String getInstId() {
        return instId;
    }

    public String getTradeTitle() {
        return tradeTitle;
    }

    public String getTradeIcon() {
        return tradeIcon;
    }

    public String getTradeDesc() {
        return tradeDesc;
    }

    public String getPlacingDesc() {
        return placingDesc;
    }
}
