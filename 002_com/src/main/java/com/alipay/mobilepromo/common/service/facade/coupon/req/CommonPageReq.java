/*
 * Carries paging input for coupon queries, namely a page number, a page size and a time parameter,
 * as public serializable fields.
 */
package com.alipay.mobilepromo.common.service.facade.coupon.req;

import java.io.Serializable;

public class CommonPageReq implements Serializable {

    /**
     * 第几页
     */
    public int currentPage;

    /**
     * 每一页多少条记录
     */
    public int pageSize;

    /**
     * 时间参数字段
     */
    public long endTime;
}
