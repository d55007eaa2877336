/*
 * Shared base for the shop feed responses, adding two public string fields to the RPC response
 * base.
 */
package com.alipay.mobilecsa.common.service.rpc.response.feed;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;

public class BaseShopFeedResponse extends BaseRpcResponse implements Serializable{
    public String dtLogMonitor;
    public String src;
}
