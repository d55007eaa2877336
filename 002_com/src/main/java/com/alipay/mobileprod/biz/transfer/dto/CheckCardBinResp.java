/*
 * Carries three string values back to the caller on top of whatever BaseRespVO holds. Each field
 * is public and also has a getter and setter, so both routes read and write the same value;
 * nothing is checked or defaulted, so each stays null until set.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

public class CheckCardBinResp extends BaseRespVO {
    public String bankShortName;
    public String bankName;
    public String cardType;

    public String getBankName() {
        return this.bankName;
    }

    public String getBankShortName() {
        return this.bankShortName;
    }

    public String getCardType() {
        return this.cardType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankShortName(String bankShortName) {
        this.bankShortName = bankShortName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    @Override
    public String toString() {
        // A null field prints as null inside the quotes, and the parent's toString text follows
        // after a space.
        return "CheckCardBinResp{bankShortName='" + this.bankShortName + '\'' + ", bankName='" + this.bankName + '\'' + ", cardType='" + this.cardType + '\'' + "} " + super.toString();
    }
}
