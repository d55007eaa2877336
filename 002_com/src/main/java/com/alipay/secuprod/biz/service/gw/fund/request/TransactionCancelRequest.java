/*
 * Cancels a transaction by id, carrying the cashier token and UUID, a token and a verifyId.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class TransactionCancelRequest
extends ToString
implements Serializable {
    public String cashierToken;
    public String cashierUUID;
    public String token;
    public String transactionId;
    public String verifyId;
}
