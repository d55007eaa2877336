/*
 * Declares two Rqy calls that accept the same RqyQueryRequest type and differ only in returning a
 * list response or a single response.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.RqyQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.response.RqyQueryListResponse;
import com.alipay.mobilecsa.common.service.rpc.response.RqyQueryResponse;

public interface RqyQueryService {
	public RqyQueryListResponse queryRqyListForTab(RqyQueryRequest request);

	public RqyQueryResponse queryRqyDetailPage(RqyQueryRequest request);
}
