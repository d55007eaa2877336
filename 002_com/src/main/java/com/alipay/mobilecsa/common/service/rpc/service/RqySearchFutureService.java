/*
 * Declares two calls sharing RqySearchFutureRequest: one returns RqySearchFutureListResponse, the
 * other RqySearchFutureResponse, so changing that request class touches both.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.RqySearchFutureRequest;
import com.alipay.mobilecsa.common.service.rpc.response.RqySearchFutureListResponse;
import com.alipay.mobilecsa.common.service.rpc.response.RqySearchFutureResponse;

public interface RqySearchFutureService {
	public RqySearchFutureListResponse searchFutureList(RqySearchFutureRequest request);
	
	public RqySearchFutureResponse searchFutureDetail(RqySearchFutureRequest request);
}
