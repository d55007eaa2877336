/*
 * Confirms a purchase with the cashier token and UUID, security id, order and transaction ids,
 * plus the channel, coupon and flow details that the create request also carries.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class PurchaseConfirmRequest
extends ToString
implements Serializable {
    public String activityType;
    /**
     * Spelled cachierUUID, unlike cashierUUID in the redeem and cancel requests, so code copying
     * between them must map the names by hand.
     */
    public String cachierUUID;
    public String cashierToken;
    public String channelFullName;
    public String channelIndex;
    public String channelType;
    public List couponIds;
    public String flowId;
    public String fundCode;
    public String orderId;
    public String securityId;
    public String transactionId;
}
