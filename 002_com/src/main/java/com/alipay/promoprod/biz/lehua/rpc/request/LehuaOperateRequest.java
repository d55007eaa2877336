/*
 * Parameter object for addAmount, carrying only a public voucherId string.
 */
package com.alipay.promoprod.biz.lehua.rpc.request;

public class LehuaOperateRequest {

    public String voucherId;

}
