package com.alipay.mobilecsa.common.service.rpc.request;

/**
 * 查询当前可领取的卡券请求结构.
 * 
 * 
 * 
 */
public class DiscountInfoQueryRequest extends BaseRpcRequest {

	
}
