/*
 * Groups a fund charge ratio, its discounted ratio and a description, all as unparsed strings.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;

public class SimpleFundChargeRate
implements Serializable {
    public String ratio;
    public String ratioDiscount;
    public String chargeRateDescription;
}
