/*
 * Request passed to queryAppDetail, carrying only the appId to look up.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

/**
 * 服务详情请求
 */
public class ClientAppDetailReq {

    public String appId; // App标识
}
