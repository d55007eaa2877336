/*
 * Adds no fields, so callers get only the inherited base response fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response.comment;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

public class DeleteMyWaitCommentResponse extends BaseRpcResponse {

	/**
	 * 无实质返回数据
	 */
	
}
