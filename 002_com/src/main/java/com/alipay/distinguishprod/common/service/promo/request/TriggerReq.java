/*
 * Identifies the campaign and user for a prize draw.
 */
package com.alipay.distinguishprod.common.service.promo.request;

public class TriggerReq {
    public String campId;
    public String userId;
}
