/*
 * Result of a prize draw; unlike the other promo responses it adds an errorCode, and prizeDetail
 * holds the prize detail.
 */
package com.alipay.distinguishprod.common.service.promo.response;

import com.alipay.distinguishprod.common.service.promo.model.PrizeDetail;

import java.util.Map;

public class TriggerResp {
    public boolean success = false;
    public String errorCode;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public int showType = 0;
    public Map extraInfo;
    public PrizeDetail prizeDetail;
}
