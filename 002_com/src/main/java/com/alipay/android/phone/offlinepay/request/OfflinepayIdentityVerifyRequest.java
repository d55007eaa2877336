/*
 * Plain mutable holder for an identity check that keeps a card number, a source and a card type,
 * stored and returned unchanged.
 */
package com.alipay.android.phone.offlinepay.request;

/**
 * 身份校验请求
 */
public class OfflinepayIdentityVerifyRequest {
    /**
     * 卡号
     */
    private String cardNo;

    /**
     * 校验来源
     */
    private String source;
    /**
     * 标识卡类型
     */
    private String CardType;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return CardType;
    }

    public String getSource() {
        return source;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        // Writes the capitalised field CardType; the parameter name differs only in case, so no
        // this prefix is needed.
        CardType = cardType;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
