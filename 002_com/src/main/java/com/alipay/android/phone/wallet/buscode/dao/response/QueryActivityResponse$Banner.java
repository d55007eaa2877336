package com.alipay.android.phone.wallet.buscode.dao.response;

import java.io.Serializable;

/**
 * Holds a single ServiceData, the same shape as TrafficRideCode but without serviceId.
 */
public class QueryActivityResponse$Banner implements Serializable {
    public QueryActivityResponse$ServiceData           serviceData;
}
