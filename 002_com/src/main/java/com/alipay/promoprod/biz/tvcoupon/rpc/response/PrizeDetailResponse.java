/*
 * Public-field holder for one prize's coupon, brand, ad and amount details. Its three boolean
 * flags start false and its strings start null.
 */
package com.alipay.promoprod.biz.tvcoupon.rpc.response;

public class PrizeDetailResponse {
    public String adMessage;
    public String adPicUrl;
    public String brandLogoUrl;
    public String brandName;
    public String couponId;
    public String couponName;
    public String couponType;
    public boolean isYebOpen = false;
    public boolean isYebTransferEnabled = false;
    public String resultCode;
    public boolean success = false;
    public String targetUrl;
    public String winAmount;
}
