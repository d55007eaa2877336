/*
 * Serializable arrival-type model: numeric lower and upper limits starting at 0.0, type value,
 * quota, and an alert whose flag starts false.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class ArrivingTypeInfo extends ToString implements Serializable {
    //下限
    public double lowLimit;
    //上限
    public double highLimit;

    public String typeValue;
    public String arrivingTypeQuota;

    public boolean needAlert = false;
    public String alertTitle;
    public String alertDesc;
}
