/*
 * Plain paging request with a cursor item id and a page size that starts at 0.
 */
package com.alipay.promoprod.biz.tvcoupon.rpc.request;

public class CouponListRequest {
    public String nextItemId;
    public int pageSize = 0;
}
