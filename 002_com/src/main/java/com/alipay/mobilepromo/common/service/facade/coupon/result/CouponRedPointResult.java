/*
 * Red point result: the common outcome fields, a coupon message count held as a long, and a
 * context map.
 */
package com.alipay.mobilepromo.common.service.facade.coupon.result;

import java.io.Serializable;
import java.util.Map;

public class CouponRedPointResult extends CommonResult implements Serializable {

    /**
     * 优惠券消息数
     */
    public long count;

    public Map contextMap;
}
