/*
 * Creates a redemption for a share amount, given as a string, of one asset and fund, with a token.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class RedeemTransactionCreateRequest
extends ToString
implements Serializable {
    public String applyShare;
    public String assetId;
    public String fundCode;
    public String token;
}
