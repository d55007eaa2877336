/*
 * Public-field holder for one coupon entry: brand, name, identifiers, status, and win amount and
 * date, all stored as strings.
 */
package com.alipay.promoprod.biz.tvcoupon.rpc.response;

public class CouponDetail {
    public String brandLogoUrl;
    public String brandName;
    public String couponId;
    public String couponName;
    public String prizeSendId;
    public String status;
    public String winAmount;
    public String winDate;
}
