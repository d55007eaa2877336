/*
 * Serializable coupon description whose amounts and limits are held as text; expiredTime is a
 * primitive long, so it reads 0 when never set.
 */
package com.alipay.mobilewealth.biz.service.gw.model.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class Coupon extends ToString implements Serializable {

    public String amount;
    public String lowerLimit;
    public String upperLimit;
    public String type;
    public String assetId;
    public String displayName;
    public String templateId;
    public long expiredTime;

}
