/*
 * Holds the trade entrance state taken from a portfolio trade response: whether the entrance
 * shows, whether a default broker is shown, and the broker texts and icon. The empty constructor
 * leaves every field at its default.
 */
package com.belrovia.wealth.stock.common.model;

import com.alipay.finscbff.trade.profile.PortfolioTradeResponsePB;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.stockplate.model.BaseModel;

public class TradeSwitchModel extends BaseModel {
    public String instId;
    public String tradeDesc;
    public String tradeIcon;
    public String tradeTitle;
    public boolean isShowDefaultBroker;
    public boolean isShowTradeEntrance;
    public String scene;


    public TradeSwitchModel () {

    }

    public TradeSwitchModel (PortfolioTradeResponsePB resp, String scene) {
        // When the entrance is hidden no other field is set, so the strings stay null,
        // isShowDefaultBroker stays false and scene is not stored.
        if (!resp.isShowTradeEntrance) { // 请求返回isShowTradeEntrance字段:true/false
            isShowTradeEntrance = false;
        } else {
            isShowTradeEntrance = true;
            if (resp != null && resp.success && resp.isShowDefaultBroker) { // 请求成功 && 展示默认券商
                instId = resp.instId; // 券商instId
                tradeDesc = resp.tradeDesc;
                tradeIcon = resp.tradeIcon; //券商icon地址
                tradeTitle = resp.tradeTitle; //券商名称
                isShowDefaultBroker = true;
                // Missing broker data does not change the flags; the full response is only logged.
                if (null == instId || null == tradeDesc || null == tradeIcon || null == tradeTitle) {
                    LoggerFactory.getTraceLogger().info("TradeSwitchModel", resp.toString());
                }
            } else { // 不展示默认券商
                // 将isShowDefaultBroker标记为false，仍保留tradeTitle/tradeIcon/tradeDesc
                resp.isShowDefaultBroker = false;
                // instId is not copied on this path, so it stays null, and the caller's response
                // object also keeps the cleared flag.
                isShowDefaultBroker = false;
                tradeTitle = resp.tradeTitle;
                tradeIcon = resp.tradeIcon;
                tradeDesc = resp.tradeDesc;
            }
            this.scene = scene;
        }
    }

    @Override
    public String toString() {
        // Leaves out scene and isShowTradeEntrance.
        return "TradeSwitchModel{" +
                "instId='" + instId + '\'' +
                ", tradeDesc='" + tradeDesc + '\'' +
                ", tradeIcon='" + tradeIcon + '\'' +
                ", tradeTitle='" + tradeTitle + '\'' +
                ", isShowDefaultBroker=" + isShowDefaultBroker +
                '}';
    }
}
