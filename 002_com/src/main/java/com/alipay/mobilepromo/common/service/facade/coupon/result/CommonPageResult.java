package com.alipay.mobilepromo.common.service.facade.coupon.result;

import java.io.Serializable;

/**
 * A common result that comes one page at a time: the page this is and how many there are.
 */
public class CommonPageResult extends CommonResult implements Serializable {

    public int currentPage;

    public int totalPage;
}
