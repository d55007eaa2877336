/*
 * Adds one untyped block list to the base RPC response fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response.comment;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 功能说明：浓缩详情查询接口返回类
 */
public class DynamicCommentDetailResponse extends BaseRpcResponse implements Serializable {
	
	public List blockList;
}
