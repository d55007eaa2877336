/*
 * Carries the inputs for creating a purchase: fund code, amount and commission as strings,
 * channel, activity type, coupon ids in a raw list, flow id, risk affirmation and a token.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class PurcahseTransactionCreateRequest
extends ToString
implements Serializable {
    public String activityType;
    public String channelType;
    public String commission;
    public List couponIds;
    public String flowId;
    public String fundCode;
    public String money;
    /**
     * A string rather than a boolean, so its accepted values are set by whoever reads it.
     */
    public String riskAffirmed;
    public String token;
}
