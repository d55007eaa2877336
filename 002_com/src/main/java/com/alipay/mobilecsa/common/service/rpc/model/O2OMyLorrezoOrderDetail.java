/*
 * Serializable holder of one order's shop, amounts, creation date and links, with an
 * OrderExtendInfo attached.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class O2OMyLorrezoOrderDetail extends ToString implements Serializable {
    /**
     * An int, not a boolean, so an unset value reads 0; orderCreateDate below likewise reads 0
     * when unset.
     */
    public int isAlreadyComment;
    public String orderBizType;
    public String orderConsumeAmountText;
    public long orderCreateDate;
    public String orderDetailUrl;
    public OrderExtendInfo orderExtendInfo;
    public String orderId;
    public String orderSaveAmountText;
    public String shopId;
    public String shopLogo;
    public String shopName;
}
