/*
 * Adds no fields, so callers read only the inherited base response fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response.datacollector;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

public class DataCollectResponse extends BaseRpcResponse {

	/**
	 * 无实质返回数据
	 */
	
}
