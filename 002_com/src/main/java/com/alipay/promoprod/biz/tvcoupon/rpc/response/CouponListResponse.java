/*
 * Holds an untyped list of entries with nextItemId, resultCode and a success flag that starts
 * false.
 */
package com.alipay.promoprod.biz.tvcoupon.rpc.response;

import java.util.List;

public class CouponListResponse {
    public List couponDetailList;
    public String nextItemId;
    public String resultCode;
    public boolean success = false;
}
