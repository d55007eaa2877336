/*
 * Serializable description of one asset and its product: ids, status, title, charges, income and
 * refund figures, an investor total and an image URL. All twelve fields are strings, so readers
 * must parse amounts, rates and dates themselves.
 */
package com.alipay.mobilewealth.biz.service.gw.model.bollywood;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class BollywoodAssetInfo extends ToString implements Serializable {
    public String assetId;
    public String assetStatus;
    public String assetTitle;
    public String charges;
    public String incomeAmount;
    public String incomeDays;
    public String incomeRate;
    public String investerTotal;
    public String productId;
    public String refundAmount;
    public String refundDate;
    public String smallImgUrl;
}
