/*
 * Parameter object for queryHistory, carrying only a public type string.
 */
package com.alipay.promoprod.biz.lehua.rpc.request;

public class LehuaHistoryRequest {

    public String type;
}
