/*
 * Single coupon message result: the common outcome fields plus an untyped context map.
 */
package com.alipay.mobilepromo.common.service.facade.coupon.result;

import java.io.Serializable;
import java.util.Map;

public class CouponMsgResult extends CommonResult implements Serializable {

    public Map contextMap;
}
