/*
 * Coupon list request that adds a flag saying whether the inherited paging fields should apply.
 */
package com.alipay.mobilepromo.common.service.facade.coupon.req;

import java.io.Serializable;

public class CouponListReq extends CommonPageReq implements Serializable {

    /**
     * 分页 true：需要 false：不需要
     */
    public boolean needPaging;
}
