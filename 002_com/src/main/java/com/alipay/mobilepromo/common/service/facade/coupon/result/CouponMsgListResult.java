/*
 * Paged result holding an untyped list of coupon messages and an untyped context map.
 */
package com.alipay.mobilepromo.common.service.facade.coupon.result;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CouponMsgListResult extends CommonPageResult implements Serializable {

    public List couponMsgs;

    public Map contextMap;
}
