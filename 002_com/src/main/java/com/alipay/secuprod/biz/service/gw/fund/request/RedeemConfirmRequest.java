/*
 * Confirms a redemption with cashier token and UUID, security id, order id and transaction id.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class RedeemConfirmRequest
extends ToString
implements Serializable {
    public String cashierToken;
    public String cashierUUID;
    public String orderId;
    public String securityId;
    public String transactionId;
}
