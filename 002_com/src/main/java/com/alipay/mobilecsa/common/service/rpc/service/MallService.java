/*
 * Declares two mall queries, each mapping one request object to one response object, with no
 * shared state.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;
import com.alipay.mobilecsa.common.service.rpc.request.MallRequest;
import com.alipay.mobilecsa.common.service.rpc.response.merchant.MallMapResponse;
import com.alipay.mobilecsa.common.service.rpc.response.merchant.MallResponse;

public interface MallService {

	/**
	 * Takes the base request type, not MallRequest as queryMallMap does.
	 */
	public MallResponse queryMallInfo(BaseRpcRequest request);

	public MallMapResponse queryMallMap(MallRequest request);
}
