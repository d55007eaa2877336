/*
 * Generic response holding an untyped payload in response, plus a systemTime long.
 */
package com.alipay.kbshopdetail.rpc.response;

import com.alipay.kbshopdetail.rpc.base.BaseRpcResponse;

import java.io.Serializable;

public class CommonDataResponse extends BaseRpcResponse implements Serializable {
	public Object response;
	public long systemTime;
}
