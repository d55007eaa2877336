/*
 * Carries a raw, untyped list of feeds on top of the RPC response base.
 */
package com.alipay.mobilecsa.common.service.rpc.response.feed;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class LatestFeedsResponse extends BaseRpcResponse implements Serializable{
    public List feeds;
}
