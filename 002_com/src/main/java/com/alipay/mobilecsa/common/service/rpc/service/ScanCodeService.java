/*
 * Declares five calls, each with its own request and response pair; the interface enforces no
 * order among them, so any sequence between checking distance, pricing and creating an order is up
 * to callers.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.CreateOrderRequest;
import com.alipay.mobilecsa.common.service.rpc.request.JudgeDistanceRequest;
import com.alipay.mobilecsa.common.service.rpc.request.SellerInfoQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.pay.CalculatePayPreRequest;
import com.alipay.mobilecsa.common.service.rpc.request.pay.QueryPayPreRequest;
import com.alipay.mobilecsa.common.service.rpc.response.CalculatePayPreResponse;
import com.alipay.mobilecsa.common.service.rpc.response.CreateOrderResponse;
import com.alipay.mobilecsa.common.service.rpc.response.JudgeDistanceResponse;
import com.alipay.mobilecsa.common.service.rpc.response.QueryPayPreResponse;
import com.alipay.mobilecsa.common.service.rpc.response.SellerInfoQueryResponse;

public interface ScanCodeService {

	public JudgeDistanceResponse judgeDistance(JudgeDistanceRequest request);
	
	/**
	 * Its request comes from the request.pay subpackage while its response sits in the top-level
	 * response package; queryPayPre follows the same split.
	 */
	public CalculatePayPreResponse calculatePayPre(CalculatePayPreRequest request);
	
	public CreateOrderResponse createAlipayOrder(CreateOrderRequest request);
	
	
	public SellerInfoQueryResponse querySellerInfo(SellerInfoQueryRequest request);
	
	/**
	 * Shares no request or response type with calculatePayPre despite the similar pay naming.
	 */
	public QueryPayPreResponse queryPayPre(QueryPayPreRequest request);
}
