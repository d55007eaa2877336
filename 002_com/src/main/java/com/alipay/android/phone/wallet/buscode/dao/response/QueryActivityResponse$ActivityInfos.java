/*
 * Holds two raw Lists; because no element type is declared, each item must be cast when read.
 */
package com.alipay.android.phone.wallet.buscode.dao.response;

import java.io.Serializable;
import java.util.List;

public class QueryActivityResponse$ActivityInfos implements Serializable {
    public List                  trafficRideCode;
    public List                  trafficCouponCenter;
}
