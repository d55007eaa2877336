/*
 * Request on BaseReqVO with two string fields, each reachable through its public field or through
 * a getter and setter. Both routes act on the same value, and neither does any checking.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

public class GetBankListReq extends BaseReqVO {
    public String productName;
    public String bankShortName;

    public String getBankShortName() {
        return this.bankShortName;
    }

    public String getProductName() {
        return this.productName;
    }

    /**
     * Stores the argument as given; null or empty strings are accepted.
     */
    public void setBankShortName(String bankShortName) {
        this.bankShortName = bankShortName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public String toString() {
        return "GetBankListReq{productName='" + this.productName + '\'' + ", bankShortName='" + this.bankShortName + '\'' + "} " + super.toString();
    }
}
