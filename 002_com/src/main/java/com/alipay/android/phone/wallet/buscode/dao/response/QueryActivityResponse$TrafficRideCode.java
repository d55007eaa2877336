package com.alipay.android.phone.wallet.buscode.dao.response;

import java.io.Serializable;

/**
 * Same ServiceData as Banner, plus a separate serviceId string.
 */
public class QueryActivityResponse$TrafficRideCode implements Serializable {
    public QueryActivityResponse$ServiceData           serviceData;
    public String                serviceId;
}
