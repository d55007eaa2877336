/*
 * Plain request holding two public string fields, both null until set.
 */
package com.alipay.promoprod.biz.tvcoupon.rpc.request;

public class PrizeDetailRequest {
    public String bizUniqueId;
    public String adKeyword;
}
