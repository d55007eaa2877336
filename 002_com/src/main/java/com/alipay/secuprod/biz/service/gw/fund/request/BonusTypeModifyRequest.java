/*
 * Carries the inputs for changing a fund's bonus type: account, asset and fund identifiers,
 * instid, a token, and the new bonus type as an int.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class BonusTypeModifyRequest
extends ToString
implements Serializable {
    public String accountNo;
    public String assetId;
    public String fundCode;
    public String instid;
    public int newBonusType;
    public String token;
}
