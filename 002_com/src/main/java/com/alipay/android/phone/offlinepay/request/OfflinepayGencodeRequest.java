/*
 * Carries the card number, card type, source and manual flag for a gencode request; each setter
 * stores its argument as given, with no validation or trimming.
 */
package com.alipay.android.phone.offlinepay.request;

/**
 * 动态码请求数据
 */
public class OfflinepayGencodeRequest {
    private String cardNo;
    private String cardType;
    private String source;
    /**
     * Defaults to false until setManualGencode is called; the accessors follow the boolean bean
     * pattern, so the property name is manualGencode.
     */
    private boolean isManualGencode;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public String getSource() {
        return source;
    }

    public boolean isManualGencode() {
        return isManualGencode;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setManualGencode(boolean isManualGencode) {
        this.isManualGencode = isManualGencode;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
