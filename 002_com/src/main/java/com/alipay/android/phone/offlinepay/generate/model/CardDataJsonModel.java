/*
 * Plain data holder whose field names match the card JSON keys that UnifyCardData reads (cardNo,
 * cardTitle, cardType, offlineDataInfo, styleConfig, timestamp). It has no logic beyond getters
 * and setters.
 */
package com.alipay.android.phone.offlinepay.generate.model;

import java.util.Map;

public class CardDataJsonModel {
    private String cardNo;
    private String cardTitle;
    private String cardType;
    /**
     * Nested block matching the "offlineDataInfo" object inside the card JSON.
     */
    private OfflineDataInfoJsonModel offlineDataInfo;
    /**
     * Raw Map of style entries; UnifyCardData reads the same block as string values by key.
     */
    private Map styleConfig;
    /**
     * An unset timestamp reads 0, the same default that UnifyCardData.getTimestamp returns when
     * the key is absent.
     */
    private long timestamp;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public String getCardType() {
        return cardType;
    }

    public OfflineDataInfoJsonModel getOfflineDataInfo() {
        return offlineDataInfo;
    }

    public Map getStyleConfig() {
        return styleConfig;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setOfflineDataInfo(OfflineDataInfoJsonModel offlineDataInfo) {
        this.offlineDataInfo = offlineDataInfo;
    }

    public void setStyleConfig(Map styleConfig) {
        this.styleConfig = styleConfig;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
